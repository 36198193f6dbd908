/*
 * Connects SendDisVideoActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each view by id, casts it and stores it on the activity; the five
 * clickable views also get a debouncing listener that forwards to onViewClicked, and they are kept
 * here so unbind can detach them. unbind clears both the activity's fields and the listeners, and
 * it may run only once.
 */
package www.zhongou.org.cn.activity.discover;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.view.RoundImageView;

public class SendDisVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SendDisVideoActivity target;

  /**
   * Each clickable view is held here separately because unbind nulls the activity's fields before
   * it removes the listeners.
   */
  private View viewImgFinish;

  private View viewImgBarImg;

  private View viewImgBtnEdit;

  private View viewImgVideoAdd;

  private View viewImgBtnCha;

  /**
   * Binds against the window's decor view, so every id is searched across the activity's whole
   * view tree.
   */
  public SendDisVideoActivity_ViewBinding(SendDisVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendDisVideoActivity_ViewBinding(final SendDisVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, naming
    // both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    viewImgFinish = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // handled it, so a quick double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_img, "field 'imgBarImg' and method 'onViewClicked'");
    target.imgBarImg = Utils.castView(view, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    viewImgBarImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_edit, "field 'imgBtnEdit' and method 'onViewClicked'");
    target.imgBtnEdit = Utils.castView(view, R.id.img_btn_edit, "field 'imgBtnEdit'", ImageView.class);
    viewImgBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvTextSize = Utils.findRequiredViewAsType(source, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_video_add, "field 'imgVideoAdd' and method 'onViewClicked'");
    target.imgVideoAdd = Utils.castView(view, R.id.img_video_add, "field 'imgVideoAdd'", RoundImageView.class);
    viewImgVideoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_cha, "field 'imgBtnCha' and method 'onViewClicked'");
    target.imgBtnCha = Utils.castView(view, R.id.img_btn_cha, "field 'imgBtnCha'", ImageView.class);
    viewImgBtnCha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SendDisVideoActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.imgBarImg = null;
    target.imgBtnEdit = null;
    target.editContent = null;
    target.tvTextSize = null;
    target.imgVideoAdd = null;
    target.imgBtnCha = null;
    target.tvShowTime = null;
    target.rl_1 = null;

    // Removing the listeners means these views no longer hold callbacks into the activity.
    viewImgFinish.setOnClickListener(null);
    viewImgFinish = null;
    viewImgBarImg.setOnClickListener(null);
    viewImgBarImg = null;
    viewImgBtnEdit.setOnClickListener(null);
    viewImgBtnEdit = null;
    viewImgVideoAdd.setOnClickListener(null);
    viewImgVideoAdd = null;
    viewImgBtnCha.setOnClickListener(null);
    viewImgBtnCha = null;
  }
}
