/*
 * Connects RecommendTeacherActivity to its layout. The constructor looks up each required view
 * under the source view and stores it in the matching activity field. It gives imgFinish,
 * tvDiankaiquanbu and tvBtnBuy click listeners that all call the single
 * target.onViewClicked(View). Those three views are also kept in this object's own fields so that
 * unbind can remove their listeners. unbind clears both the activity's fields and the listeners,
 * and it may run only once.
 */
package www.zhongou.org.cn.activity.home.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import www.zhongou.org.cn.R;

public class RecommendTeacherActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    private RecommendTeacherActivity target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View view7f0901b0;
    private View view7f0903e6;
    private View view7f0903b1;

    public RecommendTeacherActivity_ViewBinding(RecommendTeacherActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendTeacherActivity_ViewBinding(final RecommendTeacherActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message when the view is missing.
        // findRequiredView fails rather than returning null, so every target field is non-null
        // after the constructor.
        view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
        target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
        view7f0901b0 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a rapid double tap does not fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share this handler, which gets the clicked view and
                // must tell them apart itself.
                target.onViewClicked(p0);
            }
        });
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.imgTeacherIcon = Utils.findRequiredViewAsType(source, R.id.img_teacher_icon, "field 'imgTeacherIcon'", CircleImageView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvTeacherOrigin = Utils.findRequiredViewAsType(source, R.id.tv_teacher_origin, "field 'tvTeacherOrigin'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_diankaiquanbu, "field 'tvDiankaiquanbu' and method 'onViewClicked'");
        target.tvDiankaiquanbu = Utils.castView(view, R.id.tv_diankaiquanbu, "field 'tvDiankaiquanbu'", TextView.class);
        view7f0903e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClassPrice = Utils.findRequiredViewAsType(source, R.id.tv_class_price, "field 'tvClassPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_buy, "field 'tvBtnBuy' and method 'onViewClicked'");
        target.tvBtnBuy = Utils.castView(view, R.id.tv_btn_buy, "field 'tvBtnBuy'", TextView.class);
        view7f0903b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClassReadNum = Utils.findRequiredViewAsType(source, R.id.tv_class_readnum, "field 'tvClassReadNum'", TextView.class);
        target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecommendTeacherActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgFinish = null;
        target.tvBarTitle = null;
        target.imgTeacherIcon = null;
        target.tvTeacherName = null;
        target.tvTeacherOrigin = null;
        target.tvIntroduce = null;
        target.tvDiankaiquanbu = null;
        target.tvClassPrice = null;
        target.tvBtnBuy = null;
        target.tvClassReadNum = null;
        target.recyData = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        view7f0901b0.setOnClickListener(null);
        view7f0901b0 = null;
        view7f0903e6.setOnClickListener(null);
        view7f0903e6 = null;
        view7f0903b1.setOnClickListener(null);
        view7f0903b1 = null;
    }
}
