/*
 * Connects SettingActivity's annotated fields and its onClick method to views in a layout.
 * Required views are found by id and cast to the field types, and each clickable one gets a click
 * listener that forwards to target.onClick. The constructor must run before the activity touches
 * these fields. After unbind clears the fields and listeners, a second unbind throws.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View imgFinishView;
  private View exitLoginView;
  private View clearView;
  private View aboutUsView;
  private View checkUpdateView;
  private View zhuxiaoView;
  private View yonghuxieyiView;
  private View yinsizhengceView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id; the message names the field
    // and method to help find the mismatch.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its shared enable flag is
    // reset, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit_login, "field 'mExitLogin' and method 'onClick'");
    target.mExitLogin = Utils.castView(view, R.id.exit_login, "field 'mExitLogin'", TextView.class);
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvUpdata = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'mTvUpdata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onClick'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", RelativeLayout.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "field 'mAboutUs' and method 'onClick'");
    target.mAboutUs = Utils.castView(view, R.id.about_us, "field 'mAboutUs'", RelativeLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_update, "field 'mCheckUpdate' and method 'onClick'");
    target.mCheckUpdate = Utils.castView(view, R.id.check_update, "field 'mCheckUpdate'", RelativeLayout.class);
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiao, "field 'zhuxiao' and method 'onClick'");
    target.zhuxiao = Utils.castView(view, R.id.zhuxiao, "field 'zhuxiao'", RelativeLayout.class);
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement and privacy rows have no field in the activity; the view is kept only so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_yonghuxieyi, "method 'onClick'");
    yonghuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yinsizhengce, "method 'onClick'");
    yinsizhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws rather than failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.mExitLogin = null;
    target.mTvNum = null;
    target.mTvUpdata = null;
    target.mClear = null;
    target.mAboutUs = null;
    target.mCheckUpdate = null;
    target.zhuxiao = null;

    // Listeners are cleared on all eight clickable views so none keeps a reference to the
    // activity.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
    yonghuxieyiView.setOnClickListener(null);
    yonghuxieyiView = null;
    yinsizhengceView.setOnClickListener(null);
    yinsizhengceView = null;
  }
}
