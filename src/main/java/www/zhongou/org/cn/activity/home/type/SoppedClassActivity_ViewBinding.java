/*
 * Binds a SoppedClassActivity to its layout: the back image, the title-bar image and texts, the
 * title bar, tab strip, pager and root layout are found under a root view and written into the
 * activity's fields. Only the back image gets a listener, which calls the activity's no-argument
 * onClick(). The binding keeps that view in viewImgFinish until unbind() clears every field and
 * detaches the listener. unbind() works once, and all calls belong on the UI thread.
 */
package www.zhongou.org.cn.activity.home.type;

import android.view.View;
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

public class SoppedClassActivity_ViewBinding implements Unbinder {
  private SoppedClassActivity target;

  private View viewImgFinish;

  @UiThread
  public SoppedClassActivity_ViewBinding(SoppedClassActivity target) {
    // Binding against the decor view needs the activity's content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoppedClassActivity_ViewBinding(final SoppedClassActivity target, View source) {
    this.target = target;

    View view;
    // The back image is bound first. A missing id stops binding right here with an error that
    // names imgFinish and onClick.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    viewImgFinish = view;
    // Debouncing means a quick double tap produces one onClick() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The rest are plain typed lookups, and each one throws if its id is missing or has the wrong
    // type.
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // Field and id share the names tab and vp here, so lookup errors name them as written.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoppedClassActivity target = this.target;
    // A repeat unbind() meets a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.imgBarImg = null;
    target.tvBarTitle = null;
    target.tvBarMove = null;
    target.tvImgSend = null;
    target.rlTitleBar = null;
    target.tab = null;
    target.vp = null;
    target.root = null;

    // Only the back image has a listener to remove, and its reference is dropped afterwards.
    viewImgFinish.setOnClickListener(null);
    viewImgFinish = null;
  }
}
