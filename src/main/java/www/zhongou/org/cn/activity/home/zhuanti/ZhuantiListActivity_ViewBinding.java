/*
 * Connects a ZhuantiListActivity to its layout by finding the back image, the title-bar image and
 * texts, the title bar, a ViewPager and a TabLayout under a root view. These are assigned to the
 * activity's fields. Back-image clicks go to the activity's no-argument onClick(). The binding
 * keeps that clickable view so unbind() can null the fields and remove the listener, and a second
 * unbind() throws. Calls are made on the UI thread.
 */
package www.zhongou.org.cn.activity.home.zhuanti;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import www.zhongou.org.cn.R;

public class ZhuantiListActivity_ViewBinding implements Unbinder {
  private ZhuantiListActivity target;

  private View imgFinishView;

  @UiThread
  public ZhuantiListActivity_ViewBinding(ZhuantiListActivity target) {
    // The window decor view is searched, which requires the layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuantiListActivity_ViewBinding(final ZhuantiListActivity target, View source) {
    this.target = target;

    View view;
    // A missing back image fails binding with a message naming imgFinish and onClick.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // Repeat taps within a short window are ignored, so onClick() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // The pager is looked up by id vip but stored as viewPager, and lookup errors report the field
    // name.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vip, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuantiListActivity target = this.target;
    // Clearing target on the first call makes later calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.imgBarImg = null;
    target.tvBarTitle = null;
    target.tvBarMove = null;
    target.tvImgSend = null;
    target.rlTitleBar = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Removing the listener keeps the back image from holding the activity after unbind.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
  }
}
