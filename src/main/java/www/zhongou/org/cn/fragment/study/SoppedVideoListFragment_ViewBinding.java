/*
 * Binds the XRecyclerView with id recy_data into the fragment's recyData field at view creation,
 * and clears that field again on unbind.
 */
package www.zhongou.org.cn.fragment.study;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import www.zhongou.org.cn.R;

public class SoppedVideoListFragment_ViewBinding implements Unbinder {
  private SoppedVideoListFragment target;

  public SoppedVideoListFragment_ViewBinding(SoppedVideoListFragment target, View source) {
    this.target = target;

    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SoppedVideoListFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyData = null;
  }
}
