/*
 * Shows hot tag names as a RecyclerView list, one text row per HtBean, and reports taps by
 * position to an optional OnClick listener. The inflater is created once from the context in the
 * constructor and reused for every row. The adapter keeps the caller's list, so the caller must
 * notify the adapter after changing it.
 */
package www.zhongou.org.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;

public class MainHotFlagRclAdapter extends RecyclerView.Adapter<MainHotFlagRclAdapter.ViewHolder> {
    private List<ResponseHomeBean.HtBean> hotFlagList;
    private Context context;
    private final LayoutInflater inflater;
    OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public MainHotFlagRclAdapter(List<ResponseHomeBean.HtBean> hotFlagList, Context context) {
        this.hotFlagList = hotFlagList;
        this.context = context;
        inflater=LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.main_hot_flag_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_title.setText(hotFlagList.get(position).getName());
        // The lambda captures the position at bind time. Because the listener is optional, taps
        // are ignored until setOnClick is called.
        holder.itemView.setOnClickListener(v -> {
            if (onClick!=null){
                onClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so the constructor needs a non-null list.
        return hotFlagList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnClick{
        void onClick(int index);
    }
}
