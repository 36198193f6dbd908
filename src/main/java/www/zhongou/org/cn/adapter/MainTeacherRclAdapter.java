/*
 * Lists teacher entries as rows with a name and a photo; GlideUtils.loadImg fetches the photo from
 * the bean's photo value. Rows come from a layout inflater created once in the constructor, and
 * each tap passes its position to the optional OnClick listener. The adapter keeps the caller's
 * list, so additions or removals need a notify call before they appear.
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
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

public class MainTeacherRclAdapter extends RecyclerView.Adapter<MainTeacherRclAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<ResponseHomeBean.FtBean> teacherList;
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public MainTeacherRclAdapter(List<ResponseHomeBean.FtBean> teacherList, Context context) {
        this.teacherList = teacherList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.main_teacher_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(teacherList.get(position).getName());
        // Uses the loadImg overload that takes no fallback drawable argument.
        GlideUtils.loadImg(context, teacherList.get(position).getPhoto(), holder.img_header);
        // The position is fixed when the row is bound; taps do nothing until setOnClick is called.
        holder.itemView.setOnClickListener(v->{
            if (onClick!=null){
                onClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the adapter was built with a null list.
        return teacherList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView img_header;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            img_header = itemView.findViewById(R.id.img_header);
        }
    }
    public interface OnClick{
        void onClick(int index);
    }
}
