/*
 * Fills SvipActivity's header, icon, list, web view, scroll container and title bar fields from a
 * root view. Both the close image and the pay image forward taps to onViewClicked(View) with the
 * tapped view, so that method must branch on which view it gets. unbind nulls each field and
 * removes both listeners through the views saved here.
 */
package www.zhongou.org.cn.activity.self;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

/**
 * Binds SvipActivity's header, benefit grid, web view and pay button and routes clicks on
 * img_finish and img_btn_pay to onViewClicked; unbind releases them.
 */
public class SvipActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind. A null value makes any further unbind throw.
   */
  private SvipActivity target;

  /**
   * Saved so unbind can detach the listeners after the activity's fields are cleared.
   */
  private View imgFinishView;
  private View imgBtnPayView;

  public SvipActivity_ViewBinding(SvipActivity target) {
    // The decor view is the root, so the ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SvipActivity_ViewBinding(final SvipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, which lets onViewClicked tell close apart from pay.
        target.onViewClicked(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The id scroll is bound to the field scrollView. The cast throws if that view is not a
    // NestedScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_btn_pay, "field 'imgBtnPay' and method 'onViewClicked'");
    target.imgBtnPay = Utils.castView(view, R.id.img_btn_pay, "field 'imgBtnPay'", ImageView.class);
    imgBtnPayView = view;
    // Debounced like the close button, so a rapid double tap on pay calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SvipActivity target = this.target;
    // Cleared first so a second unbind hits the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.imgHead = null;
    target.imgIcon = null;
    target.recyData = null;
    target.webView = null;
    target.scrollView = null;
    target.rlTitleBar = null;
    target.imgBtnPay = null;

    // Removing the listeners drops the views' references to the listeners, which capture the
    // activity.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    imgBtnPayView.setOnClickListener(null);
    imgBtnPayView = null;
  }
}
