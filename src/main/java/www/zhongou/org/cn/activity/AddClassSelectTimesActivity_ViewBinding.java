/*
 * Binds the views and click handlers declared in AddClassSelectTimesActivity and releases them
 * again in unbind. The constructor looks up every annotated view under the source root and assigns
 * it to the activity's field. It also hooks the three clickable views to the activity's handlers.
 * unbind must run after the constructor and only once, since it nulls those fields and detaches
 * the listeners.
 */
package www.zhongou.org.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class AddClassSelectTimesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddClassSelectTimesActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View imgFinishView;

  private View rlSelectStartTimeView;

  private View rlSelectEndTimeView;

  public AddClassSelectTimesActivity_ViewBinding(AddClassSelectTimesActivity target) {
    // Using the window's decor view as the root means every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddClassSelectTimesActivity_ViewBinding(final AddClassSelectTimesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.imgGoto = Utils.findRequiredViewAsType(source, R.id.img_goto, "field 'imgGoto'", ImageView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    // Both time rows route to the same onCLick, which receives the clicked view and tells the rows
    // apart by its id.
    view = Utils.findRequiredView(source, R.id.rl_select_start_time, "field 'rlSelectStartTime' and method 'onCLick'");
    target.rlSelectStartTime = Utils.castView(view, R.id.rl_select_start_time, "field 'rlSelectStartTime'", RelativeLayout.class);
    rlSelectStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.imgGoto1 = Utils.findRequiredViewAsType(source, R.id.img_goto1, "field 'imgGoto1'", ImageView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_end_time, "field 'rlSelectEndTime' and method 'onCLick'");
    target.rlSelectEndTime = Utils.castView(view, R.id.rl_select_end_time, "field 'rlSelectEndTime'", RelativeLayout.class);
    rlSelectEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddClassSelectTimesActivity target = this.target;
    // Fails fast on a repeated unbind instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.imgBarImg = null;
    target.tvImgSend = null;
    target.tvBarMove = null;
    target.rlTitleBar = null;
    target.view1 = null;
    target.imgGoto = null;
    target.tvTimeStart = null;
    target.rlSelectStartTime = null;
    target.view2 = null;
    target.imgGoto1 = null;
    target.tvTimeEnd = null;
    target.rlSelectEndTime = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    rlSelectStartTimeView.setOnClickListener(null);
    rlSelectStartTimeView = null;
    rlSelectEndTimeView.setOnClickListener(null);
    rlSelectEndTimeView = null;
  }
}
