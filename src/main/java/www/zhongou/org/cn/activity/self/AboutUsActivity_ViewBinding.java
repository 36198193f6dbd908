/*
 * Looks up AboutUsActivity's title bar, icon, version and contact views under a root view and
 * stores each one straight into the activity's fields. It also makes the close button call the
 * activity's handler. The fields stay valid from construction until unbind, which nulls them all
 * and removes the listener. Every lookup is required, so the layout must already be set when this
 * object is created.
 */
package www.zhongou.org.cn.activity.self;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

/**
 * Binds AboutUsActivity's title bar, version and contact views and routes clicks on img_finish
 * to onViewClicked; unbind releases them.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only so unbind can reach it. It is set to null on unbind, and that null is
   * how a second unbind is detected.
   */
  private AboutUsActivity target;

  /**
   * Kept apart from target.imgFinish so unbind can still remove the listener after that field has
   * been nulled.
   */
  private View imgFinishView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source. The description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // The debouncing listener ignores further clicks until it resets after the current one, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvYouxiang = Utils.findRequiredViewAsType(source, R.id.tv_youxiang, "field 'tvYouxiang'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A repeated unbind fails here rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.imgIcon = null;
    target.tvVersionName = null;
    target.rlTitleBar = null;
    target.tvBarTitle = null;
    target.imgBarImg = null;
    target.tvBarMove = null;
    target.tvImgSend = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvYouxiang = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
  }
}
