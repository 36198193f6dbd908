/*
 * Wires the six child views of a MusicClassCatalogueAdapter row holder: play icon, number, lesson
 * name, duration, lock icon and audition time. Each is looked up by id in the row and stored in
 * the holder. A missing id or wrong view type makes findRequiredViewAsType throw. unbind clears
 * the stored holder first, so it works once and throws on repeat.
 */
package www.zhongou.org.cn.adapter.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class MusicClassCatalogueAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MusicClassCatalogueAdapter.ViewHolder target;

    public MusicClassCatalogueAdapter$ViewHolder_ViewBinding(MusicClassCatalogueAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgVideoStart = Utils.findRequiredViewAsType(source, R.id.img_video_start, "field 'imgVideoStart'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
        target.imgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'imgLock'", ImageView.class);
        target.tvAuditionTime = Utils.findRequiredViewAsType(source, R.id.tv_audition_time, "field 'tvAuditionTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MusicClassCatalogueAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVideoStart = null;
        target.tvNum = null;
        target.tvClassName = null;
        target.tvClassTime = null;
        target.imgLock = null;
        target.tvAuditionTime = null;
    }
}
