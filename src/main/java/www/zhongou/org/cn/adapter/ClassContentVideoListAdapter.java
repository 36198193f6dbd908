/*
 * Lists course video entries in a RecyclerView and tracks the selected entry through each bean's
 * isClicked flag, which lives in the shared list rather than in the adapter. isBuy decides the
 * lock and audition markers. With "1" every row is open; otherwise only the first row shows the
 * audition label and the rest show a lock. A row tap reports its position to the OnClick listener,
 * then, if the row is allowed, clears every flag, marks the tapped bean and redraws all rows.
 * setSeletedPosition and getSelectedPosition let the host set and read the same flags.
 */
package www.zhongou.org.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponeClassContentBean;

public class ClassContentVideoListAdapter  extends RecyclerView.Adapter<ClassContentVideoListAdapter.ViewHolder> {
    Context context;
    List<ResponeClassContentBean.ListBean> list;
    /**
     * Compared with equals, so a null value throws at bind time. Display treats any value other
     * than "1" as not bought, while the tap check only blocks when the value is exactly "0".
     */
    String isBuy;
    OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public ClassContentVideoListAdapter(Context context, List<ResponeClassContentBean.ListBean> list, String isBuy) {
        this.isBuy=isBuy;
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_music_catalogue_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponeClassContentBean.ListBean listBean = list.get(position);
        String title = listBean.getTitle();
        String url = listBean.getUrl();
        String img_url = listBean.getImg_url();
        String create_time = listBean.getCreate_time();
        String update_time = listBean.getUpdate_time();
        String timel = listBean.getTimel();

        holder.tvClassTime.setText(timel);
        // A selected row shows the play icon in place of its number and a red title. INVISIBLE
        // keeps the number's space, so the title does not shift.
        if (listBean.isClicked) {
            holder.imgVideoStart.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.INVISIBLE);
            holder.tvClassName.setTextColor(context.getResources().getColor(R.color.text_red));
        } else {
            holder.imgVideoStart.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvClassName.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        holder.tvClassName.setText(title);
        // Numbers are 1-based: position 0 shows "1、", position 4 shows "5、".
        holder.tvNum.setText((position + 1) + "、");
        if (isBuy.equals("1")) {
            holder.imgLock.setVisibility(View.GONE);
            holder.tvAuditionTime.setVisibility(View.GONE);
        } else {
            // Not bought: position 0 is the audition entry, and every later row shows the lock.
            if (position != 0) {
                holder.imgLock.setVisibility(View.VISIBLE);
                holder.tvAuditionTime.setVisibility(View.GONE);
            } else {
                holder.tvAuditionTime.setVisibility(View.VISIBLE);
                holder.imgLock.setVisibility(View.GONE);
            }
        }

        // If no listener is set, a tap does nothing at all, including no change of selection. The
        // listener is called before the purchase check, so it also receives taps on locked rows.
        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onItemClick(position);
                // A locked tap shows a prompt to buy the course and leaves the current selection
                // unchanged.
                if (position != 0&&isBuy.equals("0")) {
                    Toast.makeText(context, "您需要购买课程进行观看", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clearing first keeps at most one isClicked flag set. notifyDataSetChanged then
                // rebinds every row, so the old row loses its red styling.
                clearAllPlayStatus();
                listBean.isClicked = true;
                list.set(position, listBean);
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Clears all flags, then sets the one at position to isClicker, so passing false leaves
     * nothing selected. An index outside the list throws.
     */
    public void setSeletedPosition(int position, boolean isClicker) {
        clearAllPlayStatus();
        list.get(position).isClicked = isClicker;
        notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first selected index, or -1 when no flag is set.
     */
    public int getSelectedPosition() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isClicked) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only resets the flags; a caller must notify the adapter to redraw.
     */
    public void clearAllPlayStatus() {
        for (int i = 0; i < list.size(); i++) {
            ResponeClassContentBean.ListBean listBean = list.get(i);
            listBean.isClicked = false;
            list.set(i, listBean);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, but the other methods here index the list directly.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_lock)
        ImageView imgLock;
        @BindView(R.id.img_video_start)
        ImageView imgVideoStart;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_class_time)
        TextView tvClassTime;
        @BindView(R.id.tv_audition_time)
        TextView tvAuditionTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnClick {
        void onItemClick(int index);
    }

}
