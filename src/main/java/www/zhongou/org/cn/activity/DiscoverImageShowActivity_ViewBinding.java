/*
 * Resolves three views by id into DiscoverImageShowActivity's fields at construction and nulls
 * them on unbind. Any missing or wrongly typed view makes construction throw, and the field is
 * named in the message.
 */
package www.zhongou.org.cn.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

/**
 * Binds DiscoverImageShowActivity's pager, root and "n/m" label; there are no click handlers.
 */
public class DiscoverImageShowActivity_ViewBinding implements Unbinder {
  private DiscoverImageShowActivity target;

  @UiThread
  public DiscoverImageShowActivity_ViewBinding(DiscoverImageShowActivity target) {
    // Delegates with the decor view, so the activity's content must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverImageShowActivity_ViewBinding(DiscoverImageShowActivity target, View source) {
    this.target = target;

    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoverImageShowActivity target = this.target;
    // Since target is cleared on the next line, only the first unbind passes this check, and a
    // repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.root = null;
    target.tvPosition = null;
  }
}
