/*
 * Connects ZhengshuFragment's recyclerView and rlNodata fields to views in its inflated layout by
 * id, as required views of a fixed type, and nulls them again in unbind. A second unbind throws
 * because the target has already been cleared.
 */
package www.zhongou.org.cn.fragment.self;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class ZhengshuFragment_ViewBinding implements Unbinder {
  private ZhengshuFragment target;

  @UiThread
  public ZhengshuFragment_ViewBinding(ZhengshuFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyclerView'", RecyclerView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhengshuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlNodata = null;
  }
}
