/*
 * Wires the six child views of a MusicClassAdapter row holder: icon, title, description, charge,
 * price and listener count. Each is looked up by id in the row view and stored in the holder.
 * findRequiredViewAsType throws if a view is missing or of the wrong type, so the layout must
 * contain all six ids.
 */
package www.zhongou.org.cn.adapter.music;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.view.RoundImageView;

public class MusicClassAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MusicClassAdapter.ViewHolder target;

    public MusicClassAdapter$ViewHolder_ViewBinding(MusicClassAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgClassIcon = Utils.findRequiredViewAsType(source, R.id.img_class_icon, "field 'imgClassIcon'", RoundImageView.class);
        target.tvClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTitle'", TextView.class);
        target.tvClassContent = Utils.findRequiredViewAsType(source, R.id.tv_class_content, "field 'tvClassContent'", TextView.class);
        target.tvClassCharge = Utils.findRequiredViewAsType(source, R.id.tv_class_charge, "field 'tvClassCharge'", TextView.class);
        target.tvClassPrice = Utils.findRequiredViewAsType(source, R.id.tv_class_price, "field 'tvClassPrice'", TextView.class);
        target.tvClassNumPeople = Utils.findRequiredViewAsType(source, R.id.tv_class_num_people, "field 'tvClassNumPeople'", TextView.class);
    }

    @Override
    public void unbind() {
        // The stored holder is cleared first, so a second unbind call throws. Then every holder
        // field is set to null so the holder stops referencing the row's views.
        MusicClassAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClassIcon = null;
        target.tvClassTitle = null;
        target.tvClassContent = null;
        target.tvClassCharge = null;
        target.tvClassPrice = null;
        target.tvClassNumPeople = null;
    }
}
