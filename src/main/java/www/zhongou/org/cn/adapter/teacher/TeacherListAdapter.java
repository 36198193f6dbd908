/*
 * Lists teachers; each row has an avatar, a name, a duty line and a horizontal strip of that
 * teacher's courses. onBindViewHolder fills the row and gives its nested RecyclerView a new
 * ClassAdapter that holds the course list and the row's position. All clicks go through one
 * OnClick: the row, the avatar and a course each call their own method. The course call carries
 * both positions, so the caller can find both the teacher and the course. ClassAdapter is an inner
 * class that reads the outer context and onClick fields, so a listener set later still reaches
 * every strip.
 */
package www.zhongou.org.cn.adapter.teacher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponeTeacherListBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * 讲师列表：每行一位讲师（头像、姓名、职务）和他的课程，
 * 点击行、头像、课程分别回调 OnClick 的三个方法
 */
public class TeacherListAdapter extends RecyclerView.Adapter<TeacherListAdapter.ViewHolder> {
    Context context;
    List<ResponeTeacherListBean.DataBean> list;
    OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public TeacherListAdapter(Context context, List<ResponeTeacherListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_teacher_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponeTeacherListBean.DataBean bean = list.get(position);
        holder.tvTeacherName.setText(bean.getName());
        holder.tvTeacherDuty.setText(bean.getDuty());
        GlideUtils.loadImg(context, bean.getPhoto(), holder.imgTeacherIcon);
        // A new adapter is made on every bind because a recycled holder may last have shown a
        // different teacher. bigPosition fixes this row's index for the course clicks.
        ClassAdapter classAdapter = new ClassAdapter(bean.getXgkc(), position);
        // A new horizontal LinearLayoutManager is also set on every bind, so the strip scrolls
        // sideways on its own, apart from the vertical outer list.
        holder.recyClass.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recyClass.setAdapter(classAdapter);
        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onItemClick(position);
            }
        });
        // The avatar has its own listener, so it takes the touch: tapping it raises onIconClick
        // but not also onItemClick.
        holder.imgTeacherIcon.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onIconClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgTeacherIcon;
        TextView tvTeacherName;
        TextView tvTeacherDuty;
        RecyclerView recyClass;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgTeacherIcon = itemView.findViewById(R.id.img_teacher_icon);
            tvTeacherName = itemView.findViewById(R.id.tv_teacher_name);
            tvTeacherDuty = itemView.findViewById(R.id.tv_teacher_duty);
            recyClass = itemView.findViewById(R.id.recy_class);
        }
    }

    /**
     * 一位讲师的课程，横向排列，bigPosition 是讲师所在的行
     */
    class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ClassHolder> {
        List<ResponeTeacherListBean.DataBean.XgkcBean> xgkc;
        int bigPosition;

        ClassAdapter(List<ResponeTeacherListBean.DataBean.XgkcBean> xgkc, int bigPosition) {
            this.xgkc = xgkc;
            this.bigPosition = bigPosition;
        }

        @NonNull
        @Override
        public ClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Course chips reuse the teacher tag layout and its tv_flag view, so they look the
            // same as tag labels.
            return new ClassHolder(LayoutInflater.from(context).inflate(R.layout.layout_teacher_flag_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ClassHolder holder, int smallPosition) {
            holder.tvFlag.setText(xgkc.get(smallPosition).getTitle());
            holder.itemView.setOnClickListener(v -> {
                if (onClick != null) {
                    // For example, tapping the third course in the second teacher's row calls
                    // onSmallClassClick(2, 1).
                    onClick.onSmallClassClick(smallPosition, bigPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A teacher with a null course list gets an empty strip.
            return xgkc == null ? 0 : xgkc.size();
        }

        class ClassHolder extends RecyclerView.ViewHolder {
            TextView tvFlag;

            ClassHolder(@NonNull View itemView) {
                super(itemView);
                tvFlag = itemView.findViewById(R.id.tv_flag);
            }
        }
    }

    public interface OnClick {
        void onItemClick(int position);

        void onIconClick(int position);

        void onSmallClassClick(int smallPosition, int bigPosition);
    }
}
