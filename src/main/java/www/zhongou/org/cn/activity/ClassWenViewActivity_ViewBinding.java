/*
 * Finds ClassWenViewActivity's title bar views, WebView, progress bar, root layout and two close
 * icons, and writes each into the activity's fields. Both icons are wired to the activity's single
 * onViewClicked(View) handler. The binding keeps its own references to the two clicked views so
 * unbind can detach their listeners, which otherwise keep the activity reachable through the
 * captured target.
 */
package www.zhongou.org.cn.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class ClassWenViewActivity_ViewBinding implements Unbinder {
  private ClassWenViewActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still reach the view after target's
   * fields are nulled.
   */
  private View finishView;

  private View imgFinishView;

  @UiThread
  public ClassWenViewActivity_ViewBinding(ClassWenViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassWenViewActivity_ViewBinding(final ClassWenViewActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing img_finish reports everything
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before its posted reset
    // runs, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onViewClicked must tell img_finish from finish by
        // id, since both icons share this handler.
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassWenViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.imgBarImg = null;
    target.tvImgSend = null;
    target.tvBarMove = null;
    target.rlTitleBar = null;
    target.webView = null;
    target.finish = null;
    target.root = null;
    target.progressBar = null;

    // Listeners are removed through the binding's own references because the activity's fields
    // were already nulled above.
    finishView.setOnClickListener(null);
    finishView = null;
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
  }
}
