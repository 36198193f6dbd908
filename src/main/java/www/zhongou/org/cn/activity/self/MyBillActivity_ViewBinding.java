/*
 * Fills MyBillActivity's title bar, balance, withdrawal form and card fields from a root view.
 * Three views route taps to onClick(View), which gets the tapped view: the close button, the
 * income-details text and the submit button. The other views, including tv_commit, tv_commit2 and
 * the three input fields, are only stored. The binding never reads or sets their contents. unbind
 * nulls every field and detaches the three listeners.
 */
package www.zhongou.org.cn.activity.self;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

/**
 * Binds MyBillActivity's balance and withdrawal views and routes clicks on img_finish,
 * tv_income_details and tv_btn_commit to onClick; unbind releases them.
 */
public class MyBillActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind, which makes a second unbind throw.
   */
  private MyBillActivity target;

  /**
   * These three views are the only ones with listeners. unbind detaches each through these
   * references.
   */
  private View imgFinishView;
  private View tvIncomeDetailsView;
  private View tvBtnCommitView;

  public MyBillActivity_ViewBinding(MyBillActivity target) {
    // Uses the decor view as root, so all ids must be present in the window.
    this(target, target.getWindow().getDecorView());
  }

  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups come before the close button here. Order matters only in that a failure throws
    // with the earlier fields already set.
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    // The close button is stored as mImgFinish in this activity. The description string in any
    // lookup error uses that name.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'mImgFinish' and method 'onClick'");
    target.mImgFinish = Utils.castView(view, R.id.img_finish, "field 'mImgFinish'", ImageView.class);
    imgFinishView = view;
    // The debouncing listener ignores repeat taps until it resets, so a double tap on close calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.mTvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'mTvPriceNum'", TextView.class);
    // The income-details text is clickable and passes itself to onClick.
    view = Utils.findRequiredView(source, R.id.tv_income_details, "field 'mTvIncomeDetails' and method 'onClick'");
    target.mTvIncomeDetails = Utils.castView(view, R.id.tv_income_details, "field 'mTvIncomeDetails'", TextView.class);
    tvIncomeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    // tv_commit and tv_commit2 are bound without listeners. The submit tap comes only from
    // tv_btn_commit below.
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card_1, "field 'card1'", CardView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.tvCommit2 = Utils.findRequiredViewAsType(source, R.id.tv_commit2, "field 'tvCommit2'", TextView.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.card_2, "field 'card2'", CardView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    // The three EditText inputs are stored for the activity to use. The binding attaches nothing
    // to them.
    target.mEdCommitPrice = Utils.findRequiredViewAsType(source, R.id.ed_commit_price, "field 'mEdCommitPrice'", EditText.class);
    target.edCommitName = Utils.findRequiredViewAsType(source, R.id.ed_commit_name, "field 'edCommitName'", EditText.class);
    target.edCommitZhangHao = Utils.findRequiredViewAsType(source, R.id.ed_commit_zhang_hao, "field 'edCommitZhangHao'", EditText.class);
    // The submit button forwards to the same onClick. That method must tell it apart from close
    // and income details by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_btn_commit, "field 'mTvBtnCommit' and method 'onClick'");
    target.mTvBtnCommit = Utils.castView(view, R.id.tv_btn_commit, "field 'mTvBtnCommit'", TextView.class);
    tvBtnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.tvZhangHao = Utils.findRequiredViewAsType(source, R.id.tv_zhang_hao, "field 'tvZhangHao'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a repeated unbind is caught by the check above.
    this.target = null;

    // All twenty-four fields bound in the constructor are nulled. Keep this list in step with the
    // constructor.
    target.tvBarMove = null;
    target.imgBarImg = null;
    target.mImgFinish = null;
    target.tvBarTitle = null;
    target.rlTitleBar = null;
    target.root = null;
    target.tvPrice = null;
    target.mTvPriceNum = null;
    target.mTvIncomeDetails = null;
    target.line = null;
    target.mTvDes = null;
    target.tvCommit = null;
    target.card1 = null;
    target.rl1 = null;
    target.tvCommit2 = null;
    target.card2 = null;
    target.rl2 = null;
    target.mEdCommitPrice = null;
    target.edCommitName = null;
    target.edCommitZhangHao = null;
    target.mTvBtnCommit = null;
    target.tvImgSend = null;
    target.tvZhangHao = null;
    target.tvName = null;

    // Listeners are removed through the saved views, since the activity's fields were just nulled.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    tvIncomeDetailsView.setOnClickListener(null);
    tvIncomeDetailsView = null;
    tvBtnCommitView.setOnClickListener(null);
    tvBtnCommitView = null;
  }
}
