/*
 * Connects ApplyTeacherActivity's annotated fields to its views and later undoes that link. The
 * constructor looks up tab, img_finish, tv_bar_title and view_page under a source view and assigns
 * them into the activity's fields. It also routes img_finish clicks to target.onClick. unbind
 * clears those fields and the listener, and may run only once.
 */
package www.zhongou.org.cn.activity.self;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import www.zhongou.org.cn.R;

public class ApplyTeacherActivity_ViewBinding implements Unbinder {

    private ApplyTeacherActivity target;
    private View view2131296688;

    public ApplyTeacherActivity_ViewBinding(ApplyTeacherActivity target) {
        // With no source given, lookups start at the window's decor view, which holds the whole
        // content of the activity.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyTeacherActivity_ViewBinding(final ApplyTeacherActivity target, View source) {
        this.target = target;

        View view;
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.img_finish, "field 'mImgFinish' and method 'onClick'");
        target.mImgFinish = Utils.castView(view, R.id.img_finish, "field 'mImgFinish'", ImageView.class);
        // The view is kept in view2131296688 so unbind can remove its click listener.
        view2131296688 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding one to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTvBarTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ApplyTeacherActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mImgFinish = null;
        target.mTvBarTitle = null;
        target.viewPager = null;

        view2131296688.setOnClickListener(null);
        view2131296688 = null;
    }
}
