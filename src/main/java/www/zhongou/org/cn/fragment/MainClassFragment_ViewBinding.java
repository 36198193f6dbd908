/*
 * Binds MainClassFragment's fields to the views of an inflated layout, wires its click handling,
 * and undoes both on request. The constructor looks up each id in source and stores the typed view
 * on the target fragment. For ten clickable views it also keeps the raw view in a private field
 * and installs a listener that forwards to target.onViewClicked. unbind may run only once; it
 * releases the fragment's view fields and then detaches every listener through the private fields,
 * which still hold the views after the target's references are cleared.
 */
package www.zhongou.org.cn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.view.GridHorizontalView;

public class MainClassFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MainClassFragment target;

  /**
   * Kept apart from target.imgMessage so unbind can still reach the view to detach its listener;
   * the other nine ...View fields serve the same purpose.
   */
  private View imgMessageView;

  private View imgGuanggaoView;

  private View tvBtnYuyueView;

  private View imgBtnShoutingView;

  private View imgBtnShowAllView;

  private View tvBtnMoveView;

  private View imgBtnAllView;

  private View imgBtnShowAllTeacherView;

  private View tvBtnSeatchView;

  private View imgBtnShowAllZuixinView;

  /**
   * source must contain every id looked up here, because each lookup is required. If an id is
   * missing, the lookup throws with the quoted field description in its message, and the fields
   * bound before it stay set on the fragment.
   */
  public MainClassFragment_ViewBinding(final MainClassFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once as a plain View, cast for the
    // fragment field, stored in the matching private field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onViewClicked'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    imgMessageView = view;
    // Every clickable view shares this one handler, so onViewClicked must tell them apart by the
    // id of the view it receives. The debouncing listener drops repeated clicks that arrive before
    // the main thread re-enables it after the first, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used wherever the
    // view needs no listener.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRecyMainMenu = Utils.findRequiredViewAsType(source, R.id.recy_main_menu, "field 'mRecyMainMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_guanggao, "field 'imgGuanggao' and method 'onViewClicked'");
    target.imgGuanggao = Utils.castView(view, R.id.img_guanggao, "field 'imgGuanggao'", ImageView.class);
    imgGuanggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHuodongTitle = Utils.findRequiredViewAsType(source, R.id.tv_huodong_title, "field 'tvHuodongTitle'", TextView.class);
    target.tvTimeH = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tvTimeH'", TextView.class);
    target.tvTimeM = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tvTimeM'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_yuyue, "field 'tvBtnYuyue' and method 'onViewClicked'");
    target.tvBtnYuyue = Utils.castView(view, R.id.tv_btn_yuyue, "field 'tvBtnYuyue'", TextView.class);
    tvBtnYuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_shouting, "field 'imgBtnShouting' and method 'onViewClicked'");
    target.imgBtnShouting = Utils.castView(view, R.id.img_btn_shouting, "field 'imgBtnShouting'", ImageView.class);
    imgBtnShoutingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyMusicData = Utils.findRequiredViewAsType(source, R.id.recy_music_data, "field 'mRecyMusicData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_btn_show_all, "field 'imgBtnShowAll' and method 'onViewClicked'");
    target.imgBtnShowAll = Utils.castView(view, R.id.img_btn_show_all, "field 'imgBtnShowAll'", ImageView.class);
    imgBtnShowAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_move, "field 'tvBtnMove' and method 'onViewClicked'");
    target.tvBtnMove = Utils.castView(view, R.id.tv_btn_move, "field 'tvBtnMove'", TextView.class);
    tvBtnMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyXianxiaData = Utils.findRequiredViewAsType(source, R.id.recy_xianxia_data, "field 'recyXianxiaData'", RecyclerView.class);
    target.mRecyZuixinData = Utils.findRequiredViewAsType(source, R.id.recy_zuixin_data, "field 'mRecyZuixinData'", RecyclerView.class);
    target.mRecyZhuantiData = Utils.findRequiredViewAsType(source, R.id.recy_zhuanti_data, "field 'mRecyZhuantiData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_btn_all, "field 'imgBtnAll' and method 'onViewClicked'");
    target.imgBtnAll = Utils.castView(view, R.id.img_btn_all, "field 'imgBtnAll'", ImageView.class);
    imgBtnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGrid_Data = Utils.findRequiredViewAsType(source, R.id.grid_data, "field 'mGrid_Data'", GridHorizontalView.class);
    target.mRecyHotFlag = Utils.findRequiredViewAsType(source, R.id.recy_hot_flag, "field 'mRecyHotFlag'", RecyclerView.class);
    target.mRecyTeacher = Utils.findRequiredViewAsType(source, R.id.recy_teacher, "field 'mRecyTeacher'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_btn_show_all_teacher, "field 'imgBtnShowAllTeacher' and method 'onViewClicked'");
    target.imgBtnShowAllTeacher = Utils.castView(view, R.id.img_btn_show_all_teacher, "field 'imgBtnShowAllTeacher'", ImageView.class);
    imgBtnShowAllTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linNfContent = Utils.findRequiredViewAsType(source, R.id.lin_nf_content, "field 'linNfContent'", LinearLayout.class);
    // Here the layout ids and field names do not match (rl_2 goes to musicModule, rl_5 to
    // bookModule, and so on). The binding follows the id, so renaming either side means keeping
    // the other in step.
    target.musicModule = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'musicModule'", RelativeLayout.class);
    target.bookModule = Utils.findRequiredViewAsType(source, R.id.rl_5, "field 'bookModule'", RelativeLayout.class);
    target.teacherModule = Utils.findRequiredViewAsType(source, R.id.rl_7, "field 'teacherModule'", RelativeLayout.class);
    target.hotFlagModule = Utils.findRequiredViewAsType(source, R.id.rl_6, "field 'hotFlagModule'", RelativeLayout.class);
    target.timeModule = Utils.findRequiredViewAsType(source, R.id.rl_mainfei_huodong, "field 'timeModule'", RelativeLayout.class);
    target.newModule = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'newModule'", RelativeLayout.class);
    target.zhuantiModule = Utils.findRequiredViewAsType(source, R.id.rl_5_1, "field 'zhuantiModule'", RelativeLayout.class);
    target.xianxiaModule = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'xianxiaModule'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The id is tv_btn_search while the field is tvBtnSeatch; the quoted field name only appears
    // in error messages.
    view = Utils.findRequiredView(source, R.id.tv_btn_search, "field 'tvBtnSeatch' and method 'onViewClicked'");
    target.tvBtnSeatch = Utils.castView(view, R.id.tv_btn_search, "field 'tvBtnSeatch'", TextView.class);
    tvBtnSeatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so a view of any type under this id is accepted.
    target.viewNewMessage = Utils.findRequiredView(source, R.id.view_new_message, "field 'viewNewMessage'");
    target.unknownModule = Utils.findRequiredViewAsType(source, R.id.rl_8, "field 'unknownModule'", RelativeLayout.class);
    target.mUnknownRV = Utils.findRequiredViewAsType(source, R.id.recy_home_new_unknown, "field 'mUnknownRV'", RecyclerView.class);
    // This view only gets a listener; no fragment field receives it. The private field is
    // therefore the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.img_btn_show_all_zuixin, "method 'onViewClicked'");
    imgBtnShowAllZuixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding instance.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared. A second call then sees null
    // and throws, while the rest of this call can still reach the fragment.
    MainClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the fragment's hold on the old view hierarchy; any later read
    // of them in the fragment gets null.
    target.imgMessage = null;
    target.mBanner = null;
    target.mRecyMainMenu = null;
    target.imgGuanggao = null;
    target.tvHuodongTitle = null;
    target.tvTimeH = null;
    target.tvTimeM = null;
    target.tvTimeS = null;
    target.tvBtnYuyue = null;
    target.imgBtnShouting = null;
    target.mRecyMusicData = null;
    target.imgBtnShowAll = null;
    target.tvBtnMove = null;
    target.recyXianxiaData = null;
    target.mRecyZuixinData = null;
    target.mRecyZhuantiData = null;
    target.imgBtnAll = null;
    target.mGrid_Data = null;
    target.mRecyHotFlag = null;
    target.mRecyTeacher = null;
    target.imgBtnShowAllTeacher = null;
    target.linNfContent = null;
    target.musicModule = null;
    target.bookModule = null;
    target.teacherModule = null;
    target.hotFlagModule = null;
    target.timeModule = null;
    target.newModule = null;
    target.zhuantiModule = null;
    target.xianxiaModule = null;
    target.refreshLayout = null;
    target.tvBtnSeatch = null;
    target.viewNewMessage = null;
    target.unknownModule = null;
    target.mUnknownRV = null;

    // Each listener captures the fragment, so removing it cuts the link from the views back to the
    // fragment. Each private field is then cleared as well.
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    imgGuanggaoView.setOnClickListener(null);
    imgGuanggaoView = null;
    tvBtnYuyueView.setOnClickListener(null);
    tvBtnYuyueView = null;
    imgBtnShoutingView.setOnClickListener(null);
    imgBtnShoutingView = null;
    imgBtnShowAllView.setOnClickListener(null);
    imgBtnShowAllView = null;
    tvBtnMoveView.setOnClickListener(null);
    tvBtnMoveView = null;
    imgBtnAllView.setOnClickListener(null);
    imgBtnAllView = null;
    imgBtnShowAllTeacherView.setOnClickListener(null);
    imgBtnShowAllTeacherView = null;
    tvBtnSeatchView.setOnClickListener(null);
    tvBtnSeatchView = null;
    imgBtnShowAllZuixinView.setOnClickListener(null);
    imgBtnShowAllZuixinView = null;
  }
}
