/*
 * Loads local image files for the image picker with Glide, decoding each one at the grid cell's
 * width and height and centre-cropping it into the ImageView. Glide.with(activity) ties each
 * request to that Activity's lifecycle.
 */
package www.zhongou.org.cn.view;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 图片选择器的图片加载器（Glide）：按格子大小加载本地图片
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(new File(path))
                .override(width, height)
                .centerCrop()
                .into(imageView);
    }
}
