/*
 * Binds follower or following records into rows showing an avatar, loaded through GlideUtils, and
 * a username. There is no click callback, and the caller's list is kept by reference, so updates
 * are made to that list and followed by a notify call.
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
import www.zhongou.org.cn.bean.responseBean.ResponeFocusBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * 我的粉丝/关注：每行显示头像和昵称
 */
public class MyFansRclAdapter extends RecyclerView.Adapter<MyFansRclAdapter.ViewHolder> {
    private Context context;
    /**
     * This list must be non-null before the adapter is attached, because getItemCount reads its
     * size directly.
     */
    private List<ResponeFocusBean.ResBean.DataBean> list;

    public MyFansRclAdapter(Context context, List<ResponeFocusBean.ResBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_my_fans_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponeFocusBean.ResBean.DataBean bean = list.get(position);
        holder.tv_name.setText(bean.getUsername());
        // The image is requested on every bind, so a recycled row's old avatar is replaced by the
        // current user's.
        GlideUtils.loadImg(context, bean.getPhoto(), holder.img_header);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_header;
        TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_header = itemView.findViewById(R.id.img_header);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
