/*
 * Assigns six views of VideoContentActivity, including a JzvdStd player and a CircleImageView, to
 * its fields when constructed, and nulls them on unbind. Construction throws, naming the field, if
 * any id is absent or its view is not of the requested class, for example a plain view where
 * JzvdStd is expected.
 */
package www.zhongou.org.cn.activity.discover;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import de.hdodenhof.circleimageview.CircleImageView;

import www.zhongou.org.cn.R;

/**
 * Binds VideoContentActivity's player, author row and text; there are no click handlers.
 */
public class VideoContentActivity_ViewBinding implements Unbinder {
  private VideoContentActivity target;

  @UiThread
  public VideoContentActivity_ViewBinding(VideoContentActivity target) {
    // Searches the whole window from the decor view, so call this after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoContentActivity_ViewBinding(VideoContentActivity target, View source) {
    this.target = target;

    target.videJz = Utils.findRequiredViewAsType(source, R.id.vide_jz, "field 'videJz'", JzvdStd.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoContentActivity target = this.target;
    // Clearing target before the fields means a repeated unbind trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videJz = null;
    target.root = null;
    target.rlBottom = null;
    target.imgIcon = null;
    target.tvUserName = null;
    target.tvContent = null;
  }
}
