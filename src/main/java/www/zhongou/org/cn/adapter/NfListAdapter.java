/*
 * Fills item_course_grid cells with the title and image of limited-time free courses
 * (NfBean.CourseBean). A tapped cell passes its position to OnClick. The grid shape comes from the
 * layout manager the caller sets; this adapter only supplies the cells.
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

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * 限时免费课程（两列网格）
 */
public class NfListAdapter extends RecyclerView.Adapter<NfListAdapter.ViewHolder> {
    private Context context;
    /**
     * Null is allowed and gives an empty grid through getItemCount.
     */
    private List<ResponseHomeBean.NfBean.CourseBean> list;
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public NfListAdapter(Context context, List<ResponseHomeBean.NfBean.CourseBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // No view count is bound here, because this holder has only an image and a title.
        ResponseHomeBean.NfBean.CourseBean courseBean = list.get(position);
        holder.tv_title.setText(courseBean.getTitle());
        GlideUtils.loadImg(context, courseBean.getImg(), R.mipmap.logo, holder.img_pic);
        // The listener is set again on each bind. Nothing happens on a tap until setOnClick
        // supplies a handler.
        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_pic;
        TextView tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_pic = itemView.findViewById(R.id.img_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
