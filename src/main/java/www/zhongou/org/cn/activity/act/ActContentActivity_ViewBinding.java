/*
 * Fills the view fields of ActContentActivity from its layout and routes clicks on two of those
 * views to its onViewClicked method. The one-argument constructor searches the activity's whole
 * window, while the two-argument constructor searches under any given root view. Each lookup fails
 * at once with an exception if the id is missing or the view has a different type. The described
 * string names the field in that error. unbind reverses the binding and may be called only once
 * per instance.
 */
package www.zhongou.org.cn.activity.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class ActContentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private ActContentActivity target;
  /**
   * Held only so unbind can detach the click listener it set on this view.
   */
  private View tvBtnBaomingClickView;

  private View imgFinishClickView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content can be
   * found.
   */
  public ActContentActivity_ViewBinding(ActContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActContentActivity_ViewBinding(final ActContentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.img_head is absent under source or is not an
    // ImageView, so a layout change surfaces here instead of as a later null field.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvActTitle = Utils.findRequiredViewAsType(source, R.id.tv_act_title, "field 'tvActTitle'", TextView.class);
    target.tvActFlag = Utils.findRequiredViewAsType(source, R.id.tv_act_flag, "field 'tvActFlag'", TextView.class);
    target.tvActTime = Utils.findRequiredViewAsType(source, R.id.tv_act_time, "field 'tvActTime'", TextView.class);
    target.tvActAddress = Utils.findRequiredViewAsType(source, R.id.tv_act_address, "field 'tvActAddress'", TextView.class);
    target.tvActPorNum = Utils.findRequiredViewAsType(source, R.id.tv_act_por_num, "field 'tvActPorNum'", TextView.class);
    target.tvActMoney = Utils.findRequiredViewAsType(source, R.id.tv_act_money, "field 'tvActMoney'", TextView.class);
    target.tvActRegisteredNum = Utils.findRequiredViewAsType(source, R.id.tv_act_registered_num, "field 'tvActRegisteredNum'", TextView.class);
    target.tvShiherenqun = Utils.findRequiredViewAsType(source, R.id.tv_shiherenqun, "field 'tvShiherenqun'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editIdentity = Utils.findRequiredViewAsType(source, R.id.edit_identity, "field 'editIdentity'", EditText.class);
    target.editDuty = Utils.findRequiredViewAsType(source, R.id.edit_duty, "field 'editDuty'", EditText.class);
    target.editUnit = Utils.findRequiredViewAsType(source, R.id.edit_unit, "field 'editUnit'", EditText.class);
    View view;
    // Found once and then cast, because the same view instance feeds both the field and the click
    // listener kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn_baoming, "field 'tvBtnBaoming' and method 'onViewClicked'");
    target.tvBtnBaoming = Utils.castView(view, R.id.tv_btn_baoming, "field 'tvBtnBaoming'", TextView.class);
    tvBtnBaomingClickView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, which guards against a double tap on this button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bound views call the same handler and pass the clicked view, which is the only
        // thing that distinguishes the two calls.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are looked up after the two click views, but the order has no effect because
    // each lookup is independent.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tvLiulan'", TextView.class);
    target.tvShear = Utils.findRequiredViewAsType(source, R.id.tv_shear, "field 'tvShear'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
  }

  @Override
  public void unbind() {
    ActContentActivity target = this.target;
    // Reading target into a local and clearing the field first means a second unbind call reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding its views after unbinding.
    target.imgHead = null;
    target.tvActTitle = null;
    target.tvActFlag = null;
    target.tvActTime = null;
    target.tvActAddress = null;
    target.tvActPorNum = null;
    target.tvActMoney = null;
    target.tvActRegisteredNum = null;
    target.tvShiherenqun = null;
    target.webView = null;
    target.editName = null;
    target.editPhone = null;
    target.editIdentity = null;
    target.editDuty = null;
    target.editUnit = null;
    target.tvBtnBaoming = null;
    target.imgFinish = null;
    target.tvBarTitle = null;
    target.imgBarImg = null;
    target.tvImgSend = null;
    target.tvBarMove = null;
    target.rlTitleBar = null;
    target.tvLiulan = null;
    target.tvShear = null;
    target.tvView = null;

    // Removing the listeners drops the anonymous listeners, each of which captures target.
    tvBtnBaomingClickView.setOnClickListener(null);
    tvBtnBaomingClickView = null;
    imgFinishClickView.setOnClickListener(null);
    imgFinishClickView = null;
  }
}
