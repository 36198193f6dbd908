/*
 * Fills and clears the three view fields of ZhuantiListFragment. The constructor looks up each
 * view by id in the inflated layout and casts it to the field's type. unbind sets the fields back
 * to null and drops its fragment reference, so a second call throws instead of running twice.
 */
package www.zhongou.org.cn.fragment.zhuanti;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import www.zhongou.org.cn.R;

public class ZhuantiListFragment_ViewBinding implements Unbinder {
  private ZhuantiListFragment target;

  public ZhuantiListFragment_ViewBinding(ZhuantiListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has a different type.
    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZhuantiListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyData = null;
    target.imgNoData = null;
    target.rlNoData = null;
  }
}
