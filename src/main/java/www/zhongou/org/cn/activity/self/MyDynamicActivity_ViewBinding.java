/*
 * Connects MyDynamicActivity's annotated fields and its img_finish click handler to views found
 * under a source view. The constructor looks up each required view, casts it and assigns it to the
 * activity; unbind clears those fields and the click listener again.
 */
package www.zhongou.org.cn.activity.self;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import www.zhongou.org.cn.R;

public class MyDynamicActivity_ViewBinding implements Unbinder {
    private MyDynamicActivity target;

    private View imgFinishView;

    public MyDynamicActivity_ViewBinding(MyDynamicActivity target) {
        // The activity's window decor view is used as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MyDynamicActivity_ViewBinding(final MyDynamicActivity target, View source) {
        this.target = target;

        View view;
        // Lookups fail with an exception, rather than returning null, when an id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
        target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
        imgFinishView = view;
        // A debouncing listener, so repeated quick taps on the back image reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.mNoCollected = Utils.findRequiredViewAsType(source, R.id.no_collected, "field 'mNoCollected'", ImageView.class);
        target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
        target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyDynamicActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgFinish = null;
        target.tvBarTitle = null;
        target.mNoCollected = null;
        target.mDes = null;
        target.recyData = null;

        imgFinishView.setOnClickListener(null);
        imgFinishView = null;
    }
}
