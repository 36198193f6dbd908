/*
 * Fills the five view fields of FlagSelectActivity and sends clicks on the close image to its
 * onViewClicked method. One constructor searches the window's decor view and the other searches
 * any given root. unbind clears the fields and the listener and throws if called a second time.
 */
package www.zhongou.org.cn.activity.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class FlagSelectActivity_ViewBinding implements Unbinder {
  private FlagSelectActivity target;

  private View imgFinishClickView;

  public FlagSelectActivity_ViewBinding(FlagSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlagSelectActivity_ViewBinding(final FlagSelectActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup supplies both the field and the view whose listener unbind must later
    // remove.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so it can only serve this one view.
        target.onViewClicked();
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    target.gridSelect = Utils.findRequiredViewAsType(source, R.id.grid_select, "field 'gridSelect'", RecyclerView.class);
    target.gridFlag = Utils.findRequiredViewAsType(source, R.id.grid_flag, "field 'gridFlag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlagSelectActivity target = this.target;
    // The target was cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.imgBarImg = null;
    target.gridSelect = null;
    target.gridFlag = null;

    // Detaching the listener releases the anonymous listener that captures target.
    imgFinishClickView.setOnClickListener(null);
    imgFinishClickView = null;
  }
}
