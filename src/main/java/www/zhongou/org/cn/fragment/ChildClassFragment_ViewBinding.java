/*
 * Looks up the list and empty-state views in the fragment's layout and assigns them to its fields;
 * unbind() clears them again.
 */
package www.zhongou.org.cn.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import www.zhongou.org.cn.R;

public class ChildClassFragment_ViewBinding implements Unbinder {
  private ChildClassFragment target;

  public ChildClassFragment_ViewBinding(ChildClassFragment target, View source) {
    this.target = target;

    // A required lookup: a missing id or wrong view type fails here at bind time instead of later
    // as a null field.
    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", XRecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChildClassFragment target = this.target;
    // A second unbind() call fails because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyData = null;
    target.rlNoData = null;
  }
}
