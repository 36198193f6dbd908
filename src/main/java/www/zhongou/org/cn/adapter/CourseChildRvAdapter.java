/*
 * Owns its list and grows it one page at a time. initData appends a page and refreshes, and
 * getData exposes that same list to the caller. Rows show title, view count and cover from
 * item_course_list, and taps go out by position. Nothing here ever removes items, so starting over
 * means clearing the list returned by getData().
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

import java.util.ArrayList;
import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.CouseBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * 菜单课程列表，分页数据逐页追加
 */
public class CourseChildRvAdapter extends RecyclerView.Adapter<CourseChildRvAdapter.ViewHolder> {
    private Context context;
    /**
     * Created up front, so getItemCount never needs a null check.
     */
    private List<CouseBean.ResBean.DataBean> list = new ArrayList<>();
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public CourseChildRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, not a copy; edits made through it need a notify call before they
     * show.
     */
    public List<CouseBean.ResBean.DataBean> getData() {
        return list;
    }

    /**
     * 追加一页数据
     */
    public void initData(List<CouseBean.ResBean.DataBean> data) {
        // Appends to what is already there; data must be non-null.
        list.addAll(data);
        // A full refresh rather than a range insert, so every visible row rebinds.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouseBean.ResBean.DataBean dataBean = list.get(position);
        holder.tv_title.setText(dataBean.getTitle());
        holder.tv_num.setText(dataBean.getViewcounts());
        // GlideUtils gets the cover URL, R.mipmap.logo and the target view.
        GlideUtils.loadImg(context, dataBean.getImg(), R.mipmap.logo, holder.img_pic);
        // The position is captured at bind time, and onClick is read when the row is tapped.
        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the three child views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_pic;
        TextView tv_title;
        TextView tv_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_pic = itemView.findViewById(R.id.img_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
