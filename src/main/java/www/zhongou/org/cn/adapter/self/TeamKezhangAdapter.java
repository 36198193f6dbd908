/*
 * Renders team members as rows of avatar, username and duty, reading each bean at the row's
 * position. TeamListAdapter also creates one of these for each letter group to fill that group's
 * nested list, so the same row layout serves both the top-level list and the grouped lists.
 */
package www.zhongou.org.cn.adapter.self;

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
import www.zhongou.org.cn.bean.responseBean.ResponeTuanduiBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * 团队成员：每行显示头像、姓名和职务（科长列表和每个字母分组里的科员都用它）
 */
public class TeamKezhangAdapter extends RecyclerView.Adapter<TeamKezhangAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; it may be null, which getItemCount treats as an empty list.
     */
    private List<ResponeTuanduiBean.ListBean> list;

    public TeamKezhangAdapter(Context context, List<ResponeTuanduiBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_team_member_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponeTuanduiBean.ListBean bean = list.get(position);
        holder.tv_name.setText(bean.getUsername());
        // The duty is shown as the bean returns it, with no fallback text when it is empty.
        holder.tv_duty.setText(bean.getDuty());
        // Loading the avatar on every bind replaces the image left over in a recycled row.
        GlideUtils.loadImg(context, bean.getPhoto(), holder.img_header);
    }

    @Override
    public int getItemCount() {
        // 没有科长时 lista 可能为 null
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_header;
        TextView tv_name;
        TextView tv_duty;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_header = itemView.findViewById(R.id.img_header);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_duty = itemView.findViewById(R.id.tv_duty);
        }
    }
}
