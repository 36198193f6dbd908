/*
 * Attaches InvitesActivity's views to its fields and routes clicks. The constructor finds each
 * required view by id in the source view, casts it, and assigns it to the target field. It also
 * hooks img_finish and img_btn_save to target.onViewClicked. unbind undoes this by nulling every
 * field and detaching both listeners, and it throws if called twice.
 */
package www.zhongou.org.cn.activity.self;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.view.RoundImageView;

public class InvitesActivity_ViewBinding implements Unbinder {
  private InvitesActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View imgFinishView;

  private View imgBtnSaveView;

  public InvitesActivity_ViewBinding(InvitesActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public InvitesActivity_ViewBinding(final InvitesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // The debouncing listener drops further clicks that arrive before the current one is settled,
    // so rapid taps do not start several saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.imgYaoqinghan = Utils.findRequiredViewAsType(source, R.id.img_yaoqinghan, "field 'imgYaoqinghan'", ImageView.class);
    target.imgYaoqinghanXia = Utils.findRequiredViewAsType(source, R.id.img_yaoqinghan_xia, "field 'imgYaoqinghanXia'", ImageView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.img_btn_save, "field 'imgBtnSave' and method 'onViewClicked'");
    target.imgBtnSave = Utils.castView(view, R.id.img_btn_save, "field 'imgBtnSave'", ImageView.class);
    imgBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitesActivity target = this.target;
    // target is cleared after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.tvImgSend = null;
    target.tvBarMove = null;
    target.rlTitleBar = null;
    target.tvAppName = null;
    target.imgYaoqinghan = null;
    target.imgYaoqinghanXia = null;
    target.imgContent = null;
    target.imgBtnSave = null;

    // Detaching listeners stops the views from keeping a reference to the activity.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    imgBtnSaveView.setOnClickListener(null);
    imgBtnSaveView = null;
  }
}
