/*
 * Fills MainDisCoverFragment's title-bar views, pager, tabs and root layout from its layout and
 * routes two clickable views to a single handler. Both listeners pass the clicked view, so
 * onViewClicked(View) has to tell them apart by the view's id. The click views are kept so
 * unbind() can detach their listeners after nulling the fields.
 */
package www.zhongou.org.cn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import www.zhongou.org.cn.R;

/**
 * Binds MainDisCoverFragment's title bar, pager and tabs; img_bar_img and tv_img_send (the id
 * pinned to 2131297270) both go to onViewClicked(View).
 */
public class MainDisCoverFragment_ViewBinding implements Unbinder {
  private MainDisCoverFragment target;

  private View imgBarImgClickView;

  private View tvImgSendClickView;

  @UiThread
  public MainDisCoverFragment_ViewBinding(final MainDisCoverFragment target, View source) {
    this.target = target;

    View view;
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    // The local view variable is reused for each clickable view, so each value is stored in its
    // own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_img_send, "field 'tvImgSend' and method 'onViewClicked'");
    target.tvImgSend = Utils.castView(view, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    tvImgSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets the shared handler branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bar_img, "field 'imgBarImg' and method 'onViewClicked'");
    target.imgBarImg = Utils.castView(view, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    imgBarImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainDisCoverFragment target = this.target;
    // unbind() may run only once; a second call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.tvImgSend = null;
    target.imgBarImg = null;
    target.vip = null;
    target.tabLayout = null;
    target.root = null;

    // Detaching the listeners drops the fragment reference they captured from these views.
    tvImgSendClickView.setOnClickListener(null);
    tvImgSendClickView = null;
    imgBarImgClickView.setOnClickListener(null);
    imgBarImgClickView = null;
  }
}
