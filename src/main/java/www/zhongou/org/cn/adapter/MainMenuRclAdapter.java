/*
 * Renders home-menu icon entries, each with a title and an image that Glide loads from the bean's
 * icon value. Taps are reported by position to an optional OnClassClick listener. Rows are
 * inflated with an inflater built once in the constructor. The icon list is used directly, so the
 * caller's changes appear only after the adapter is notified.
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

import com.bumptech.glide.Glide;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;

public class MainMenuRclAdapter extends RecyclerView.Adapter<MainMenuRclAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<ResponseHomeBean.IconBean> iconList;

    public MainMenuRclAdapter(List<ResponseHomeBean.IconBean> iconList, Context context) {
        this.iconList = iconList;
        this.context = context;
        inflater=LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.main_menu_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_title.setText(iconList.get(position).getTitle());
        // Glide.with(context) scopes the request to the adapter's context. No placeholder or error
        // drawable is given for this load.
        Glide.with(context)
                .load(iconList.get(position).getIcon())
                .into(holder.img_icon);
        // A tap reports the bound position; nothing happens before setOnClassClick is called.
        holder.itemView.setOnClickListener(v->{
            if (onClassClick!=null){
                onClassClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, otherwise this throws.
        return iconList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView img_icon;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_icon=itemView.findViewById(R.id.img_icon);
            tv_title=itemView.findViewById(R.id.tv_title);
        }
    }
    /**
     * This listener field is declared after the holder class but is read by onBindViewHolder
     * above.
     */
    OnClassClick onClassClick;

    public void setOnClassClick(OnClassClick onClassClick) {
        this.onClassClick = onClassClick;
    }

    public interface OnClassClick {
        void onClick(int index);
    }
}
