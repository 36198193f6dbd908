/*
 * Binds and releases the six views of a ClassContentVideoListAdapter.ViewHolder. The constructor
 * looks up each view by id in the item view and stores it in the holder's matching field, and
 * unbind nulls those fields. Utils.findRequiredViewAsType throws if a view is missing or has the
 * wrong type, naming the field in its message.
 */
package www.zhongou.org.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class ClassContentVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassContentVideoListAdapter.ViewHolder target;

  public ClassContentVideoListAdapter$ViewHolder_ViewBinding(ClassContentVideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'imgLock'", ImageView.class);
    target.imgVideoStart = Utils.findRequiredViewAsType(source, R.id.img_video_start, "field 'imgVideoStart'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    target.tvAuditionTime = Utils.findRequiredViewAsType(source, R.id.tv_audition_time, "field 'tvAuditionTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassContentVideoListAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLock = null;
    target.imgVideoStart = null;
    target.tvNum = null;
    target.tvClassName = null;
    target.tvClassTime = null;
    target.tvAuditionTime = null;
  }
}
