/*
 * Fills TeamListActivity's title bar, two RecyclerViews, NavView and empty-state fields from a
 * root view. Taps on img_finish and img_btn_xiala both reach onClick(View) with the tapped view,
 * so that method tells them apart by that view. Every lookup is required and typed, so the layout
 * must contain each id with a matching view class. unbind nulls every field and detaches both
 * listeners.
 */
package www.zhongou.org.cn.activity.self;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.view.NavView;

/**
 * Binds TeamListActivity's title bar, both member lists, the letter index and the empty states
 * and routes clicks on img_btn_xiala and img_finish to onClick; unbind releases them.
 */
public class TeamListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind. A second unbind throws because of that null.
   */
  private TeamListActivity target;

  /**
   * These two views carry listeners and are kept here so unbind can detach them after the
   * activity's fields are nulled.
   */
  private View imgBtnXialaView;
  private View imgFinishView;

  public TeamListActivity_ViewBinding(TeamListActivity target) {
    // The window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public TeamListActivity_ViewBinding(final TeamListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_finish is missing or is not an ImageView. The description text names the field
    // and the handler.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    // The img_btn_xiala image is the second click source and calls the same onClick as the close
    // button.
    view = Utils.findRequiredView(source, R.id.img_btn_xiala, "field 'imgBtnXiala' and method 'onClick'");
    target.imgBtnXiala = Utils.castView(view, R.id.img_btn_xiala, "field 'imgBtnXiala'", ImageView.class);
    imgBtnXialaView = view;
    // The debouncing listener ignores repeat taps until it resets, so a double tap triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    // recy_keyuan and rec_kezhang are bound to two separate RecyclerView fields. Both ids must
    // exist.
    target.recyKeyuan = Utils.findRequiredViewAsType(source, R.id.recy_keyuan, "field 'recyKeyuan'", RecyclerView.class);
    // The cast requires the view under nav to be a NavView, or binding throws here.
    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavView.class);
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    // The empty-state image is only stored. The binding does not show or hide it.
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.recKezhang = Utils.findRequiredViewAsType(source, R.id.rec_kezhang, "field 'recKezhang'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeamListActivity target = this.target;
    // Cleared before the fields so a repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled. The activity must not use them after unbind.
    target.imgFinish = null;
    target.tvBarTitle = null;
    target.imgBtnXiala = null;
    target.tvBarMove = null;
    target.recyKeyuan = null;
    target.nav = null;
    target.imgBarImg = null;
    target.imgNoData = null;
    target.tvImgSend = null;
    target.recKezhang = null;
    target.tv1 = null;
    target.tv2 = null;
    target.root = null;
    target.rlTitleBar = null;

    // The listeners are detached through the saved views, because the activity's fields are
    // already null.
    imgBtnXialaView.setOnClickListener(null);
    imgBtnXialaView = null;
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
  }
}
