/*
 * Binds a VerificationCodeActivity to its layout: the back image, a text view, a PinEntryEditText
 * and the send-code button are found under a root view and stored in the activity's fields. The
 * back image and the send-code button both call onViewClicked(View), which gets the tapped view so
 * it can tell them apart. The binding keeps both clickable views until unbind() nulls the fields,
 * detaches their listeners and blocks a second call. Run these on the UI thread.
 */
package www.zhongou.org.cn.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import www.zhongou.org.cn.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View imgFinishView;
  private View tvBtnSendCodeView;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // The decor view is the root, so the activity must have set its content view already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming imgFinish and onViewClicked if the id is missing.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so one handler can serve both back and send-code.
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    // The layout element must be a PinEntryEditText for this cast to succeed.
    target.pineCode = Utils.findRequiredViewAsType(source, R.id.pine_code, "field 'pineCode'", PinEntryEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_send_code, "field 'tvBtnSendCode' and method 'onViewClicked'");
    target.tvBtnSendCode = Utils.castView(view, R.id.tv_btn_send_code, "field 'tvBtnSendCode'", TextView.class);
    tvBtnSendCodeView = view;
    // Debouncing keeps a double tap from sending two code requests through the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // The second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tv2 = null;
    target.pineCode = null;
    target.tvBtnSendCode = null;

    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    // Both listeners are removed so neither view keeps the activity reachable.
    tvBtnSendCodeView.setOnClickListener(null);
    tvBtnSendCodeView = null;
  }
}
