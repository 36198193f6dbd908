/*
 * Shows the activity results of a search (ListcBean) in item_act_list rows with title, address,
 * creation time and image. Tapping a row hands its position to OnClick. The list is held by
 * reference and never changed by the adapter.
 */
package www.zhongou.org.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponeSearchListAllBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * 搜索结果：活动
 */
public class SearchAllActListAdapter extends RecyclerView.Adapter<SearchAllActListAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared by reference with the caller. Null means no rows.
     */
    private List<ResponeSearchListAllBean.ListcBean> list;
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public SearchAllActListAdapter(Context context, List<ResponeSearchListAllBean.ListcBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_act_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes straight into the list, so the list must hold at least position + 1
        // items when the row binds.
        ResponeSearchListAllBean.ListcBean listcBean = list.get(position);
        holder.tv_title.setText(listcBean.getTitle());
        holder.tv_address.setText(listcBean.getAddress());
        // Shows the raw create_time string as returned by the bean.
        holder.tv_time.setText(listcBean.getCreate_time());
        GlideUtils.loadImg(context, listcBean.getImage(), R.mipmap.logo, holder.img_pic);
        // The listener is reset on each bind. Nothing happens until setOnClick supplies a handler.
        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_pic;
        TextView tv_title;
        TextView tv_address;
        TextView tv_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_pic = itemView.findViewById(R.id.img_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
