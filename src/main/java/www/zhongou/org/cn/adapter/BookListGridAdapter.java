/*
 * Feeds a GridAdapter with BaBean items, each shown in item_course_grid as a title and a cover
 * image. Taps are reported by position through an optional OnClick. The list passed in is stored
 * by reference, not copied.
 */
package www.zhongou.org.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.view.grid.GridAdapter;
import www.zhongou.org.cn.frame.view.grid.ViewHolder;

/**
 * 首页讲书横向网格
 */
public class BookListGridAdapter extends GridAdapter<BookListGridAdapter.Holder> {
    private Context context;
    private List<ResponseHomeBean.BaBean> list;
    private OnClick onClick;

    /**
     * Optional; taps do nothing while no listener is set.
     */
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public BookListGridAdapter(Context context, List<ResponseHomeBean.BaBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows no cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public Holder createHolder(int viewType, ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_course_grid, parent, false));
    }

    @Override
    public void bindViewData(Holder holder, int position) {
        ResponseHomeBean.BaBean baBean = list.get(position);
        holder.tv_title.setText(baBean.getTitle());
        // R.mipmap.logo is handed to GlideUtils together with the image URL and the target view.
        GlideUtils.loadImg(context, baBean.getImg(), R.mipmap.logo, holder.img_pic);
        // Captures position at bind time but checks onClick on every tap, so a listener set after
        // binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(position);
            }
        });
    }

    /**
     * Finds the two child views once per inflated cell.
     */
    public class Holder extends ViewHolder {
        ImageView img_pic;
        TextView tv_title;

        public Holder(View itemView) {
            super(itemView);
            img_pic = itemView.findViewById(R.id.img_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
