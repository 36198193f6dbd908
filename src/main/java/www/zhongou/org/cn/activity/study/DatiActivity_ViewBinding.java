/*
 * Wires DatiActivity's views to its fields and its close button to onViewClicked, and undoes all
 * of that in unbind. The one-argument constructor binds against the window's decor view, so it
 * must run after the activity's content view has been set. Every lookup is required: a missing id
 * or a wrong view type stops binding with an exception instead of leaving a field null. unbind may
 * run only once; it nulls every field and removes the click listener so the views no longer reach
 * the activity.
 */
package www.zhongou.org.cn.activity.study;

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

public class DatiActivity_ViewBinding implements Unbinder {
  private DatiActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View viewImgFinish;

  @UiThread
  public DatiActivity_ViewBinding(DatiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatiActivity_ViewBinding(final DatiActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a failed lookup reports what was
    // expected.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    viewImgFinish = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatiActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.imgBarImg = null;
    target.tvBarTitle = null;
    target.tvBarMove = null;
    target.rlTitleBar = null;
    target.tvImgSend = null;
    target.webView = null;
    target.root = null;
    target.progressBar = null;

    // Removing the listener drops the anonymous listener's reference to the target activity.
    viewImgFinish.setOnClickListener(null);
    viewImgFinish = null;
  }
}
