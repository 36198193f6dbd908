/*
 * Builds the activity page as a list of groups. Each ActTitleListBean becomes a
 * layout_act_title_item row holding a title and a nested RecyclerView of activities. The outer
 * bind creates a ChildAdapter for that group. A tap inside it goes from the child's OnChildClick
 * to the outer OnClick, carrying both the group index and the activity index.
 */
package www.zhongou.org.cn.adapter.act;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.ActTitleListBean;
import www.zhongou.org.cn.bean.responseBean.ResponeActListBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * 活动页：每组一个标题（热门活动 / 附近活动）和其下的活动列表；点击活动报告 (组下标, 活动下标)
 */
public class ActListAdapter extends RecyclerView.Adapter<ActListAdapter.ViewHolder> {
    private Context context;
    /**
     * Each entry is one group. Null gives no groups.
     */
    private List<ActTitleListBean> list;
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public ActListAdapter(Context context, List<ActTitleListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_act_title_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActTitleListBean actTitleListBean = list.get(position);
        holder.tv_title.setText(actTitleListBean.getTitle());
        // A fresh ChildAdapter and LinearLayoutManager are made on every bind, so a recycled row
        // never keeps the previous group's items or click target.
        ChildAdapter childAdapter = new ChildAdapter(actTitleListBean.getListaBeans());
        // The lambda captures this group's position and turns the child's single index into a
        // pair: the third activity of the second group reports (1, 2). The field is private to
        // ChildAdapter but can be set here because both classes sit in the same top-level class.
        childAdapter.onChildClick = childPosition -> {
            if (onClick != null) {
                onClick.onClick(position, childPosition);
            }
        };
        holder.recy_data.setLayoutManager(new LinearLayoutManager(context));
        // Turns off nested scrolling for the inner list, so it does not take part in the outer
        // list's scroll handling.
        holder.recy_data.setNestedScrollingEnabled(false);
        holder.recy_data.setAdapter(childAdapter);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        RecyclerView recy_data;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            recy_data = itemView.findViewById(R.id.recy_data);
        }
    }

    /**
     * 一组里的活动：图片、标题、地址、时间
     */
    class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildViewHolder> {
        /**
         * Activities of one group. Null gives an empty inner list.
         */
        private List<ResponeActListBean.ListaBean> listaBeans;
        /**
         * Set directly by the outer onBindViewHolder, since ChildAdapter has no setter.
         */
        private OnChildClick onChildClick;

        ChildAdapter(List<ResponeActListBean.ListaBean> listaBeans) {
            this.listaBeans = listaBeans;
        }

        @NonNull
        @Override
        public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the outer adapter's context, which is reachable because ChildAdapter is an
            // inner, non-static class.
            return new ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_act_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
            ResponeActListBean.ListaBean listaBean = listaBeans.get(position);
            holder.tv_title.setText(listaBean.getTitle());
            holder.tv_address.setText(listaBean.getAddress());
            holder.tv_time.setText(listaBean.getCreate_time());
            GlideUtils.loadImg(context, listaBean.getImage(), R.mipmap.logo, holder.img_pic);
            // Reports only the index inside this group. The outer lambda adds the group index.
            holder.itemView.setOnClickListener(v -> {
                if (onChildClick != null) {
                    onChildClick.onClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return listaBeans == null ? 0 : listaBeans.size();
        }

        class ChildViewHolder extends RecyclerView.ViewHolder {
            ImageView img_pic;
            TextView tv_title;
            TextView tv_address;
            TextView tv_time;

            ChildViewHolder(@NonNull View itemView) {
                super(itemView);
                img_pic = itemView.findViewById(R.id.img_pic);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_address = itemView.findViewById(R.id.tv_address);
                tv_time = itemView.findViewById(R.id.tv_time);
            }
        }
    }

    /**
     * Not public. The outer adapter implements it with a new lambda on each bind.
     */
    interface OnChildClick {
        void onClick(int childPosition);
    }

    /**
     * parentPosition indexes the group list and childPosition the activity list inside that group.
     */
    public interface OnClick {
        void onClick(int parentPosition, int childPosition);
    }
}
