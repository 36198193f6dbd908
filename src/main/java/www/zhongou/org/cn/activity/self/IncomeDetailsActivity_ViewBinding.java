/*
 * Links IncomeDetailsActivity's img_finish and rcl fields to views under a source view. img_finish
 * clicks are sent through a debouncing listener to target.onClick, and unbind clears both fields
 * and that listener once.
 */
package www.zhongou.org.cn.activity.self;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class IncomeDetailsActivity_ViewBinding implements Unbinder {

    private IncomeDetailsActivity target;

    private View view2131296688;

    public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target) {
        // Without a source view, lookups start from the window's decor view, which holds the
        // activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    public IncomeDetailsActivity_ViewBinding(final IncomeDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_finish, "field 'mImgFinish' and method 'onClick'");
        target.mImgFinish = Utils.castView(view, R.id.img_finish, "field 'mImgFinish'", ImageView.class);
        // view2131296688 keeps the button so unbind can detach its click listener later.
        view2131296688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRcl'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IncomeDetailsActivity target = this.target;
        // Calling unbind a second time throws, since target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgFinish = null;
        target.mRcl = null;

        view2131296688.setOnClickListener(null);
        view2131296688 = null;

    }
}
