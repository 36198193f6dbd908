/*
 * Connects a SearchActivity to its layout: the search button, tab strip, pager, back image, title
 * bar and input field are looked up under a root view and written into the activity's fields. Both
 * clickable views report to the same onViewClicked(View), which gets the tapped view so it can
 * tell the two apart. The binding holds the two clickable views until unbind(), which nulls the
 * activity's fields first and then detaches the listeners. Binding and unbinding run on the UI
 * thread, and unbind() is a one-time call.
 */
package www.zhongou.org.cn.activity.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import www.zhongou.org.cn.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvBtnSearchView;

  private View imgFinishView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searching the decor view means setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, binding stops with an exception whose message names tvBtnSearch
    // and onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_btn_search, "field 'tvBtnSearch' and method 'onViewClicked'");
    target.tvBtnSearch = Utils.castView(view, R.id.tv_btn_search, "field 'tvBtnSearch'", TextView.class);
    tvBtnSearchView = view;
    // Repeat clicks arriving in quick succession are debounced before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed here is the one that was tapped, so the handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    // The local view variable is reused, and the earlier view is already kept in tvBtnSearchView,
    // so nothing is lost by overwriting it.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A cleared target marks bindings that are already released, so a repeat unbind() throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnSearch = null;
    target.tabLayout = null;
    target.viewPage = null;
    target.imgFinish = null;
    target.rlTitleBar = null;
    target.editContent = null;

    // Dropping both listeners breaks the link from the views back to the activity that the
    // anonymous listeners hold.
    tvBtnSearchView.setOnClickListener(null);
    tvBtnSearchView = null;
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
  }
}
