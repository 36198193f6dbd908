/*
 * Pages through a list of image URLs in a ViewPager. The constructor builds one ImageView per URL
 * and reuses those same views as pages. Every image passes its click to a single OnImageClick
 * listener, which receives no position. instantiateItem and destroyItem add and remove the
 * prebuilt view for a position, and isViewFromObject compares by identity because the view itself
 * is the page key.
 */
package www.zhongou.org.cn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.utils.GlideUtils;

public class DisCoverImageViewPageAdapter extends PagerAdapter {
    ArrayList<String> list;
    Context context;
    List<ImageView> imageViewList;
    OnImageClick onImageClick;

    public void setOnImageClick(OnImageClick onImageClick) {
        this.onImageClick = onImageClick;
    }

    /**
     * Images start loading right away for every URL, over a dark background, with an error
     * drawable on failure. The views are built only here, so later changes to list do not show up
     * in the pages.
     */
    public DisCoverImageViewPageAdapter(Context context, ArrayList<String> list) {
        this.list = list;
        imageViewList = new ArrayList<>();
        for (String url : list) {
            ImageView imageView = new ImageView(context);
            // The listener is read at click time, so setOnImageClick can be called after
            // construction.
            imageView.setOnClickListener(v -> {
                if (onImageClick != null) {
                    onImageClick.onImageClick();
                }
            });
            imageView.setBackground(context.getResources().getDrawable(R.color.gray_333));
            GlideUtils.loadImg(context, url, R.drawable.error_img, imageView);
            imageViewList.add(imageView);
        }

    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageViewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageViewList.get(position));
        return imageViewList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnImageClick {
        void onImageClick();
    }
}
