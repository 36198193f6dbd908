// Stand-in for the youth banner 1.x library (com.youth.banner, not served): the page animation the
// app passes to Banner.setBannerAnimation. ZoomOutSlide: the page sliding out shrinks and fades a
// little, the page sliding in grows back.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ZoomOutSlide here is a transformer instance; youth banner's Transformer holds transformer Class
 * objects instead.
 */
public class Transformer {

    public static final ViewPager.PageTransformer ZoomOutSlide = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
                return;
            }
            float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
        }
    };
}
