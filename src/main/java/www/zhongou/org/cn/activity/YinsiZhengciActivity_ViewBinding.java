/*
 * Finds YinsiZhengciActivity's title bar pieces, root layout, content label and WebView and
 * assigns them to its fields, then hooks the close icon to the activity's onCLick() through a
 * debouncing listener. Lookups happen in the order written, and the first missing or mistyped id
 * throws before any later field is set. unbind nulls every field and strips the icon's listener,
 * and only the first call succeeds.
 */
package www.zhongou.org.cn.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class YinsiZhengciActivity_ViewBinding implements Unbinder {
  private YinsiZhengciActivity target;

  private View imgFinishView;

  @UiThread
  public YinsiZhengciActivity_ViewBinding(YinsiZhengciActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinsiZhengciActivity_ViewBinding(final YinsiZhengciActivity target, View source) {
    this.target = target;

    View view;
    target.imgBarImg = Utils.findRequiredViewAsType(source, R.id.img_bar_img, "field 'imgBarImg'", ImageView.class);
    target.tvImgSend = Utils.findRequiredViewAsType(source, R.id.tv_img_send, "field 'tvImgSend'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarMove = Utils.findRequiredViewAsType(source, R.id.tv_bar_move, "field 'tvBarMove'", TextView.class);
    // The lookup message names onCLick exactly as the activity spells it, so a missing img_finish
    // reports both the field and that method.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onCLick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Called without the view; in this binding only img_finish reaches onCLick.
        target.onCLick();
      }
    });
  }

  @Override
  public void unbind() {
    YinsiZhengciActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBarImg = null;
    target.tvImgSend = null;
    target.rlTitleBar = null;
    target.root = null;
    target.tvContent = null;
    target.webView = null;
    target.tvBarTitle = null;
    target.tvBarMove = null;
    target.imgFinish = null;

    // Removing the listener releases the activity captured by the anonymous listener above.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
  }
}
