/*
 * Binds SetupPageActivity's button and content image, and forwards button taps to the activity's
 * no-argument onViewClicked(). unbind nulls both fields and removes the button's listener, and a
 * second unbind throws.
 */
package www.zhongou.org.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class SetupPageActivity_ViewBinding implements Unbinder {
  private SetupPageActivity target;

  /**
   * Kept so unbind can detach the listener after target.tvBtnUp has been nulled, since the
   * listener holds the activity.
   */
  private View tvBtnUpView;

  @UiThread
  public SetupPageActivity_ViewBinding(SetupPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupPageActivity_ViewBinding(final SetupPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_up, "field 'tvBtnUp' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView and throws naming tvBtnUp if not.
    target.tvBtnUp = Utils.castView(view, R.id.tv_btn_up, "field 'tvBtnUp'", TextView.class);
    tvBtnUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetupPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnUp = null;
    target.imgContent = null;

    tvBtnUpView.setOnClickListener(null);
    tvBtnUpView = null;
  }
}
