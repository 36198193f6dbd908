/*
 * Binds user records into rows of avatar, name and a follow CheckBox, and reports follow or
 * unfollow taps through an OnClick listener registered with setOnClick. The adapter keeps the
 * caller's list by reference, so the page changes that list and then notifies the adapter. A tap
 * changes only the CheckBox and its label, never the bean itself.
 */
package www.zhongou.org.cn.adapter.self;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponeAttentionListBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * 粉丝/关注列表：头像、昵称和关注按钮，点关注/取消关注通过 OnClick 回调给页面
 */
public class AttentionListAdapter extends RecyclerView.Adapter<AttentionListAdapter.ViewHolder> {
    private Context context;
    private List<ResponeAttentionListBean.ResBean.DataBean> list;
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public AttentionListAdapter(Context context, List<ResponeAttentionListBean.ResBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_attention_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponeAttentionListBean.ResBean.DataBean bean = list.get(position);
        holder.tv_name.setText(bean.getUsername());
        GlideUtils.loadImg(context, bean.getPhoto(), holder.img_header);
        // The box is checked only when isfocus equals "1"; any other value, including null, shows
        // as not followed.
        holder.ch_guanzhu.setChecked("1".equals(bean.getIsfocus()));
        holder.ch_guanzhu.setText(holder.ch_guanzhu.isChecked() ? "已关注" : "关注");
        // 点击后按钮已是新状态：选中为关注，未选中为取消关注
        holder.ch_guanzhu.setOnClickListener(v -> {
            holder.ch_guanzhu.setText(holder.ch_guanzhu.isChecked() ? "已关注" : "关注");
            // Without a listener, the tap still flips the box and its label, but nothing is
            // reported.
            if (onClick != null) {
                if (holder.ch_guanzhu.isChecked()) {
                    onClick.onLikeClick(position);
                } else {
                    onClick.onUnLikeClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_header;
        TextView tv_name;
        CheckBox ch_guanzhu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_header = itemView.findViewById(R.id.img_header);
            tv_name = itemView.findViewById(R.id.tv_name);
            ch_guanzhu = itemView.findViewById(R.id.ch_guanzhu);
        }
    }

    /**
     * Both methods receive the adapter position captured when the row was bound.
     */
    public interface OnClick {
        void onLikeClick(int position);

        void onUnLikeClick(int position);
    }
}
