/*
 * Binds and releases the tv_content text view of a ReplyListAdapter row holder. The constructor
 * looks the view up in the row and stores it in the holder, and unbind clears it. unbind works
 * once and throws on a second call.
 */
package www.zhongou.org.cn.adapter.discover;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class ReplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReplyListAdapter.ViewHolder target;

    public ReplyListAdapter$ViewHolder_ViewBinding(ReplyListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvCOntent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvCOntent'", TextView.class);
    }

    @Override
    public void unbind() {
        ReplyListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCOntent = null;
    }
}
