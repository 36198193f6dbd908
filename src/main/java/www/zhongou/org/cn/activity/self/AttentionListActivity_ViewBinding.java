/*
 * Fills AttentionListActivity's title bar, list and container fields from the views under a root
 * view. Taps on the close button are sent to onClick(), which takes no view argument. The list
 * view, the root layout and the empty-state layout are all required lookups, so the layout must
 * contain each of them.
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

/**
 * Binds AttentionListActivity's title bar, list and empty-state views and routes clicks on
 * img_finish to onClick; unbind releases them.
 */
public class AttentionListActivity_ViewBinding implements Unbinder {
  private AttentionListActivity target;

  /**
   * Saved so unbind can detach the close listener without relying on the activity's field.
   */
  private View imgFinishView;

  public AttentionListActivity_ViewBinding(AttentionListActivity target) {
    // Searches the whole decor view, so the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public AttentionListActivity_ViewBinding(final AttentionListActivity target, View source) {
    this.target = target;

    View view;
    // This uses a separate lookup and cast, unlike the AsType calls below, so the raw view can be
    // kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick gets no View, so this close button is the only view this binding routes into it.
        target.onClick();
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // Each AsType lookup throws if the id is missing or the view is not of the given class. A
    // failure leaves the fields assigned above it already set.
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AttentionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second call hits the check above.
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.imgBarImg = null;
    target.tvBarMove = null;
    target.tvImgSend = null;
    target.rlTitleBar = null;
    target.rcl = null;
    target.root = null;
    target.rlNodata = null;

    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
  }
}
