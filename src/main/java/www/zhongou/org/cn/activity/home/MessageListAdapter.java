/*
 * Shows message beans as RecyclerView rows. onCreateViewHolder inflates item_message_list,
 * ViewHolder caches its four child views, and onBindViewHolder fills them from the bean at that
 * position. Taps on the text, the image or the comment label are reported to the OnClick callback
 * as the row position.
 */
package www.zhongou.org.cn.activity.home;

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
import www.zhongou.org.cn.bean.responseBean.ResponeMessageListBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * 消息列表：文字、图片点击进入课程，有动态id的消息可查看评论
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list itself, not a copy, so the caller must notify the adapter after changing
     * it; null is treated as empty.
     */
    private List<ResponeMessageListBean.DataBean> list;
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public MessageListAdapter(Context context, List<ResponeMessageListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself while parent still supplies the
        // layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponeMessageListBean.DataBean dataBean = list.get(position);
        holder.tv_content.setText(dataBean.getContent());
        holder.tv_time.setText(dataBean.getCreate_time());
        GlideUtils.loadImg(context, dataBean.getImg(), R.mipmap.logo, holder.img_pic);
        //评论消息才有动态
        holder.tv_comment.setVisibility(dataBean.getFid() != 0 ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every bind, so a recycled holder reports this row's position,
        // and onClick is read at tap time, so a callback set after binding still receives taps.
        holder.tv_comment.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onComment(position);
            }
        });
        holder.tv_content.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onTextClick(position);
            }
        });
        holder.img_pic.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onImageClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        TextView tv_time;
        TextView tv_comment;
        ImageView img_pic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            img_pic = itemView.findViewById(R.id.img_pic);
        }
    }

    public interface OnClick {
        void onComment(int position);

        void onTextClick(int position);

        void onImageClick(int position);
    }
}
