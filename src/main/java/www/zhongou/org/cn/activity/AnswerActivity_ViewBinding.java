/*
 * Binds AnswerActivity's views from its layout and releases them in unbind. Only the back arrow
 * gets a click listener, which calls onViewClicked; the other four views are just looked up and
 * assigned.
 */
package www.zhongou.org.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  /**
   * Kept so unbind can detach the back arrow's listener.
   */
  private View imgFinishView;

  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
    target.tvBtnSuccess = Utils.findRequiredViewAsType(source, R.id.tv_btn_success, "field 'tvBtnSuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.viewPage = null;
    target.tvPageNum = null;
    target.tvBtnSuccess = null;

    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
  }
}
