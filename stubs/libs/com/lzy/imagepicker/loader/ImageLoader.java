// Stand-in for the lzy ImagePicker library (com.lzy.imagepicker, not served): the loader the app
// gives ImagePicker.setImageLoader (the app's view.GlideImageLoader); ui.ImageGridActivity draws its
// thumbnails through it.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
