/*
 * Fills MineInfoActivity2's fields for the profile rows, divider lines and status texts from a
 * root view, and attaches one debouncing listener to each clickable view. All ten listeners call
 * the same onClick(View) and pass the tapped view, so that method must tell the sources apart by
 * the view it receives. Each clickable view is also saved in a private field here, so unbind can
 * detach its listener after the activity's field has been nulled. Lookups run in a fixed order and
 * throw on the first missing or wrongly typed view, which leaves the earlier fields already set.
 */
package www.zhongou.org.cn.activity.self;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import www.zhongou.org.cn.R;

/**
 * Binds MineInfoActivity2's profile and verification rows and routes the clicks its onClick
 * annotation lists to onClick; unbind releases them.
 */
public class MineInfoActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind. A null here means the bindings are already
   * cleared.
   */
  private MineInfoActivity2 target;

  /**
   * There is one field for each view that gets a listener. This set must match the listeners
   * attached in the constructor and removed in unbind, or a listener is left holding the activity.
   */
  private View changeHeaderView;
  private View changeNameView;
  private View selectSexView;
  private View selectHospitalView;
  private View selectDeskView;
  private View dutyView;
  private View imgFinishView;
  private View tvCommitView;
  private View tvAddressView;
  private View uploadView;

  public MineInfoActivity2_ViewBinding(MineInfoActivity2 target) {
    // Uses the window's decor view as the root, so all ids below must be present in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoActivity2_ViewBinding(final MineInfoActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if img_finish is absent. castView then throws if that view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // In ButterKnife all debouncing listeners share one enabled flag, so two quick taps, even on
    // different rows, produce only one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view and is passed through unchanged. Here it is always the img_finish
        // view.
        target.onClick(p0);
      }
    });
    // These are display-only lookups with no listener. The activity writes their content and does
    // not get clicks from them.
    target.rl_id = Utils.findRequiredViewAsType(source, R.id.rl_id, "field 'rl_id'", RelativeLayout.class);
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgUserIcon'", CircleImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // The address text is both a field and a click source, so taps on the address text itself
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mTvHospitalName'", TextView.class);
    target.mTvDeskName = Utils.findRequiredViewAsType(source, R.id.tv_desk_name, "field 'mTvDeskName'", TextView.class);
    target.mTvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'mTvDuty'", TextView.class);
    // The commit button also goes to onClick. Only the view passed in separates it from the row
    // taps.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The click target is the whole RelativeLayout row, not the text inside it, so a tap anywhere
    // on the row counts.
    view = Utils.findRequiredView(source, R.id.change_header, "field 'mChangeHeader' and method 'onClick'");
    target.mChangeHeader = Utils.castView(view, R.id.change_header, "field 'mChangeHeader'", RelativeLayout.class);
    changeHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_name, "field 'mChangeName' and method 'onClick'");
    target.mChangeName = Utils.castView(view, R.id.change_name, "field 'mChangeName'", RelativeLayout.class);
    changeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_sex, "field 'mSelectSex' and method 'onClick'");
    target.mSelectSex = Utils.castView(view, R.id.select_sex, "field 'mSelectSex'", RelativeLayout.class);
    selectSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_hospital, "field 'mSelectHospital' and method 'onClick'");
    target.mSelectHospital = Utils.castView(view, R.id.select_hospital, "field 'mSelectHospital'", RelativeLayout.class);
    selectHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_desk, "field 'mSelectDesk' and method 'onClick'");
    target.mSelectDesk = Utils.castView(view, R.id.select_desk, "field 'mSelectDesk'", RelativeLayout.class);
    selectDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duty, "field 'mDuty' and method 'onClick'");
    target.mDuty = Utils.castView(view, R.id.duty, "field 'mDuty'", RelativeLayout.class);
    dutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The upload row is clickable in this activity and forwards to onClick like the other rows.
    view = Utils.findRequiredView(source, R.id.upload, "field 'mUpload' and method 'onClick'");
    target.mUpload = Utils.castView(view, R.id.upload, "field 'mUpload'", RelativeLayout.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider lines are cast only to View, so any view type with these ids satisfies the cast.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", View.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", View.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", View.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", View.class);
    target.line5 = Utils.findRequiredViewAsType(source, R.id.line5, "field 'line5'", View.class);
    target.line6 = Utils.findRequiredViewAsType(source, R.id.line6, "field 'line6'", View.class);
    target.line7 = Utils.findRequiredViewAsType(source, R.id.line7, "field 'line7'", View.class);
    target.line8 = Utils.findRequiredViewAsType(source, R.id.line8, "field 'line8'", View.class);
    // These three views are bound without listeners, so the binding never routes a tap on them to
    // onClick.
    target.rl_shengfen = Utils.findRequiredViewAsType(source, R.id.rl_shengfen, "field 'rl_shengfen'", RelativeLayout.class);
    target.tv_name_id = Utils.findRequiredViewAsType(source, R.id.tv_name_id, "field 'tv_name_id'", TextView.class);
    target.tv_zhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tv_zhuangtai'", TextView.class);
  }

  @Override
  public void unbind() {
    MineInfoActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    // Every field bound in the constructor is nulled here. A field added there must be added here
    // too, or it keeps its view after unbind.
    target.imgFinish = null;
    target.rl_id = null;
    target.imgUserIcon = null;
    target.tvUserId = null;
    target.tvBarTitle = null;
    target.mTv_name = null;
    target.mTvSex = null;
    target.tvAddress = null;
    target.mTvHospitalName = null;
    target.mTvDeskName = null;
    target.mTvDuty = null;
    target.mTvCommit = null;
    target.mChangeHeader = null;
    target.mChangeName = null;
    target.mSelectSex = null;
    target.mSelectHospital = null;
    target.mSelectDesk = null;
    target.mDuty = null;
    target.mUpload = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;
    target.line6 = null;
    target.line7 = null;
    target.line8 = null;
    target.rl_shengfen = null;
    target.tv_name_id = null;
    target.tv_zhuangtai = null;

    // Each saved view has its listener removed separately, so the order does not matter as long as
    // none is missed.
    changeHeaderView.setOnClickListener(null);
    changeHeaderView = null;
    changeNameView.setOnClickListener(null);
    changeNameView = null;
    selectSexView.setOnClickListener(null);
    selectSexView = null;
    selectHospitalView.setOnClickListener(null);
    selectHospitalView = null;
    selectDeskView.setOnClickListener(null);
    selectDeskView = null;
    dutyView.setOnClickListener(null);
    dutyView = null;
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
