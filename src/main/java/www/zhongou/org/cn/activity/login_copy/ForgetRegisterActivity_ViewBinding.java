/*
 * Connects ForgetRegisterActivity's annotated fields and click handler to its layout views. The
 * constructor looks up each view by id and assigns it to the activity field. For the five
 * clickable views it also keeps a reference and installs a listener that forwards to
 * onViewClicked. unbind reverses this by clearing the fields and listeners.
 */
package www.zhongou.org.cn.activity.login_copy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class ForgetRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private ForgetRegisterActivity target;

  /**
   * References are kept only for clickable views, so that unbind can detach their listeners; plain
   * views need none here.
   */
  private View imgFinishView;
  private View tvBtnSendCodeView;
  private View imgClearPassView;
  private View imgClearPass1View;
  private View tvBtnRegisterView;

  public ForgetRegisterActivity_ViewBinding(ForgetRegisterActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetRegisterActivity_ViewBinding(final ForgetRegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // send or submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has the wrong type.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPhoneCode = Utils.findRequiredViewAsType(source, R.id.edit_phone_code, "field 'editPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_send_code, "field 'tvBtnSendCode' and method 'onViewClicked'");
    target.tvBtnSendCode = Utils.castView(view, R.id.tv_btn_send_code, "field 'tvBtnSendCode'", TextView.class);
    tvBtnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear_pass, "field 'imgClearPass' and method 'onViewClicked'");
    target.imgClearPass = Utils.castView(view, R.id.img_clear_pass, "field 'imgClearPass'", ImageView.class);
    imgClearPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPass1 = Utils.findRequiredViewAsType(source, R.id.edit_pass1, "field 'editPass1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear_pass1, "field 'imgClearPass1' and method 'onViewClicked'");
    target.imgClearPass1 = Utils.castView(view, R.id.img_clear_pass1, "field 'imgClearPass1'", ImageView.class);
    imgClearPass1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSlipPass = Utils.findRequiredViewAsType(source, R.id.tv_slip_pass, "field 'tvSlipPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_register, "field 'tvBtnRegister' and method 'onViewClicked'");
    target.tvBtnRegister = Utils.castView(view, R.id.tv_btn_register, "field 'tvBtnRegister'", TextView.class);
    tvBtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetRegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.editPhone = null;
    target.editPhoneCode = null;
    target.tvBtnSendCode = null;
    target.editPass = null;
    target.imgClearPass = null;
    target.editPass1 = null;
    target.imgClearPass1 = null;
    target.tvSlipPass = null;
    target.tvBtnRegister = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, so the view tree
    // no longer keeps it reachable through them.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    tvBtnSendCodeView.setOnClickListener(null);
    tvBtnSendCodeView = null;
    imgClearPassView.setOnClickListener(null);
    imgClearPassView = null;
    imgClearPass1View.setOnClickListener(null);
    imgClearPass1View = null;
    tvBtnRegisterView.setOnClickListener(null);
    tvBtnRegisterView = null;
  }
}
