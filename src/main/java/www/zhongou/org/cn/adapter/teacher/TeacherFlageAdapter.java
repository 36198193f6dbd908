/*
 * Shows each string of a tag array as one small label inflated from layout_teacher_flag_item. The
 * array is kept as it was passed in. Its length is the item count, and a null array shows nothing.
 */
package www.zhongou.org.cn.adapter.teacher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import www.zhongou.org.cn.R;

/**
 * 讲师标签，一个标签一个小块
 */
public class TeacherFlageAdapter extends RecyclerView.Adapter<TeacherFlageAdapter.ViewHolder> {
    Context context;
    String[] tags;

    public TeacherFlageAdapter(Context context, String[] tags) {
        this.context = context;
        this.tags = tags;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_teacher_flag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is always below tags.length, because RecyclerView binds only positions below
        // getItemCount.
        holder.tvFlag.setText(tags[position]);
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFlag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFlag = itemView.findViewById(R.id.tv_flag);
        }
    }
}
