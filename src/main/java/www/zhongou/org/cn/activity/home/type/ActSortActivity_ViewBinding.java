/*
 * Binds an ActSortActivity to its layout: the tab strip, pager, title text, search field, back
 * image, empty-state container and root layout are found under a root view and stored in the
 * activity's fields. Only the back image is clickable, and it calls the activity's no-argument
 * onClick(). The binding keeps that view in mImgFinishView so that unbind() can null the fields,
 * detach the listener and refuse a second call. It is meant for the UI thread.
 */
package www.zhongou.org.cn.activity.home.type;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ActSortActivity_ViewBinding implements Unbinder {
  private ActSortActivity target;

  private View mImgFinishView;

  @UiThread
  public ActSortActivity_ViewBinding(ActSortActivity target) {
    // Decor-view lookup needs the activity's content view already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActSortActivity_ViewBinding(final ActSortActivity target, View source) {
    this.target = target;

    View view;
    // The id here is tab while the field is mTab; the description string uses the field name, so
    // any lookup error names mTab.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTvBarTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // A missing back image fails binding with an error naming both mImgFinish and onClick.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'mImgFinish' and method 'onClick'");
    target.mImgFinish = Utils.castView(view, R.id.img_finish, "field 'mImgFinish'", ImageView.class);
    mImgFinishView = view;
    // Rapid repeat taps are collapsed into one onClick() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The empty-state container and root layout are plain lookups with no listeners.
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActSortActivity target = this.target;
    // The second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mVp = null;
    target.mTvBarTitle = null;
    target.etSearch = null;
    target.mImgFinish = null;
    target.rlNoData = null;
    target.root = null;

    // The stored view drops its listener so it stops referencing the activity.
    mImgFinishView.setOnClickListener(null);
    mImgFinishView = null;
  }
}
