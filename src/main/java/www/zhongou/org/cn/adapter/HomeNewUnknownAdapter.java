/*
 * Renders groups, each a title followed by its courses inflated into lin_content, and reports a
 * tap as a group index plus a course index. setData swaps in a new list and refreshes every row.
 * Because rows are recycled, each bind clears lin_content before adding course views. The course
 * views are rebuilt on every bind rather than reused.
 */
package www.zhongou.org.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.HomeUnknownTitleListBean;
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * 首页菜单分组：每组一个标题和该组的课程
 */
public class HomeNewUnknownAdapter extends RecyclerView.Adapter<HomeNewUnknownAdapter.ViewHolder> {
    private Context context;
    private List<HomeUnknownTitleListBean> list;
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public HomeNewUnknownAdapter(Context context, List<HomeUnknownTitleListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the reference rather than copying it; a null list is allowed and shows no groups.
     */
    public void setData(List<HomeUnknownTitleListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_unknown, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeUnknownTitleListBean bean = list.get(position);
        holder.tv_title.setText(bean.getTitle());
        // Clearing first is needed because a recycled row still holds the previous group's course
        // views; without it, items would pile up.
        holder.lin_content.removeAllViews();
        List<ResponseHomeBean.MenuBean.CoursesBean> courses = bean.getListBeans();
        // A group with no course list shows only its title.
        if (courses == null) {
            return;
        }
        for (int i = 0; i < courses.size(); i++) {
            ResponseHomeBean.MenuBean.CoursesBean course = courses.get(i);
            // Inflated with lin_content as the parent for layout params but not attached, because
            // addView attaches it below.
            View item = LayoutInflater.from(context).inflate(R.layout.item_course_list, holder.lin_content, false);
            ((TextView) item.findViewById(R.id.tv_title)).setText(course.getTitle());
            ((TextView) item.findViewById(R.id.tv_num)).setText(course.getViewcounts());
            GlideUtils.loadImg(context, course.getImg(), R.mipmap.logo, item.findViewById(R.id.img_pic));
            // Copied into an effectively final local for the lambda; for example, the third course
            // in the second group reports (1, 2).
            int childPosition = i;
            item.setOnClickListener(v -> {
                if (onClick != null) {
                    onClick.onClick(position, childPosition);
                }
            });
            // Courses are stacked in list order, so a child's index in lin_content matches
            // childPosition.
            holder.lin_content.addView(item);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        LinearLayout lin_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            lin_content = itemView.findViewById(R.id.lin_content);
        }
    }

    public interface OnClick {
        void onClick(int groupPosition, int childPosition);
    }
}
