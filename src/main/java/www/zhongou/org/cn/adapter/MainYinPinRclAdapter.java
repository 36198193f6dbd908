/*
 * Lists audio entries with a title and a listen count, and sends each row tap as a position to an
 * optional OnMusicItemClick listener. The inflater is built once from the context in the
 * constructor and reused for every row. Data is read from the caller's list on each bind, so the
 * caller must notify the adapter after changing it.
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

public class MainYinPinRclAdapter extends RecyclerView.Adapter<MainYinPinRclAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<ResponseHomeBean.AzBean> yinPinList;
    private OnMusicItemClick onMusicItemClick;

    public void setOnMusicItemClick(OnMusicItemClick onMusicItemClick) {
        this.onMusicItemClick = onMusicItemClick;
    }

    public MainYinPinRclAdapter(List<ResponseHomeBean.AzBean> yinPinList, Context context) {
        this.yinPinList = yinPinList;
        this.context = context;
        inflater=LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.main_yin_pin_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(yinPinList.get(position).getTitle());
        // The count is shown exactly as getViewcounts returns it, with no formatting or unit
        // added.
        holder.tv_listen_num.setText(yinPinList.get(position).getViewcounts());
        // Taps are ignored until setOnMusicItemClick is called; the index passed is the position
        // bound to this row.
        holder.itemView.setOnClickListener(v->{
            if (onMusicItemClick!=null){
                onMusicItemClick.onMusicItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws here.
        return yinPinList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_listen_num;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_listen_num = itemView.findViewById(R.id.tv_listen_num);
        }
    }
    public interface OnMusicItemClick{
        void onMusicItemClick(int index);
    }
}
