/*
 * Wraps Glide to load an image into a view from a path string, a resource id, a Uri or a File. The
 * two path overloads swap in a grey round drawable when the path is empty and set an image to show
 * on failure, the user icon unless the caller gives one; the other overloads hand their source
 * straight to Glide with no fallback.
 */
package www.zhongou.org.cn.frame.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import www.zhongou.org.cn.R;

/**
 * glide 工具类
 */

public class GlideUtils {

  volatile public static ImageView imgBtnPlay;

  public static void loadImg(Context con,
                             String imgPath,
                             ImageView img) {
    // Only when TextUtil.isEmpty rejects the path is the grey drawable used; the error image
    // covers a non-empty path that fails to load.
    if (TextUtil.isEmpty(imgPath)) {
      Glide.with(con).load(R.drawable.bg_round_grey).into(img);
    } else {
      Glide.with(con)
          .load(imgPath)
          .error(R.mipmap.user_icon)
          .into(img);
    }
  }

  public static void loadImg(Context con,
                             String imgPath,
                             int errorRes,
                             ImageView img) {
    if (TextUtil.isEmpty(imgPath)) {
      Glide.with(con).load(R.drawable.bg_round_grey).into(img);
    } else {
      Glide.with(con)
          .load(imgPath)
          .error(errorRes)
          .into(img);
    }
  }

  public static void loadImg(Context con,
                             int resId,
                             ImageView img) {
    Glide.with(con)
        .load(resId)
        .into(img);
  }

  public static void loadImg(Context con,
                             Uri uri,
                             ImageView img) {
    Glide.with(con)
        .load(uri)
        .into(img);
  }

  public static void loadImg(Context context, File file, CircleImageView imgUserIcon) {
    Glide.with(context)
        .load(file)
        .into(imgUserIcon);
  }


}
