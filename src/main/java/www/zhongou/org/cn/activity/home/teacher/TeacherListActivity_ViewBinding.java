/*
 * Binds a TeacherListActivity's back image, title text and XRecyclerView from a root view into the
 * activity's fields. Back-image clicks go to onViewClicked() with no argument. The binding holds
 * the back image until unbind() clears the fields and detaches the listener, and unbind() may run
 * only once, on the UI thread.
 */
package www.zhongou.org.cn.activity.home.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class TeacherListActivity_ViewBinding implements Unbinder {
  private TeacherListActivity target;

  private View imgFinishView;

  @UiThread
  public TeacherListActivity_ViewBinding(TeacherListActivity target) {
    // The window decor view is used as the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherListActivity_ViewBinding(final TeacherListActivity target, View source) {
    this.target = target;

    View view;
    // If img_finish is missing, binding throws with a message built from this description.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // A debounced listener turns a burst of taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    // The layout must hold an XRecyclerView, not just a plain RecyclerView, for this cast to pass.
    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListActivity target = this.target;
    // Calling unbind() again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.recyData = null;

    // Detaching the listener breaks the view's hold on the activity.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
  }
}
