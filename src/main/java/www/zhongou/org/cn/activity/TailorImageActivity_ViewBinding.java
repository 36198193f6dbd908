/*
 * Fills TailorImageActivity's view fields by looking up each id under a source view and casting it
 * to the field's type. Unlike the activity's own click handlers, it attaches no listeners.
 * unbind() nulls the same fields once and throws if called again, so the binding can be cleared
 * exactly one time.
 */
package www.zhongou.org.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.view.ClipImageView;

public class TailorImageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind() runs, and that null is how a second unbind() is detected.
   */
  private TailorImageActivity target;

  /**
   * Uses the decor view as the lookup root, so every bound id must be somewhere in the window's
   * hierarchy.
   */
  public TailorImageActivity_ViewBinding(TailorImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view type makes the matching lookup fail with a message naming the
   * field, so the activity cannot run with a partial binding.
   */
  public TailorImageActivity_ViewBinding(TailorImageActivity target, View source) {
    this.target = target;

    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.clipImg = Utils.findRequiredViewAsType(source, R.id.clip_img, "field 'clipImg'", ClipImageView.class);
    target.tvBtnCancle = Utils.findRequiredViewAsType(source, R.id.tv_btn_cancle, "field 'tvBtnCancle'", TextView.class);
    target.tvBtnOk = Utils.findRequiredViewAsType(source, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TailorImageActivity target = this.target;
    // Rejects a repeat call instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.imgBarImg = null;
    target.tvImgSend = null;
    target.tvBarMove = null;
    target.rlTitleBar = null;
    target.clipImg = null;
    target.tvBtnCancle = null;
    target.tvBtnOk = null;
    target.rlSelect = null;
  }
}
