/*
 * Fills LiveActivity's view fields by looking up each id in a source view tree and casting it to
 * the field's type. It also attaches a click listener to the answer button that calls the
 * activity's onViewClicked(). unbind() undoes this once: it nulls every field and detaches that
 * listener. Any later call throws instead of clearing again.
 */
package www.zhongou.org.cn.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.custommedia.MyJzvdStd;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(), and that null is what marks the binding
   * as already cleared.
   */
  private LiveActivity target;

  /**
   * Holds the uncast answer view so unbind() can remove its click listener after
   * target.tvBtnAnswer has already been nulled.
   */
  private View viewTvBtnAnswer;

  /**
   * Uses the window's decor view as the lookup root, so every id below must be somewhere in the
   * activity's content hierarchy.
   */
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired* call fails with a message naming the field when its id is missing, so a
   * layout without any one of these views stops binding at that point.
   */
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.jzHead = Utils.findRequiredViewAsType(source, R.id.jz_head, "field 'jzHead'", MyJzvdStd.class);
    target.tvBtnJianjie = Utils.findRequiredViewAsType(source, R.id.tv_btn_jianjie, "field 'tvBtnJianjie'", TextView.class);
    target.webJianjie = Utils.findRequiredViewAsType(source, R.id.web_jianjie, "field 'webJianjie'", WebView.class);
    // Looked up uncast first because the same View object is both cast into the field and kept as
    // the listener owner.
    View view = Utils.findRequiredView(source, R.id.tv_btn_answer, "field 'tvBtnAnswer' and method 'onViewClicked'");
    target.tvBtnAnswer = Utils.castView(view, R.id.tv_btn_answer, "field 'tvBtnAnswer'", TextView.class);
    viewTvBtnAnswer = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // Guards against a second unbind(); without it the calls below would run on an already cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.imgBarImg = null;
    target.tvImgSend = null;
    target.tvBarMove = null;
    target.rlTitleBar = null;
    target.jzHead = null;
    target.tvBtnJianjie = null;
    target.webJianjie = null;
    target.tvBtnAnswer = null;
    target.tvContent = null;

    // Clears the listener so the view no longer refers to the activity through the anonymous
    // listener.
    viewTvBtnAnswer.setOnClickListener(null);
    viewTvBtnAnswer = null;
  }
}
