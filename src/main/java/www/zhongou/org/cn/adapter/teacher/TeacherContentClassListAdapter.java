/*
 * Lists the courses on a teacher's detail page, one XgkcBean per row, from the list passed to the
 * constructor. The ViewHolder looks up the five views of layout_music_class_item once.
 * onBindViewHolder fills them with the cover, title, description, price and learner count for each
 * position. A tap reports that position through OnClick, but only if a listener has been set by
 * then.
 */
package www.zhongou.org.cn.adapter.teacher;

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
import www.zhongou.org.cn.bean.responseBean.ResponeTeacherContentBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * 讲师详情页的课程列表：封面、标题、简介、价格、学习人数，点击回调位置
 */
public class TeacherContentClassListAdapter extends RecyclerView.Adapter<TeacherContentClassListAdapter.ViewHolder> {
    Context context;
    List<ResponeTeacherContentBean.XgkcBean> list;
    OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public TeacherContentClassListAdapter(Context context, List<ResponeTeacherContentBean.XgkcBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_music_class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponeTeacherContentBean.XgkcBean bean = list.get(position);
        holder.tvClassTitle.setText(bean.getTitle());
        holder.tvClassContent.setText(bean.getDesc());
        // Puts the yuan sign before the raw price text, so "99" is shown as "￥99"; the number is
        // not reformatted.
        holder.tvClassPrice.setText("￥" + bean.getPrice());
        // Adds the learner suffix to the raw count, so "120" becomes "120人学习".
        holder.tvClassNumPeople.setText(bean.getViewcounts() + "人学习");
        GlideUtils.loadImg(context, bean.getImg(), holder.imgClassIcon);
        // The listener is replaced on every bind, so a recycled row always reports the position it
        // was last bound to.
        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty section instead of throwing.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgClassIcon;
        TextView tvClassTitle;
        TextView tvClassContent;
        TextView tvClassPrice;
        TextView tvClassNumPeople;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgClassIcon = itemView.findViewById(R.id.img_class_icon);
            tvClassTitle = itemView.findViewById(R.id.tv_class_title);
            tvClassContent = itemView.findViewById(R.id.tv_class_content);
            tvClassPrice = itemView.findViewById(R.id.tv_class_price);
            tvClassNumPeople = itemView.findViewById(R.id.tv_class_num_people);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
