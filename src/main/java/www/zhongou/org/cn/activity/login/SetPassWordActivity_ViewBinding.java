/*
 * Binds SetPassWordActivity's views from a layout root and sends clicks on its four clickable
 * views to onViewClicked. It keeps its own references to those views so unbind can detach their
 * listeners. The constructor fills the activity's fields, and unbind reverses this exactly once.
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

public class SetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private SetPassWordActivity target;

  /**
   * References to the clickable views are kept here so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View viewImgClearPass;

  private View viewImgClearPass1;

  private View viewImgFinish;

  private View viewTvBtnRegister;

  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    viewImgFinish = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap produces a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are bound in one step with findRequiredViewAsType.
    target.editPass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear_pass, "field 'imgClearPass' and method 'onViewClicked'");
    target.imgClearPass = Utils.castView(view, R.id.img_clear_pass, "field 'imgClearPass'", ImageView.class);
    viewImgClearPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPass1 = Utils.findRequiredViewAsType(source, R.id.edit_pass1, "field 'editPass1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear_pass1, "field 'imgClearPass1' and method 'onViewClicked'");
    target.imgClearPass1 = Utils.castView(view, R.id.img_clear_pass1, "field 'imgClearPass1'", ImageView.class);
    viewImgClearPass1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_register, "field 'tvBtnRegister' and method 'onViewClicked'");
    target.tvBtnRegister = Utils.castView(view, R.id.tv_btn_register, "field 'tvBtnRegister'", TextView.class);
    viewTvBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSlipPass = Utils.findRequiredViewAsType(source, R.id.tv_slip_pass, "field 'tvSlipPass'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the lines below can still null the
    // activity's references.
    SetPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.editPass = null;
    target.imgClearPass = null;
    target.editPass1 = null;
    target.imgClearPass1 = null;
    target.tvBtnRegister = null;
    target.tvSlipPass = null;
    target.tv1 = null;
    target.tv2 = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    viewImgFinish.setOnClickListener(null);
    viewImgFinish = null;
    viewImgClearPass.setOnClickListener(null);
    viewImgClearPass = null;
    viewImgClearPass1.setOnClickListener(null);
    viewImgClearPass1 = null;
    viewTvBtnRegister.setOnClickListener(null);
    viewTvBtnRegister = null;
  }
}
