/*
 * Feeds an AdapterView with picked images, where one designated ImageItem, matched by reference,
 * is drawn as an add tile instead of a photo. Each cell inflates a fresh item layout and loads
 * through GlideUtils either a drawable or the item's path. Taps go to the OnClick listener set
 * with setOnClick. A tap on the add tile's image calls onClickAdd, and a tap on a photo's remove
 * control calls onClickCha with that cell's position. The list is held by reference, not copied,
 * so the caller's edits show once the adapter is refreshed.
 */
package www.zhongou.org.cn.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.view.RoundImageView;

public class ImageSelectAdapter extends BaseAdapter {

    Context context;
    List<ImageItem> list;
    /**
     * The placeholder entry. getView matches it by identity with ==, so an equal but distinct
     * ImageItem is shown as a normal photo with a remove control.
     */
    ImageItem imageItem;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Optional listener. Every tap checks it for null, so taps before setOnClick do nothing.
     */
    OnClick onClick;

    public ImageSelectAdapter(Context context, List<ImageItem> list, ImageItem imageItem) {
        this.context = context;
        this.list = list;
        this.imageItem = imageItem;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_img_select_item, parent, false);
        inflate.setTag(inflate);
        RoundImageView img = inflate.findViewById(R.id.img);
        ImageView btnCha = inflate.findViewById(R.id.img_btn_cha);
        // The placeholder item acts as the "add image" button
        if (list.get(position) == imageItem) {
            GlideUtils.loadImg(context, R.mipmap.add_img, img);
            btnCha.setVisibility(View.GONE);
            img.setOnClickListener(v -> {
                if (onClick != null) {
                    onClick.onClickAdd();
                }
            });
        } else {
            GlideUtils.loadImg(context, list.get(position).path, img);
            btnCha.setVisibility(View.VISIBLE);
            btnCha.setOnClickListener(v -> {
                if (onClick != null) {
                    // position is captured when this cell is built, so the callback gets the index
                    // the cell had at that time.
                    onClick.onClickCha(position);
                }
            });
        }
        return inflate;
    }

    public interface OnClick {
        void onClickAdd();

        void onClickCha(int position);
    }
}
