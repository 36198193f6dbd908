/*
 * Binds benefit entries into grid cells of icon and title, loading icons through GlideUtils. There
 * is no click handling, and the caller's list is held by reference, so the page changes that list
 * and notifies the adapter to refresh.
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
import www.zhongou.org.cn.bean.responseBean.ResponeVipContentBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * SVIP 会员权益：每格一个图标和名称
 */
public class VipRecyAdapter extends RecyclerView.Adapter<VipRecyAdapter.ViewHolder> {
    private Context context;
    /**
     * Entries are read only by position and never changed here.
     */
    private List<ResponeVipContentBean.MsgbBean> list;

    public VipRecyAdapter(Context context, List<ResponeVipContentBean.MsgbBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_vip_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponeVipContentBean.MsgbBean bean = list.get(position);
        // Title and icon are both reset on every bind, so a recycled cell never shows an earlier
        // entry.
        holder.tv_title.setText(bean.getTitle());
        GlideUtils.loadImg(context, bean.getImg(), holder.img_icon);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells, which lets the grid be attached before the content
        // request returns.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_icon;
        TextView tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
