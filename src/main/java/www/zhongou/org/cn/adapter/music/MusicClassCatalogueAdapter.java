/*
 * Lists the lessons of a music class with a single selection and a lock that depends on purchase.
 * Selection lives in each MusicBean's isSelected flag. A row tap calls setSelect, which clears
 * every flag, marks the tapped bean and redraws the list, then tells the OnClick listener. The
 * selected row shows red text and the play icon in place of its number. When isBuy is not 1, only
 * the first lesson is open and every later lesson shows the lock.
 */
package www.zhongou.org.cn.adapter.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.utils.MusicBean;

public class MusicClassCatalogueAdapter extends RecyclerView.Adapter<MusicClassCatalogueAdapter.ViewHolder> {
    Context context;
    List<MusicBean> list;
    OnClick onClick;
    //1是已购买
    int isBuy;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public MusicClassCatalogueAdapter(Context context, List<MusicBean> list, int isBuy) {
        this.context = context;
        this.list = list;
        this.isBuy = isBuy;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_music_catalogue_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MusicBean bean = list.get(i);
        // INVISIBLE rather than GONE keeps the hidden view's space in the layout, so swapping
        // number and play icon does not move the other views.
        if (bean.isSelected) {
            viewHolder.tvClassName.setTextColor(context.getResources().getColor(R.color.text_red));
            viewHolder.tvNum.setVisibility(View.INVISIBLE);
            viewHolder.imgVideoStart.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvClassName.setTextColor(context.getResources().getColor(R.color.text_black));
            viewHolder.tvNum.setVisibility(View.VISIBLE);
            viewHolder.imgVideoStart.setVisibility(View.INVISIBLE);
        }
        // Numbers are 1-based. i + 1 is added before the string concatenation, so position 9 shows
        // 10, not 91.
        viewHolder.tvNum.setText(i + 1 + "");
        viewHolder.tvClassName.setText(bean.getName());
        viewHolder.tvClassTime.setText(bean.getTime());
        viewHolder.itemView.setOnClickListener(v -> {
            setSelect(i);
            if (onClick != null) {
                onClick.onItemClick(i);
            }
        });
        // Bought: every lesson shows its audition time and no lock. Not bought: only position 0 is
        // open; for example, with three lessons, positions 1 and 2 show the lock and hide the
        // audition time.
        if (isBuy == 1) {
            viewHolder.tvAuditionTime.setVisibility(View.VISIBLE);
            viewHolder.imgLock.setVisibility(View.GONE);
        } else {
            if (i == 0) {
                viewHolder.imgLock.setVisibility(View.GONE);
                viewHolder.tvAuditionTime.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgLock.setVisibility(View.VISIBLE);
                viewHolder.tvAuditionTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Negative positions are ignored, and a position past the end throws from list.get. Clearing
     * comes first so that exactly one bean stays marked.
     */
    public void setSelect(int position) {
        if (position < 0) return;
        clearSelectAll();
        list.get(position).isSelected = true;
        notifyDataSetChanged();
    }

    /**
     * Resets the flag on each bean in place, so the caller's list sees the change.
     */
    public void clearSelectAll() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelected = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list, as do setSelect and clearSelectAll.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_video_start)
        ImageView imgVideoStart;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_class_time)
        TextView tvClassTime;
        @BindView(R.id.img_lock)
        ImageView imgLock;
        @BindView(R.id.tv_audition_time)
        TextView tvAuditionTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnClick {
        void onItemClick(int position);
    }
}
