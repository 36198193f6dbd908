/*
 * Connects a MusicCatalogueActivity to its views. The constructor looks up each required view by
 * id in the source view and stores it in the matching activity field. For five clickable views it
 * also installs a listener that forwards to onViewClicked. unbind clears those fields and
 * listeners and can run only once, since it throws when the target is already cleared.
 */
package www.zhongou.org.cn.activity.home.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class MusicCatalogueActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MusicCatalogueActivity target;

  /**
   * Clickable views are kept here as well as in the activity fields, so unbind can still remove
   * their listeners after nulling those fields.
   */
  private View imgHeadView;

  private View imgFinishView;

  private View tvIntroduceView;

  private View tvJiageView;

  private View imgBtnBuyView;

  public MusicCatalogueActivity_ViewBinding(MusicCatalogueActivity target) {
    // The one-argument form binds against the window's decor view, so every id is searched for in
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MusicCatalogueActivity_ViewBinding(final MusicCatalogueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view
    // has another type, so the layout must contain every id bound here.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself, so
    // a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    tvIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiage, "field 'tvJiage' and method 'onViewClicked'");
    target.tvJiage = Utils.castView(view, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    tvJiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_buy, "field 'imgBtnBuy' and method 'onViewClicked'");
    target.imgBtnBuy = Utils.castView(view, R.id.img_btn_buy, "field 'imgBtnBuy'", ImageView.class);
    imgBtnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", RecyclerView.class);
    target.cardYigoumai = Utils.findRequiredViewAsType(source, R.id.card_yigoumai, "field 'cardYigoumai'", CardView.class);
    target.rlWeigoumai = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rlWeigoumai'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.tvJindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tvJindu'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicCatalogueActivity target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.imgHead = null;
    target.imgFinish = null;
    target.tvBarTitle = null;
    target.imgBarImg = null;
    target.tvIntroduce = null;
    target.tvJiage = null;
    target.imgBtnBuy = null;
    target.recyData = null;
    target.cardYigoumai = null;
    target.rlWeigoumai = null;
    target.progressBar = null;
    target.tvJindu = null;

    // Listeners are removed from the saved views because each anonymous listener holds the target;
    // otherwise the views would keep the activity reachable.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;
    tvJiageView.setOnClickListener(null);
    tvJiageView = null;
    imgBtnBuyView.setOnClickListener(null);
    imgBtnBuyView = null;
  }
}
