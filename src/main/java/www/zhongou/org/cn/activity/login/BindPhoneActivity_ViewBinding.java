/*
 * Butter Knife view binding for BindPhoneActivity: the constructor looks up each annotated view in
 * the given root, writes it into the activity's package-visible fields and routes four of them to
 * the activity's single onViewClicked(View) handler. The four clickable views are also kept here
 * so that unbind() can detach their listeners. The binding must be built after the layout is
 * inflated, or the required lookups fail. unbind() may be called only once.
 */
package www.zhongou.org.cn.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the binding as already released.
   */
  private BindPhoneActivity target;

  /**
   * The clickable views are kept only so unbind() can remove their listeners after the activity's
   * own fields are nulled.
   */
  private View tiaoguoView;
  private View sendCodeView;
  private View btnSendCodeView;
  private View lin6View;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's inflated layout.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException when an id is missing, and castView throws when
   * the view has a different class, so a layout change fails here at bind time rather than later
   * as a null field.
   */
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tiaoguo, "field 'tvTiaoguo' and method 'onViewClicked'");
    target.tvTiaoguo = Utils.castView(view, R.id.tv_tiaoguo, "field 'tvTiaoguo'", TextView.class);
    tiaoguoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handed
    // off, so a fast double tap reaches onViewClicked once; the handler tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_send_code, "field 'tvBtnSendCode' and method 'onViewClicked'");
    target.tvBtnSendCode = Utils.castView(view, R.id.tv_btn_send_code, "field 'tvBtnSendCode'", TextView.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    target.editPass1 = Utils.findRequiredViewAsType(source, R.id.edit_pass1, "field 'editPass1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_lin_6, "field 'lin6' and method 'onViewClicked'");
    target.lin6 = Utils.castView(view, R.id.bind_phone_lin_6, "field 'lin6'", LinearLayout.class);
    lin6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTiaoguo = null;
    target.imgLogo = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvSendCode = null;
    target.tvBtnSendCode = null;
    target.editPass = null;
    target.editPass1 = null;
    target.lin6 = null;
    target.tvProvince = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity,
    // which would otherwise stay reachable from the views.
    tiaoguoView.setOnClickListener(null);
    tiaoguoView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    lin6View.setOnClickListener(null);
    lin6View = null;
  }
}
