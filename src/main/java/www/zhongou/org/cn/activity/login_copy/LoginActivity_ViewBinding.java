/*
 * Connects LoginActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view id in the source view; a missing view or a wrong type fails at
 * that point. It attaches one debouncing click listener to each of the nine clickable views, and
 * every listener forwards to onViewClicked. unbind reverses this by clearing the activity's fields
 * and detaching each listener, and it may be called only once.
 */
package www.zhongou.org.cn.activity.login_copy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it is set to null there so that a second unbind can be detected.
   */
  private LoginActivity target;

  /**
   * These references are kept only so unbind can remove the listeners after the activity's own
   * fields have been cleared.
   */
  private View tvPassLoginView;
  private View tvBtnSendCodeView;
  private View tvBtnWeixinLoginView;
  private View tvBtnDealView;
  private View tvBtnPolicyView;
  private View tvBtnRegisterView;
  private View tvBtnForgetPassView;
  private View tvSendCodeView;
  private View loginAgreeimgView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, the activity window's decor view is searched, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin1'", LinearLayout.class);
    // Reused for each clickable view: first found without a type, then cast, stored and given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pass_login, "field 'tvPassLogin' and method 'onViewClicked'");
    target.tvPassLogin = Utils.castView(view, R.id.tv_pass_login, "field 'tvPassLogin'", TextView.class);
    tvPassLoginView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_send_code, "field 'tvBtnSendCode' and method 'onViewClicked'");
    target.tvBtnSendCode = Utils.castView(view, R.id.tv_btn_send_code, "field 'tvBtnSendCode'", TextView.class);
    tvBtnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_weixin_login, "field 'tvBtnWeixinLogin' and method 'onViewClicked'");
    // Bound as an ImageView to match the field's declared type; a view of any other type in the
    // layout fails the cast here.
    target.tvBtnWeixinLogin = Utils.castView(view, R.id.tv_btn_weixin_login, "field 'tvBtnWeixinLogin'", ImageView.class);
    tvBtnWeixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_deal, "field 'tvBtnDeal' and method 'onViewClicked'");
    target.tvBtnDeal = Utils.castView(view, R.id.tv_btn_deal, "field 'tvBtnDeal'", TextView.class);
    tvBtnDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_policy, "field 'tvBtnPolicy' and method 'onViewClicked'");
    target.tvBtnPolicy = Utils.castView(view, R.id.tv_btn_policy, "field 'tvBtnPolicy'", TextView.class);
    tvBtnPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_register, "field 'tvBtnRegister' and method 'onViewClicked'");
    target.tvBtnRegister = Utils.castView(view, R.id.tv_btn_register, "field 'tvBtnRegister'", TextView.class);
    tvBtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_forget_pass, "field 'tvBtnForgetPass' and method 'onViewClicked'");
    target.tvBtnForgetPass = Utils.castView(view, R.id.tv_btn_forget_pass, "field 'tvBtnForgetPass'", TextView.class);
    tvBtnForgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agreeimg, "field 'loginAgreeimg' and method 'onViewClicked'");
    target.loginAgreeimg = Utils.castView(view, R.id.login_agreeimg, "field 'loginAgreeimg'", ImageView.class);
    loginAgreeimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editPass is bound last, so its listener-related fields are never used. LoginActivity calls
    // addTextChangedListener on it only in initView, after binding.
    target.editPass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity keeps no views after unbinding; code that
    // touches these fields afterwards gets a NullPointerException.
    target.tv1 = null;
    target.editPhone = null;
    target.lin1 = null;
    target.tvPassLogin = null;
    target.tvBtnSendCode = null;
    target.tv2 = null;
    target.tvBtnWeixinLogin = null;
    target.tvBtnDeal = null;
    target.tvBtnPolicy = null;
    target.root = null;
    target.tvBtnRegister = null;
    target.tvBtnForgetPass = null;
    target.tvSendCode = null;
    target.loginAgreeimg = null;
    target.editPass = null;

    // Removing each listener stops clicks on views that still exist from reaching an activity that
    // has been unbound.
    tvPassLoginView.setOnClickListener(null);
    tvPassLoginView = null;
    tvBtnSendCodeView.setOnClickListener(null);
    tvBtnSendCodeView = null;
    tvBtnWeixinLoginView.setOnClickListener(null);
    tvBtnWeixinLoginView = null;
    tvBtnDealView.setOnClickListener(null);
    tvBtnDealView = null;
    tvBtnPolicyView.setOnClickListener(null);
    tvBtnPolicyView = null;
    tvBtnRegisterView.setOnClickListener(null);
    tvBtnRegisterView = null;
    tvBtnForgetPassView.setOnClickListener(null);
    tvBtnForgetPassView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    loginAgreeimgView.setOnClickListener(null);
    loginAgreeimgView = null;
  }
}
