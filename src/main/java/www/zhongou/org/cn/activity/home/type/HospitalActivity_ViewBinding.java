/*
 * Assigns a HospitalActivity's tab strip, pager, title text, back image and empty-state container
 * from a root view. No click listeners are attached here, so the binding stores only the activity,
 * and unbind() simply nulls those fields. unbind() throws on a second call, and both calls run on
 * the UI thread.
 */
package www.zhongou.org.cn.activity.home.type;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import www.zhongou.org.cn.R;

public class HospitalActivity_ViewBinding implements Unbinder {
  private HospitalActivity target;

  @UiThread
  public HospitalActivity_ViewBinding(HospitalActivity target) {
    // The decor view is the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalActivity_ViewBinding(HospitalActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view has a different class.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTvBarTitle'", TextView.class);
    // The back image is bound as a field only, so any click handling for it must be set up by the
    // activity.
    target.mImgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'mImgFinish'", ImageView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalActivity target = this.target;
    // Target is set to null right after, so a repeat unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no listeners to remove, clearing these fields is all the release work.
    target.mTab = null;
    target.mVp = null;
    target.mTvBarTitle = null;
    target.mImgFinish = null;
    target.rlNoData = null;
  }
}
