/*
 * Butter Knife view binding for PhoneLoginActivity. It resolves the phone field plus four
 * clickable views from the activity's layout into the activity's fields. Each clickable view gets
 * a debounced listener that forwards to onViewClicked. unbind() reverses this once: it clears the
 * fields, then removes the listeners.
 */
package www.zhongou.org.cn.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Reset to null in unbind(), which makes any later unbind() call throw.
   */
  private PhoneLoginActivity target;

  /**
   * Kept so the listeners can be removed even after the activity's fields have been nulled.
   */
  private View tvPassLoginView;
  private View tvBtnSendCodeView;
  private View tvBtnWeixinLoginView;
  private View tvBtnDealView;

  /**
   * The decor view is the lookup root, so all bound ids must be present in the content layout when
   * this runs.
   */
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // The phone field is bound without a click listener; the activity adds its text watcher in
    // initData.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pass_login, "field 'tvPassLogin' and method 'onViewClicked'");
    target.tvPassLogin = Utils.castView(view, R.id.tv_pass_login, "field 'tvPassLogin'", TextView.class);
    tvPassLoginView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_btn_weixin_login, "field 'tvBtnWeixinLogin' and method 'onViewClicked'");
    // Cast to ImageView, so the layout element with this id must be an ImageView despite the tv
    // prefix of the field name.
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
    // All four listeners share onViewClicked, which must branch on the id to tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second call fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.tvPassLogin = null;
    target.tvBtnSendCode = null;
    target.tvBtnWeixinLogin = null;
    target.tvBtnDeal = null;

    // Detaching the listeners drops their captured reference to the activity.
    tvPassLoginView.setOnClickListener(null);
    tvPassLoginView = null;
    tvBtnSendCodeView.setOnClickListener(null);
    tvBtnSendCodeView = null;
    tvBtnWeixinLoginView.setOnClickListener(null);
    tvBtnWeixinLoginView = null;
    tvBtnDealView.setOnClickListener(null);
    tvBtnDealView = null;
  }
}
