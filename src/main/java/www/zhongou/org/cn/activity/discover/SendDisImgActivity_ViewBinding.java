/*
 * Connects SendDisImgActivity to its layout by looking up each view by id, casting it to its field
 * type and storing it in the activity's field. Three of the views, the finish button, the
 * title-bar image and the add-tag button, also get debouncing click listeners that all call the
 * activity's onViewClicked. References to those three views are kept so that unbind can later
 * remove their listeners and null out every field. Calling unbind a second time throws.
 */
package www.zhongou.org.cn.activity.discover;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class SendDisImgActivity_ViewBinding implements Unbinder {
  private SendDisImgActivity target;

  /**
   * These three fields keep the clickable views only so that unbind can detach their listeners.
   */
  private View imgFinishView;

  private View imgBarImgView;

  private View imgBtnAddFlagView;

  /**
   * Without a given root, views are searched from the activity window's decor view.
   */
  public SendDisImgActivity_ViewBinding(SendDisImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendDisImgActivity_ViewBinding(final SendDisImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the message names the field
    // and method affected.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // Routes the click to onViewClicked, which decides what to do from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_img, "field 'imgBarImg' and method 'onViewClicked'");
    target.imgBarImg = Utils.castView(view, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    imgBarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvTextSize = Utils.findRequiredViewAsType(source, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", GridView.class);
    target.recyFlag = Utils.findRequiredViewAsType(source, R.id.recy_flag, "field 'recyFlag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_btn_addFlag, "field 'imgBtnAddFlag' and method 'onViewClicked'");
    target.imgBtnAddFlag = Utils.castView(view, R.id.img_btn_addFlag, "field 'imgBtnAddFlag'", ImageView.class);
    imgBtnAddFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBtnGotoFlag = Utils.findRequiredViewAsType(source, R.id.img_btn_goto_flag, "field 'imgBtnGotoFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    SendDisImgActivity target = this.target;
    // target is cleared on the first call, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.imgBarImg = null;
    target.editContent = null;
    target.tvTextSize = null;
    target.imgContent = null;
    target.recyFlag = null;
    target.imgBtnAddFlag = null;
    target.imgBtnGotoFlag = null;

    // The listeners are removed so that the views no longer call into the unbound activity.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    imgBarImgView.setOnClickListener(null);
    imgBarImgView = null;
    imgBtnAddFlagView.setOnClickListener(null);
    imgBtnAddFlagView = null;
  }
}
