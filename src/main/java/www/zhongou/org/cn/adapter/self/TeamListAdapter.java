/*
 * Lays out grouped members: each outer row shows a group title and hosts an inner RecyclerView
 * whose TeamKezhangAdapter lists that group's members. Outer rows follow the list order exactly,
 * with no header rows, so a group's index in list is also its adapter position.
 */
package www.zhongou.org.cn.adapter.self;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponeTuanduiBean;

/**
 * 按首字母分组的科员：每行一个分组（第 i 行就是第 i 组，字母索引靠它定位），组内成员用 TeamKezhangAdapter 显示
 */
public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.ViewHolder> {
    private Context context;
    private List<ResponeTuanduiBean.ListbBean> list;

    public TeamListAdapter(Context context, List<ResponeTuanduiBean.ListbBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_team_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponeTuanduiBean.ListbBean bean = list.get(position);
        holder.tv_title.setText(bean.getTitle());
        holder.rcl.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the inner list does not scroll on its own and the
        // outer list scrolls as one piece.
        holder.rcl.setNestedScrollingEnabled(false);
        // A fresh inner adapter on each bind makes a recycled row show only the current group's
        // members.
        holder.rcl.setAdapter(new TeamKezhangAdapter(context, bean.getList()));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null before the adapter is attached, because its size is read
        // without a check.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        RecyclerView rcl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            rcl = itemView.findViewById(R.id.rcl);
        }
    }
}
