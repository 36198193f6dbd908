/*
 * Fills a QuestionActivity's fields from its layout: an icon, a name, a RecyclerView, the back
 * image, two title-bar texts and a ScoreBoardView are looked up under a root view. Only the back
 * image gets a listener, and it calls the activity's no-argument onViewClicked(). The binding
 * keeps that one view so unbind() can detach it after nulling every field, and unbind() throws if
 * called twice. Everything here runs on the UI thread.
 */
package www.zhongou.org.cn.activity.home.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.view.ScoreBoardView;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View imgFinishView;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // The decor view is searched, so the activity's layout must already be installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup both requires the view and casts it to ImageView, and it throws if either
    // step fails.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // Debouncing keeps a double tap from calling onViewClicked() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument because this is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    // The cast is to the app's own ScoreBoardView, so the layout element with this id must be that
    // type.
    target.screView = Utils.findRequiredViewAsType(source, R.id.scre_view, "field 'screView'", ScoreBoardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.recyData = null;
    target.imgFinish = null;
    target.tvBarTitle = null;
    target.tvBarMove = null;
    target.screView = null;

    // Removing the listener drops the reference it holds to the activity.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
  }
}
