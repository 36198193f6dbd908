/*
 * Binds a MusicActivity.DialogViewHolder to its dialog view. It looks up the catalogue
 * RecyclerView and the close button, and it routes the button's clicks through a debounced
 * listener to the holder's onClick. unbind clears the holder's fields and detaches that listener.
 */
package www.zhongou.org.cn.activity.home.music;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class MusicActivity$DialogViewHolder_ViewBinding implements Unbinder {
    private MusicActivity.DialogViewHolder target;

    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    private View tvBtnCloseView;

    public MusicActivity$DialogViewHolder_ViewBinding(final MusicActivity.DialogViewHolder target, View source) {
        this.target = target;

        View view;
        target.recyMuluItem = Utils.findRequiredViewAsType(source, R.id.recy_mulu_item, "field 'recyMuluItem'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_close, "field 'tvBtnClose' and method 'onClick'");
        target.tvBtnClose = Utils.castView(view, R.id.tv_btn_close, "field 'tvBtnClose'", TextView.class);
        tvBtnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MusicActivity.DialogViewHolder target = this.target;
        // unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyMuluItem = null;
        target.tvBtnClose = null;

        tvBtnCloseView.setOnClickListener(null);
        tvBtnCloseView = null;
    }
}
