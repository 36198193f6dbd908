/*
 * Connects MainSelfFragment to its inflated layout and later takes that link apart. The
 * constructor looks up each bound id in the source view, casts it to the field's type and stores
 * it in the fragment. For the sixteen clickable ids it also keeps the view and gives it a
 * debouncing listener that forwards to target.onClick. unbind nulls every fragment field, removes
 * each listener and drops the target, so it must run after the constructor and only once, because
 * a second call throws. Fragment code that runs after unbind, such as a late network reply, finds
 * these fields null.
 */
package www.zhongou.org.cn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import www.zhongou.org.cn.R;

public class MainSelfFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, and that null is what makes a second
   * unbind fail.
   */
  private MainSelfFragment target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener, since
   * unbind nulls the fragment's field for the same view before it reaches the listeners.
   */
  private View tvNameClickView;

  private View yaoqingClickView;

  private View settingClickView;

  private View imgVipClickView;

  private View mineInfoClickView;

  private View fansClickView;

  private View guanzhuClickView;

  private View invitesClickView;

  private View idRenZhengClickView;

  private View teamListClickView;

  private View classScheduleClickView;

  private View myCollectionClickView;

  private View applyTeacherClickView;

  private View myBillClickView;

  private View myCertificateClickView;

  private View safeSettingClickView;

  /**
   * Runs on the UI thread with the fragment's root view as source. Every id here is required, so a
   * layout that lacks one, or holds a view of another class, fails while the binding is built
   * rather than at first use.
   */
  @UiThread
  public MainSelfFragment_ViewBinding(final MainSelfFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the onClick method, and it appears in the failure
    // message if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_main_self_yaoqing, "field 'mYaoqing' and method 'onClick'");
    target.mYaoqing = Utils.castView(view, R.id.ll_main_self_yaoqing, "field 'mYaoqing'", LinearLayout.class);
    yaoqingClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled, so a double tap does not open two screens. The anonymous listener captures
    // target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a field: sao_yi_sao is not among the onClick ids, so it gets no listener here.
    target.mSaoYiSao = Utils.findRequiredViewAsType(source, R.id.sao_yi_sao, "field 'mSaoYiSao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting, "field 'mSetting' and method 'onClick'");
    target.mSetting = Utils.castView(view, R.id.setting, "field 'mSetting'", ImageView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vip, "field 'mImgVip' and method 'onClick'");
    target.mImgVip = Utils.castView(view, R.id.img_vip, "field 'mImgVip'", ImageView.class);
    imgVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info, "field 'mMineInfo' and method 'onClick'");
    target.mMineInfo = Utils.castView(view, R.id.mine_info, "field 'mMineInfo'", RelativeLayout.class);
    mineInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans, "field 'mFans' and method 'onClick'");
    target.mFans = Utils.castView(view, R.id.fans, "field 'mFans'", LinearLayout.class);
    fansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhu, "field 'mGuZhu' and method 'onClick'");
    target.mGuZhu = Utils.castView(view, R.id.guanzhu, "field 'mGuZhu'", LinearLayout.class);
    guanzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invites, "field 'mInvites' and method 'onClick'");
    target.mInvites = Utils.castView(view, R.id.invites, "field 'mInvites'", RelativeLayout.class);
    invitesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ren_zheng, "field 'mIdRenZheng' and method 'onClick'");
    target.mIdRenZheng = Utils.castView(view, R.id.id_ren_zheng, "field 'mIdRenZheng'", RelativeLayout.class);
    idRenZhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_list, "field 'mTeamList' and method 'onClick'");
    target.mTeamList = Utils.castView(view, R.id.team_list, "field 'mTeamList'", LinearLayout.class);
    teamListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_schedule, "field 'mClassSchedule' and method 'onClick'");
    target.mClassSchedule = Utils.castView(view, R.id.class_schedule, "field 'mClassSchedule'", LinearLayout.class);
    classScheduleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection, "field 'mMyCollection' and method 'onClick'");
    target.mMyCollection = Utils.castView(view, R.id.my_collection, "field 'mMyCollection'", LinearLayout.class);
    myCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_teacher, "field 'mApplyTeacher' and method 'onClick'");
    target.mApplyTeacher = Utils.castView(view, R.id.apply_teacher, "field 'mApplyTeacher'", LinearLayout.class);
    applyTeacherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bill, "field 'mMyBill' and method 'onClick'");
    target.mMyBill = Utils.castView(view, R.id.my_bill, "field 'mMyBill'", LinearLayout.class);
    myBillClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_certificate, "field 'mMyCertificate' and method 'onClick'");
    target.mMyCertificate = Utils.castView(view, R.id.my_certificate, "field 'mMyCertificate'", LinearLayout.class);
    myCertificateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_setting, "field 'mSafeSetting' and method 'onClick'");
    target.mSafeSetting = Utils.castView(view, R.id.safe_setting, "field 'mSafeSetting'", LinearLayout.class);
    safeSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // refreshLayout and the display views below are plain lookups without listeners, and onSuccess
    // writes into them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    // tv_name comes late in the order but also forwards clicks, which lets onClick open
    // MineInfoActivity2 with PageType "1" when the name is tapped.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    // about, invite and img are bound, but no listener is set on them here.
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", LinearLayout.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgRenZheng = Utils.findRequiredViewAsType(source, R.id.img_ren_zheng, "field 'imgRenZheng'", ImageView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tvIdNum'", TextView.class);
    target.imgDiwei = Utils.findRequiredViewAsType(source, R.id.img_diwei, "field 'imgDiwei'", ImageView.class);
    target.tvDiwei = Utils.findRequiredViewAsType(source, R.id.tv_diwei, "field 'tvDiwei'", TextView.class);
  }

  /**
   * Releases the views and listeners so that the fragment and its old layout stop referring to
   * each other.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainSelfFragment target = this.target;
    // Guards against a second call: target is cleared just below, so a repeated unbind throws
    // instead of silently clearing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on any later call even if a step
    // below throws.
    this.target = null;

    // Nulls every field the constructor set, 28 in all, so the fragment stops holding views from
    // the discarded layout.
    target.mYaoqing = null;
    target.mSaoYiSao = null;
    target.mSetting = null;
    target.mImgVip = null;
    target.mMineInfo = null;
    target.mFans = null;
    target.mGuZhu = null;
    target.mInvites = null;
    target.mIdRenZheng = null;
    target.mTeamList = null;
    target.mClassSchedule = null;
    target.mMyCollection = null;
    target.mApplyTeacher = null;
    target.mMyBill = null;
    target.mMyCertificate = null;
    target.mSafeSetting = null;
    target.refreshLayout = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvFansNum = null;
    target.tvFollowNum = null;
    target.about = null;
    target.invite = null;
    target.img = null;
    target.imgRenZheng = null;
    target.tvIdNum = null;
    target.imgDiwei = null;
    target.tvDiwei = null;

    // Each listener removal uses the click view kept in this class. Clearing the listener stops
    // the view from holding it and, through it, the fragment.
    yaoqingClickView.setOnClickListener(null);
    yaoqingClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    imgVipClickView.setOnClickListener(null);
    imgVipClickView = null;
    mineInfoClickView.setOnClickListener(null);
    mineInfoClickView = null;
    fansClickView.setOnClickListener(null);
    fansClickView = null;
    guanzhuClickView.setOnClickListener(null);
    guanzhuClickView = null;
    invitesClickView.setOnClickListener(null);
    invitesClickView = null;
    idRenZhengClickView.setOnClickListener(null);
    idRenZhengClickView = null;
    teamListClickView.setOnClickListener(null);
    teamListClickView = null;
    classScheduleClickView.setOnClickListener(null);
    classScheduleClickView = null;
    myCollectionClickView.setOnClickListener(null);
    myCollectionClickView = null;
    applyTeacherClickView.setOnClickListener(null);
    applyTeacherClickView = null;
    myBillClickView.setOnClickListener(null);
    myBillClickView = null;
    myCertificateClickView.setOnClickListener(null);
    myCertificateClickView = null;
    safeSettingClickView.setOnClickListener(null);
    safeSettingClickView = null;
    // This is the last of the sixteen listener removals; any click view added in the constructor
    // needs its own pair of lines here as well.
    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
  }
}
