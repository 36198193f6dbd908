/*
 * Shows music classes in a RecyclerView. Each row takes its title, description, price, cover image
 * and listener count from one DataBean. A tap anywhere on the row reports its position to the
 * OnClick listener, if one has been set. Views come from ButterKnife bindings made in the
 * ViewHolder constructor.
 */
package www.zhongou.org.cn.adapter.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponeMusicClassListBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.view.RoundImageView;

public class MusicClassAdapter extends RecyclerView.Adapter<MusicClassAdapter.ViewHolder> {
    Context context;
    List<ResponeMusicClassListBean.ResBean.DataBean> list;
    /**
     * Optional listener, checked for null on each tap.
     */
    OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public MusicClassAdapter(Context context, List<ResponeMusicClassListBean.ResBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_music_class_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ResponeMusicClassListBean.ResBean.DataBean dataBean = list.get(i);
        viewHolder.tvClassTitle.setText(dataBean.getTitle());
        viewHolder.tvClassContent.setText(dataBean.getDesc());
        // Prefixes the price with the full-width yuan sign; for example, a price of 9.9 shows as
        // ￥9.9.
        viewHolder.tvClassPrice.setText("￥" + dataBean.getPrice());
        GlideUtils.loadImg(context, dataBean.getImg(), viewHolder.imgClassIcon);
        // Appends a fixed suffix to the count; for example, 120 shows as 120听过.
        viewHolder.tvClassNumPeople.setText(dataBean.getViewcounts() + "听过");
        viewHolder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                // i is the position captured at bind time.
                onClick.onClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_class_icon)
        RoundImageView imgClassIcon;
        @BindView(R.id.tv_class_title)
        TextView tvClassTitle;
        @BindView(R.id.tv_class_content)
        TextView tvClassContent;
        @BindView(R.id.tv_class_charge)
        TextView tvClassCharge;
        @BindView(R.id.tv_class_price)
        TextView tvClassPrice;
        @BindView(R.id.tv_class_num_people)
        TextView tvClassNumPeople;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
