/*
 * Butter Knife binding for SafeSettingActivity: the constructor finds fifteen views under a root
 * view and stores each in the matching activity field, throwing if one is missing or of the wrong
 * type. Four of them, the finish image, phone text, WeChat label and password row, get debounced
 * listeners that all call onViewClicked, which tells them apart by view id. Those four views are
 * also kept in fields here so unbind can remove their listeners after clearing the activity's view
 * fields.
 */
package www.zhongou.org.cn.activity.self;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class SafeSettingActivity_ViewBinding implements Unbinder {
  private SafeSettingActivity target;

  /**
   * The next four fields hold only the clickable views, kept solely so unbind can detach their
   * listeners.
   */
  private View viewImgFinish;

  private View viewTvPhone;

  private View viewTvBangding;

  private View viewRlBtnPass;

  public SafeSettingActivity_ViewBinding(SafeSettingActivity target) {
    // With no root given, lookup starts from the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SafeSettingActivity_ViewBinding(final SafeSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the exception if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    viewImgFinish = view;
    // Debounced so a quick double tap does not, for example, finish twice or open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step and not kept here.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // Phone text is both a bound field and a click target, so it is fetched and cast in two steps.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", RelativeLayout.class);
    // Plain View fields need no cast, so findRequiredView is enough.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.tv_bangding, "field 'tvBangding' and method 'onViewClicked'");
    target.tvBangding = Utils.castView(view, R.id.tv_bangding, "field 'tvBangding'", TextView.class);
    viewTvBangding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weChat = Utils.findRequiredViewAsType(source, R.id.we_chat, "field 'weChat'", ImageView.class);
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", RelativeLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // Password row; its click opens the password reset screen in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_btn_pass, "field 'rlBtnPass' and method 'onViewClicked'");
    target.rlBtnPass = Utils.castView(view, R.id.rl_btn_pass, "field 'rlBtnPass'", RelativeLayout.class);
    viewRlBtnPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root layout is bound like any other field.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SafeSettingActivity target = this.target;
    // Guards against a second unbind, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.imgBarImg = null;
    target.tvImgSend = null;
    target.tvBarMove = null;
    target.rlTitleBar = null;
    target.tvPhone = null;
    target.clear = null;
    target.line1 = null;
    target.tvBangding = null;
    target.weChat = null;
    target.aboutUs = null;
    target.line2 = null;
    target.rlBtnPass = null;
    target.root = null;

    // Listeners are removed after the fields are cleared; the saved views stay reachable through
    // these fields, not through the activity.
    viewImgFinish.setOnClickListener(null);
    viewImgFinish = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvBangding.setOnClickListener(null);
    viewTvBangding = null;
    viewRlBtnPass.setOnClickListener(null);
    viewRlBtnPass = null;
  }
}
