/*
 * Binds PaySuccessActivity's status image, title and two text buttons, and sends taps on either
 * button to the activity's onViewClicked(View). The binding keeps its own references to both
 * buttons so unbind can strip their listeners after the activity's fields are nulled.
 */
package www.zhongou.org.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View tvBtnMyOrderView;

  private View tvBtnFinishView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgSuccess'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Finding a plain View first lets one reference be stored for unbind and then type-checked by
    // castView, which throws if the layout uses something other than a TextView.
    view = Utils.findRequiredView(source, R.id.tv_btn_my_order, "field 'tvBtnMyOrder' and method 'onViewClicked'");
    target.tvBtnMyOrder = Utils.castView(view, R.id.tv_btn_my_order, "field 'tvBtnMyOrder'", TextView.class);
    tvBtnMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons pass themselves here, so the handler must branch on the clicked view's id
        // to tell tv_btn_my_order from tv_btn_finish.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_finish, "field 'tvBtnFinish' and method 'onViewClicked'");
    target.tvBtnFinish = Utils.castView(view, R.id.tv_btn_finish, "field 'tvBtnFinish'", TextView.class);
    tvBtnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSuccess = null;
    target.tvTitle = null;
    target.tvBtnMyOrder = null;
    target.tvBtnFinish = null;

    // Clearing the listeners drops the views' last path back to the activity through the captured
    // target.
    tvBtnMyOrderView.setOnClickListener(null);
    tvBtnMyOrderView = null;
    tvBtnFinishView.setOnClickListener(null);
    tvBtnFinishView = null;
  }
}
