// Stand-in for the XPopup library 2.x (com.lxj.xpopup, not served): the image viewer made by
// XPopup.Builder.asImageViewer. show() opens a full-screen Dialog with the image on black, drawn
// through the SmartGlideImageLoader (the source view's picture shows until it loads); a tap or
// Back closes it. The stand-in draws no save button (the only caller turns it off).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.lxj.xpopup.util.SmartGlideImageLoader;

public class ImageViewerPopupView {

    private final Context context;
    private final ImageView srcView;
    private final Object url;
    private final SmartGlideImageLoader imageLoader;
    private Dialog dialog;

    public ImageViewerPopupView(Context context, ImageView srcView, Object url, SmartGlideImageLoader imageLoader) {
        this.context = context;
        this.srcView = srcView;
        this.url = url;
        this.imageLoader = imageLoader;
    }

    /**
     * The argument is ignored and no save button is drawn; XPopup shows one unless given false.
     */
    public ImageViewerPopupView isShowSaveButton(boolean isShowSaveButton) {
        return this;
    }

    public ImageViewerPopupView show() {
        // Opens at once, without XPopup's zoom out from the source view's place on screen.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (srcView != null) {
            imageView.setImageDrawable(srcView.getDrawable());
        }
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        dialog.show();
        if (imageLoader != null) {
            imageLoader.loadImage(url, imageView);
        }
        return this;
    }
}
