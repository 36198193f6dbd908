/*
 * Links HospitalFragment's three view fields to their views in the inflated layout by id, and sets
 * them back to null on unbind.
 */
package www.zhongou.org.cn.fragment.flag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import www.zhongou.org.cn.R;

public class HospitalFragment_ViewBinding implements Unbinder {
  private HospitalFragment target;

  public HospitalFragment_ViewBinding(HospitalFragment target, View source) {
    this.target = target;

    // The lookup fails at once if the id is missing from the layout or has another view type. The
    // quoted field name appears in that error.
    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HospitalFragment target = this.target;
    // Clearing target makes a second unbind throw, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyData = null;
    target.imgNoData = null;
    target.rlNoData = null;
  }
}
