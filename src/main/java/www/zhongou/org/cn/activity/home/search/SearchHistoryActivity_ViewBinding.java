/*
 * Binds a SearchHistoryActivity to its layout: the search button, input field, back image, title
 * bar, FlowLayout and clear button are found under a root view and assigned to the activity's
 * fields. The three clickable views (search, back and clear) all go to one onViewClicked(View),
 * which receives the tapped view. Each clickable view is also held here so that unbind() can
 * remove its listener after nulling the activity's fields. Both the constructor and unbind()
 * expect the UI thread, and unbind() works only once.
 */
package www.zhongou.org.cn.activity.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.view.FlowLayout;

public class SearchHistoryActivity_ViewBinding implements Unbinder {
  private SearchHistoryActivity target;

  private View tvBtnSearchView;

  private View imgFinishView;

  private View imgBtnClearView;

  @UiThread
  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target) {
    // The decor view is the search root, which requires the content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHistoryActivity_ViewBinding(final SearchHistoryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id raises an exception at bind time that names the field and handler from this
    // string, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_btn_search, "field 'tvBtnSearch' and method 'onViewClicked'");
    target.tvBtnSearch = Utils.castView(view, R.id.tv_btn_search, "field 'tvBtnSearch'", TextView.class);
    tvBtnSearchView = view;
    // Taps are debounced, so a burst of clicks on search delivers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This plain lookup attaches no listener, so only the activity uses the field afterwards.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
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
    // The cast is to the app's own FlowLayout, so the layout element must be that class or a
    // subclass of it, or binding fails.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    // The clear button is the third view that shares the same click handler.
    view = Utils.findRequiredView(source, R.id.img_btn_clear, "field 'imgBtnClear' and method 'onViewClicked'");
    target.imgBtnClear = Utils.castView(view, R.id.img_btn_clear, "field 'imgBtnClear'", ImageView.class);
    imgBtnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler sees the clear button itself as p0, which is how it tells this tap apart
        // from search and back.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryActivity target = this.target;
    // Once target is null, the bindings are gone and another unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnSearch = null;
    target.editContent = null;
    target.imgFinish = null;
    target.rlTitleBar = null;
    target.flowLayout = null;
    target.imgBtnClear = null;

    // Each stored view drops its listener and is then forgotten, so none of the three keeps the
    // activity alive.
    tvBtnSearchView.setOnClickListener(null);
    tvBtnSearchView = null;
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    imgBtnClearView.setOnClickListener(null);
    imgBtnClearView = null;
  }
}
