/*
 * Binds and releases the checkbox view of a SelectFlagsAdapter row holder. The constructor looks
 * it up by id in the row and stores it in the holder, and unbind clears it. unbind may run only
 * once; a second call throws.
 */
package www.zhongou.org.cn.adapter.discover;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class SelectFlagsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectFlagsAdapter.ViewHolder target;

    public SelectFlagsAdapter$ViewHolder_ViewBinding(SelectFlagsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SelectFlagsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkbox = null;
    }
}
