// Stand-in for the youth banner 1.x library (com.youth.banner, not served): the loader the app
// subclasses to draw each banner image (the app's MyImageLoader classes cast the image object back to
// their bean and load its url with Glide). Banner asks it to draw each page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Lacks the library's createImageView, which makes each page's ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
