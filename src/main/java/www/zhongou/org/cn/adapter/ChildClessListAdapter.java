/*
 * Lists DataBean courses in item_course_list rows showing title, view count, lecturer name and
 * cover, and reports taps by adapter position. The list is stored by reference, so the caller
 * changes it and then calls a notify method for the rows to update. The tap listener is optional
 * and can be set at any time.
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
import www.zhongou.org.cn.bean.responseBean.ResponeChildListBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * 课程列表（最新管理课、标签课程、分类课程）
 */
public class ChildClessListAdapter extends RecyclerView.Adapter<ChildClessListAdapter.ViewHolder> {
    private Context context;
    private List<ResponeChildListBean.ResBean.DataBean> list;
    private OnClick onClick;

    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public ChildClessListAdapter(Context context, List<ResponeChildListBean.ResBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches the
        // row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponeChildListBean.ResBean.DataBean dataBean = list.get(position);
        holder.tv_title.setText(dataBean.getTitle());
        holder.tv_num.setText(dataBean.getViewcounts());
        holder.tv_name.setText(dataBean.getLecturer_name());
        // R.mipmap.logo is passed to GlideUtils along with the cover URL and the target view.
        GlideUtils.loadImg(context, dataBean.getImg(), R.mipmap.logo, holder.img_pic);
        // The lambda captures the position from this bind and reads onClick when tapped, so a
        // later setOnClick still takes effect.
        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Finds the four child views once per inflated row so binding does no further lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_pic;
        TextView tv_title;
        TextView tv_num;
        TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_pic = itemView.findViewById(R.id.img_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
