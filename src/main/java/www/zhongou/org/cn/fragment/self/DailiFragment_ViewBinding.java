/*
 * Binds DailiFragment's inputs and commit button and routes the commit button and the address
 * field to onViewClicked(View). unbind() nulls all five fields, detaches both listeners, and may
 * run only once.
 */
package www.zhongou.org.cn.fragment.self;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class DailiFragment_ViewBinding implements Unbinder {
  private DailiFragment target;

  private View viewTvBtnCommit;

  private View viewEditAddress;

  @UiThread
  public DailiFragment_ViewBinding(final DailiFragment target, View source) {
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
    // edit_address is bound as a TextView with a click handler, so taps on it reach the same
    // handler as the commit button and are told apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.edit_address, "field 'editAddress' and method 'onViewClicked'");
    target.editAddress = Utils.castView(view, R.id.edit_address, "field 'editAddress'", TextView.class);
    viewEditAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editZhiye = Utils.findRequiredViewAsType(source, R.id.edit_zhiye, "field 'editZhiye'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailiFragment target = this.target;
    // A second unbind() fails because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnCommit = null;
    target.editName = null;
    target.editAddress = null;
    target.editPhone = null;
    target.editZhiye = null;

    // The listeners are detached after the fields are nulled, which releases the fragment captured
    // by each listener.
    viewTvBtnCommit.setOnClickListener(null);
    viewTvBtnCommit = null;
    viewEditAddress.setOnClickListener(null);
    viewEditAddress = null;
  }
}
