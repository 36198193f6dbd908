/*
 * Butter Knife view binding for PassLoginActivity. It looks up the close, password, clear, code
 * and login views in the activity's layout and writes them into the activity's fields. Four of
 * them are wired to onViewClicked through debounced listeners. unbind() nulls the fields, detaches
 * the listeners and may run only once.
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

public class PassLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a second unbind() is detected.
   */
  private PassLoginActivity target;

  /**
   * These fields exist so unbind() can reach the clickable views after the activity's fields are
   * cleared.
   */
  private View imgFinishView;
  private View imgClearPassView;
  private View tvBtnSlipPassView;
  private View tvBtnLoginView;

  /**
   * Searches the decor view, so the ids must all come from the activity's content layout.
   */
  public PassLoginActivity_ViewBinding(PassLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassLoginActivity_ViewBinding(final PassLoginActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field has no listener here; its text watcher is added by the activity in
    // initView.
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
    view = Utils.findRequiredView(source, R.id.tv_btn_slip_pass, "field 'tvBtnSlipPass' and method 'onViewClicked'");
    target.tvBtnSlipPass = Utils.castView(view, R.id.tv_btn_slip_pass, "field 'tvBtnSlipPass'", TextView.class);
    tvBtnSlipPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_login, "field 'tvBtnLogin' and method 'onViewClicked'");
    target.tvBtnLogin = Utils.castView(view, R.id.tv_btn_login, "field 'tvBtnLogin'", TextView.class);
    tvBtnLoginView = view;
    // All four listeners call the same handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassLoginActivity target = this.target;
    // Guards against double release: the second call throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.editPass = null;
    target.imgClearPass = null;
    target.tvBtnSlipPass = null;
    target.tvBtnLogin = null;

    // Clearing the listeners releases the anonymous classes that hold the final target reference.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    imgClearPassView.setOnClickListener(null);
    imgClearPassView = null;
    tvBtnSlipPassView.setOnClickListener(null);
    tvBtnSlipPassView = null;
    tvBtnLoginView.setOnClickListener(null);
    tvBtnLoginView = null;
  }
}
