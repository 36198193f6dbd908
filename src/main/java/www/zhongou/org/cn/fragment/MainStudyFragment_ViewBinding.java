/*
 * Connects MainStudyFragment's fields to the views found by id in the inflated layout. It also
 * routes clicks on three of those views to the fragment's onClick. The constructor does all
 * binding at once. unbind undoes it and may run only once.
 */
package www.zhongou.org.cn.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import www.zhongou.org.cn.R;

public class MainStudyFragment_ViewBinding implements Unbinder {
  private MainStudyFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View shoppedClick, linBtnDatiClick, linBtnStudyClick;

  public MainStudyFragment_ViewBinding(final MainStudyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from source; castView then
    // checks the type before assigning.
    view = Utils.findRequiredView(source, R.id.shopped, "field 'shopped' and method 'onClick'");
    target.shopped = Utils.castView(view, R.id.shopped, "field 'shopped'", TextView.class);
    shoppedClick = view;
    // The debouncing listener forwards the click through doClick. All three listeners call the
    // same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.study = Utils.findRequiredViewAsType(source, R.id.study, "field 'study'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.studyTime = Utils.findRequiredViewAsType(source, R.id.study_time, "field 'studyTime'", RelativeLayout.class);
    target.studySort = Utils.findRequiredViewAsType(source, R.id.study_sort, "field 'studySort'", LinearLayout.class);
    target.tvHis = Utils.findRequiredViewAsType(source, R.id.tv_his, "field 'tvHis'", TextView.class);
    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", XRecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.lin_btn_dati, "field 'linBtnDati' and method 'onClick'");
    target.linBtnDati = Utils.castView(view, R.id.lin_btn_dati, "field 'linBtnDati'", LinearLayout.class);
    linBtnDatiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_btn_study, "field 'linBtnStudy' and method 'onClick'");
    target.linBtnStudy = Utils.castView(view, R.id.lin_btn_study, "field 'linBtnStudy'", LinearLayout.class);
    linBtnStudyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainStudyFragment target = this.target;
    // A second unbind throws. The target reference is cleared first, so the binding counts as
    // unbound from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment stops holding its views; MainStudyFragment.onError checks
    // recyData for null for this reason.
    target.shopped = null;
    target.title = null;
    target.study = null;
    target.tvTime = null;
    target.studyTime = null;
    target.studySort = null;
    target.tvHis = null;
    target.recyData = null;
    target.linNoData = null;

    target.linBtnDati = null;
    target.linBtnStudy = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous click
    // listeners.
    shoppedClick.setOnClickListener(null);
    shoppedClick = null;
    linBtnDatiClick.setOnClickListener(null);
    linBtnDatiClick = null;
    linBtnStudyClick.setOnClickListener(null);
    linBtnStudyClick = null;
  }
}
