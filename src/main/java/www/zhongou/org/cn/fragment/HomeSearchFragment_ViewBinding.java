/*
 * Connects HomeSearchFragment's recyData field to the view with id recy_data and clears that field
 * again on unbind.
 */
package www.zhongou.org.cn.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class HomeSearchFragment_ViewBinding implements Unbinder {
  private HomeSearchFragment target;

  public HomeSearchFragment_ViewBinding(HomeSearchFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSearchFragment target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyData = null;
  }
}
