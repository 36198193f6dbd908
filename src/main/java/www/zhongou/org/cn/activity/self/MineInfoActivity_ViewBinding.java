/*
 * Fills MineInfoActivity's profile fields from a root view and routes ten views to the shared
 * onClick(View), passing the tapped view. Both the hospital, desk and duty text views and the
 * hospital and desk rows are clickable, so onClick can receive either the row or its text for the
 * same item. The upload row and the duty row are stored without listeners. unbind nulls every
 * field and detaches the ten listeners through the views saved here.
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
 * Binds MineInfoActivity's profile rows and routes the clicks its onClick annotation lists
 * to onClick; unbind releases them.
 */
public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind. A second unbind throws because this field is
   * null.
   */
  private MineInfoActivity target;

  /**
   * These references are kept only so unbind can remove the listeners. They must match the
   * listeners attached in the constructor.
   */
  private View imgFinishView;
  private View changeHeaderView;
  private View changeNameView;
  private View tvDutyView;
  private View selectHospitalView;
  private View selectSexView;
  private View tvCommitView;
  private View tvDeskNameView;
  private View tvHospitalNameView;
  private View selectDeskView;

  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // The decor view is the search root, so all ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_finish is missing or is not an ImageView. The description string appears in
    // that error.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // Debounced, so a rapid second tap is ignored until the listener resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, and onClick must branch on it.
        target.onClick(p0);
      }
    });
    // The upload row is only stored. No listener is attached, so taps on it do not reach onClick
    // through this binding.
    target.mUpload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'mUpload'", RelativeLayout.class);
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgUserIcon'", CircleImageView.class);
    // The header row as a whole is the click target.
    view = Utils.findRequiredView(source, R.id.change_header, "field 'mChangeHeader' and method 'onClick'");
    target.mChangeHeader = Utils.castView(view, R.id.change_header, "field 'mChangeHeader'", RelativeLayout.class);
    changeHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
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
    // The title text and the sex, address and name texts are display-only lookups.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
    // The hospital name text is clickable here, as is the select_hospital row below, so either
    // view can start the same action in onClick.
    view = Utils.findRequiredView(source, R.id.tv_hospital_name, "field 'mTvHospitalName' and method 'onClick'");
    target.mTvHospitalName = Utils.castView(view, R.id.tv_hospital_name, "field 'mTvHospitalName'", TextView.class);
    tvHospitalNameView = view;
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
    // Like the hospital text, the desk name text is clickable alongside its select_desk row.
    view = Utils.findRequiredView(source, R.id.tv_desk_name, "field 'mTvDeskName' and method 'onClick'");
    target.mTvDeskName = Utils.castView(view, R.id.tv_desk_name, "field 'mTvDeskName'", TextView.class);
    tvDeskNameView = view;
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
    // For duty, the text view tv_duty gets the listener, while the duty row bound below does not.
    view = Utils.findRequiredView(source, R.id.tv_duty, "field 'mTvDuty' and method 'onClick'");
    target.mTvDuty = Utils.castView(view, R.id.tv_duty, "field 'mTvDuty'", TextView.class);
    tvDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored without a listener, so taps on the duty row outside tv_duty are not routed to
    // onClick.
    target.mDuty = Utils.findRequiredViewAsType(source, R.id.duty, "field 'mDuty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind call is rejected at the check above.
    this.target = null;

    // The activity's fields are nulled, so code that runs after unbind must not touch these
    // fields.
    target.imgFinish = null;
    target.mUpload = null;
    target.imgUserIcon = null;
    target.mChangeHeader = null;
    target.tvUserId = null;
    target.mChangeName = null;
    target.mSelectSex = null;
    target.tvBarTitle = null;
    target.mTvCommit = null;
    target.mTvSex = null;
    target.tvAddress = null;
    target.mTv_name = null;
    target.mTvHospitalName = null;
    target.mSelectHospital = null;
    target.mTvDeskName = null;
    target.mSelectDesk = null;
    target.mTvDuty = null;
    target.mDuty = null;

    // Listeners are removed through the saved views because the activity's fields were nulled just
    // above.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    changeHeaderView.setOnClickListener(null);
    changeHeaderView = null;
    changeNameView.setOnClickListener(null);
    changeNameView = null;
    tvDutyView.setOnClickListener(null);
    tvDutyView = null;
    selectHospitalView.setOnClickListener(null);
    selectHospitalView = null;
    selectSexView.setOnClickListener(null);
    selectSexView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvDeskNameView.setOnClickListener(null);
    tvDeskNameView = null;
    tvHospitalNameView.setOnClickListener(null);
    tvHospitalNameView = null;
    selectDeskView.setOnClickListener(null);
    selectDeskView = null;
  }
}
