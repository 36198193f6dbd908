/*
 * Binds ApplyCommonFragment's form: four text inputs, a type selector, a commit button, five row
 * layouts and five divider views. The commit button and tv_type both route to onViewClicked(View)
 * and pass the clicked view, so the handler tells them apart by id. unbind() clears every field,
 * then detaches the two listeners through the retained view references, and may run only once.
 */
package www.zhongou.org.cn.fragment.self;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class ApplyCommonFragment_ViewBinding implements Unbinder {
  private ApplyCommonFragment target;

  /**
   * Kept solely so that unbind() can remove the commit listener.
   */
  private View viewTvBtnCommit;

  private View viewTvType;

  @UiThread
  public ApplyCommonFragment_ViewBinding(final ApplyCommonFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_commit, "field 'tvBtnCommit' and method 'onViewClicked'");
    target.tvBtnCommit = Utils.castView(view, R.id.tv_btn_commit, "field 'tvBtnCommit'", TextView.class);
    viewTvBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editGongsiName = Utils.findRequiredViewAsType(source, R.id.edit_gongsi_name, "field 'editGongsiName'", EditText.class);
    target.editClassName = Utils.findRequiredViewAsType(source, R.id.edit_class_name, "field 'editClassName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // tv_type is bound as a TextView, not an EditText, and shares its click handler with the
    // commit button.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
    // Divider lines are bound as a plain View with no cast, so any view type with this id is
    // accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    // rl3 is bound last, but each lookup is independent, so the order has no effect.
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCommonFragment target = this.target;
    // A second unbind() fails because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnCommit = null;
    target.editName = null;
    target.editGongsiName = null;
    target.editClassName = null;
    target.editPhone = null;
    target.tvType = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;
    target.rl3 = null;

    // Detaching the listeners removes the fragment reference each one captured from its view.
    viewTvBtnCommit.setOnClickListener(null);
    viewTvBtnCommit = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
  }
}
