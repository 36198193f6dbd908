/*
 * Assigns MainActFragment's header, banner, refresh layout, list and empty-image fields from the
 * inflated layout and wires three debounced click listeners to the fragment. Each clickable view
 * is kept in its own field so unbind() can detach exactly that listener. unbind() nulls the
 * fragment's fields first, then clears the listeners, and may run only once.
 */
package www.zhongou.org.cn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import www.zhongou.org.cn.R;

/**
 * Binds MainActFragment's views; img_message, img_gps and tv_btn_search each have their own
 * click method.
 */
public class MainActFragment_ViewBinding implements Unbinder {
  private MainActFragment target;

  /**
   * Held only so that unbind() can remove the listener from this exact view.
   */
  private View imgMessageClickView;

  private View imgGpsClickView;

  private View tvBtnSearchClickView;

  @UiThread
  public MainActFragment_ViewBinding(final MainActFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent, so the layout must contain every
    // bound id.
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    imgMessageClickView = view;
    // The listener is debounced, so a rapid double tap does not call onClick() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gps, "field 'imgGps' and method 'onViewGpsClicked'");
    target.imgGps = Utils.castView(view, R.id.img_gps, "field 'imgGps'", ImageView.class);
    imgGpsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewGpsClicked();
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tvGpsName = Utils.findRequiredViewAsType(source, R.id.tv_gps_name, "field 'tvGpsName'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_search, "field 'tvBtnSearch' and method 'onViewClicked'");
    target.tvBtnSearch = Utils.castView(view, R.id.tv_btn_search, "field 'tvBtnSearch'", TextView.class);
    tvBtnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgNodata = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActFragment target = this.target;
    // Unbinding is allowed once; a second call fails because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMessage = null;
    target.imgGps = null;
    target.tvGpsName = null;
    target.banner = null;
    target.refreshLayout = null;
    target.recyData = null;
    target.tvBtnSearch = null;
    target.imgNodata = null;

    // Detaching the listeners stops these views from holding the fragment captured by each
    // listener.
    imgMessageClickView.setOnClickListener(null);
    imgMessageClickView = null;
    imgGpsClickView.setOnClickListener(null);
    imgGpsClickView = null;
    tvBtnSearchClickView.setOnClickListener(null);
    tvBtnSearchClickView = null;
  }
}
