// Stand-in for the XPopup library 2.x (com.lxj.xpopup, not served): loads the viewer's image with
// Glide, fitted inside the screen; the picture already in the view shows until then.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SmartGlideImageLoader {

    public void loadImage(Object url, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(imageView.getDrawable()).fitCenter().into(imageView);
    }
}
