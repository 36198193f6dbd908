/*
 * Connects MyCollectionFragment's view fields to views in its inflated layout by id, as required
 * views of a fixed type, and nulls them again in unbind. A second unbind throws because the target
 * has already been cleared.
 */
package www.zhongou.org.cn.fragment.self;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import www.zhongou.org.cn.R;

public class MyCollectionFragment_ViewBinding implements Unbinder {
  private MyCollectionFragment target;

  @UiThread
  public MyCollectionFragment_ViewBinding(MyCollectionFragment target, View source) {
    this.target = target;

    target.noCollected = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'noCollected'", RelativeLayout.class);
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noCollected = null;
    target.rcl = null;
  }
}
