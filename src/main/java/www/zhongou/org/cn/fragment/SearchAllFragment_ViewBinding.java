/*
 * Binds SearchAllFragment's three RecyclerView fields to views found by id in its layout, with no
 * click handlers. unbind nulls the fields once and throws if called again.
 */
package www.zhongou.org.cn.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class SearchAllFragment_ViewBinding implements Unbinder {
  private SearchAllFragment target;

  public SearchAllFragment_ViewBinding(SearchAllFragment target, View source) {
    this.target = target;

    target.recyVideoData = Utils.findRequiredViewAsType(source, R.id.recy_video_data, "field 'recyVideoData'", RecyclerView.class);
    target.recyMusicData = Utils.findRequiredViewAsType(source, R.id.recy_music_data, "field 'recyMusicData'", RecyclerView.class);
    target.recyActData = Utils.findRequiredViewAsType(source, R.id.recy_act_data, "field 'recyActData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchAllFragment target = this.target;
    // The target is cleared before the fields so a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyVideoData = null;
    target.recyMusicData = null;
    target.recyActData = null;
  }
}
