/*
 * Binds the TabLayout with id tab and the ViewPager with id vip into the fragment's mTab and vip
 * fields, and sets both to null on unbind.
 */
package www.zhongou.org.cn.fragment.type;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import www.zhongou.org.cn.R;

public class SortCommonFragment_ViewBinding implements Unbinder {
  private SortCommonFragment target;

  public SortCommonFragment_ViewBinding(SortCommonFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SortCommonFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call clears the target
    // reference before nulling the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.vip = null;
  }
}
