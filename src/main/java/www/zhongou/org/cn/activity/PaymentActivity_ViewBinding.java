/*
 * Resolves seven of PaymentActivity's views into its fields, from the title bar through tvPrice
 * and imgWechat to the tv_btn_ok button and the close icon. The button and icon both feed the
 * activity's onViewClicked(View), each through a debouncing listener. unbind clears the fields
 * first, then the two listeners via the binding's own view references, and throws if called again.
 */
package www.zhongou.org.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View tvBtnOkView;

  private View imgFinishView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlCommodity = Utils.findRequiredViewAsType(source, R.id.rl_commodity, "field 'rlCommodity'", RelativeLayout.class);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk' and method 'onViewClicked'");
    target.tvBtnOk = Utils.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    tvBtnOkView = view;
    // A second tap on tv_btn_ok delivered before the debounce resets never reaches onViewClicked,
    // so a quick double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as tv_btn_ok, so onViewClicked must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.rlCommodity = null;
    target.imgWechat = null;
    target.tvBtnOk = null;
    target.imgFinish = null;

    tvBtnOkView.setOnClickListener(null);
    tvBtnOkView = null;
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
  }
}
