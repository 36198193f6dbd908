// Stand-in for the youth banner 1.x library (com.youth.banner, not served): told the position (in
// the list given to Banner.setImages) of the banner page the user tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
