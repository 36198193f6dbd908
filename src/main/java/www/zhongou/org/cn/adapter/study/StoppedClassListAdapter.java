/*
 * Binds purchased video courses into rows of cover image, title and play count, loading covers
 * through GlideUtils. Row taps go to an optional OnClick set with setOnClick and carry the
 * position the row was bound at. The list is held by reference, so the page changes it and then
 * notifies the adapter.
 */
package www.zhongou.org.cn.adapter.study;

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
import www.zhongou.org.cn.bean.responseBean.ResponeSoppedClassListBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * 已购视频课程列表：封面、课程名、播放量，点击按 position 回调
 */
public class StoppedClassListAdapter extends RecyclerView.Adapter<StoppedClassListAdapter.ViewHolder> {
    private Context context;
    private List<ResponeSoppedClassListBean.DataBean> list;
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public StoppedClassListAdapter(Context context, List<ResponeSoppedClassListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stopped_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponeSoppedClassListBean.DataBean bean = list.get(position);
        holder.tv_title.setText(bean.getTitle());
        // String concatenation turns whatever getViewcounts returns into text after the fixed
        // prefix, so no conversion is needed here.
        holder.tv_num.setText("播放 " + bean.getViewcounts());
        // Loading the cover on every bind replaces the image left in a recycled row.
        GlideUtils.loadImg(context, bean.getImg(), holder.img);
        // 用绑定时的 position 回调（XRecyclerView 的头部行不计入）
        holder.itemView.setOnClickListener(v -> {
            // Taps made before setOnClick is called, or while it is null, are ignored.
            if (onClick != null) {
                onClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tv_title;
        TextView tv_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }

    /**
     * Receivers look up the course in their own reference to the same list using this position.
     */
    public interface OnClick {
        void onClick(int position);
    }
}
