/*
 * Resolves VipJieshaoActivity's close icon, title bar views, root layout and WebView into its
 * fields, and nulls them on unbind. No listener is attached here, so any click handling on
 * img_finish has to be set up by the activity itself.
 */
package www.zhongou.org.cn.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class VipJieshaoActivity_ViewBinding implements Unbinder {
  private VipJieshaoActivity target;

  @UiThread
  public VipJieshaoActivity_ViewBinding(VipJieshaoActivity target) {
    // Delegates with the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipJieshaoActivity_ViewBinding(VipJieshaoActivity target, View source) {
    this.target = target;

    // Finds and type-checks in one step; the binding keeps no copy of this view because unbind has
    // no listener to remove.
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipJieshaoActivity target = this.target;
    // Only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvBarMove = null;
    target.tvBarTitle = null;
    target.imgBarImg = null;
    target.tvImgSend = null;
    target.rlTitleBar = null;
    target.root = null;
    target.webView = null;
  }
}
