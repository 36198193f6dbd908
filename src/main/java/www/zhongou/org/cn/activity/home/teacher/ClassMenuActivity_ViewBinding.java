/*
 * Connects a ClassMenuActivity's view fields to the views in its layout, and sends clicks on ten
 * of those views to the activity's single onViewClicked(View) handler. The constructor looks up
 * each required id under a root view, casts it to the field's type and stores it on the target.
 * For each clickable view it also keeps the raw View in a private field, which gives unbind a way
 * to detach the listener later. unbind reverses all of this and may run only once, because it
 * clears target and a second call throws.
 */
package www.zhongou.org.cn.activity.home.teacher;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.custommedia.MyJzvdStd;

public class ClassMenuActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled in; unbind sets it to null, and a null value is
     * what marks this binding as already cleared.
     */
    private ClassMenuActivity target;

    /**
     * Raw references are kept only for views that received a click listener, so that unbind can
     * remove those listeners.
     */
    private View imgFinishView;
    private View tvBtnJianjieView;
    private View tvBtnShareView;
    private View chShoucangView;
    private View tvBtnTikuView;
    private View tvBtnBuyView;
    private View chKebiaoView;
    private View layoutTeacherView;
    private View previewPdfView;
    /**
     * tv_btn_back has no matching field on the activity, so this is the only reference to that
     * view kept by the binding.
     */
    private View tvBtnBackView;

    public ClassMenuActivity_ViewBinding(ClassMenuActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // is reachable; the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ClassMenuActivity_ViewBinding(final ClassMenuActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class; the quoted string only names the field in that error message.
        target.jzHead = Utils.findRequiredViewAsType(source, R.id.jz_head, "field 'jzHead'", MyJzvdStd.class);
        target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
        View view;
        // Lookup and cast are done in two steps here because the same view is also stored for
        // unbinding and given a listener, not only assigned to the field.
        view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
        target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
        imgFinishView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the previous one has
        // been handled, so a quick double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so that the shared handler can tell the ten sources
                // apart by id.
                target.onViewClicked(p0);
            }
        });
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_jianjie, "field 'tvBtnJianjie' and method 'onViewClicked'");
        target.tvBtnJianjie = Utils.castView(view, R.id.tv_btn_jianjie, "field 'tvBtnJianjie'", TextView.class);
        tvBtnJianjieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_share, "field 'tvBtnShare' and method 'onViewClicked'");
        target.tvBtnShare = Utils.castView(view, R.id.tv_btn_share, "field 'tvBtnShare'", TextView.class);
        tvBtnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ch_shoucang, "field 'chShoucang' and method 'onViewClicked'");
        target.chShoucang = Utils.castView(view, R.id.ch_shoucang, "field 'chShoucang'", CheckBox.class);
        chShoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_tiku, "field 'tvBtnTiku' and method 'onViewClicked'");
        target.tvBtnTiku = Utils.castView(view, R.id.tv_btn_tiku, "field 'tvBtnTiku'", TextView.class);
        tvBtnTikuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The resource id recy_class_lists differs from the field name; only the id decides which
        // view is bound.
        target.recyClassList = Utils.findRequiredViewAsType(source, R.id.recy_class_lists, "field 'recyClassList'", RecyclerView.class);
        target.imgTeacherIcon = Utils.findRequiredViewAsType(source, R.id.img_teacher_icon, "field 'imgTeacherIcon'", CircleImageView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvClassContent = Utils.findRequiredViewAsType(source, R.id.tv_class_content, "field 'tvClassContent'", TextView.class);
        target.recyTeacherFlag = Utils.findRequiredViewAsType(source, R.id.recy_teacher_flag, "field 'recyTeacherFlag'", RecyclerView.class);
        target.tvProperNum = Utils.findRequiredViewAsType(source, R.id.tv_proper_num, "field 'tvProperNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_buy, "field 'tvBtnBuy' and method 'onViewClicked'");
        target.tvBtnBuy = Utils.castView(view, R.id.tv_btn_buy, "field 'tvBtnBuy'", TextView.class);
        tvBtnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
        target.imgClassIcon = Utils.findRequiredViewAsType(source, R.id.img_class_icon, "field 'imgClassIcon'", ImageView.class);
        target.recyXiangguanData = Utils.findRequiredViewAsType(source, R.id.recy_xiangguan_data, "field 'recyXiangguanData'", RecyclerView.class);
        target.cardWeigoumai = Utils.findRequiredViewAsType(source, R.id.card_weigoumai, "field 'cardWeigoumai'", CardView.class);
        target.cardYigoumai = Utils.findRequiredViewAsType(source, R.id.card_yigoumai, "field 'cardYigoumai'", CardView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.tvJindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tvJindu'", TextView.class);
        target.iv_jieye = Utils.findRequiredViewAsType(source, R.id.iv_jieye, "field 'iv_jieye'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ch_kebiao, "field 'chKebiao' and method 'onViewClicked'");
        // The cast only checks for TextView, so any TextView subclass placed at ch_kebiao in the
        // layout passes.
        target.chKebiao = Utils.castView(view, R.id.ch_kebiao, "field 'chKebiao'", TextView.class);
        chKebiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_teacher, "field 'layoutTeacher' and method 'onViewClicked'");
        target.layoutTeacher = Utils.castView(view, R.id.layout_teacher, "field 'layoutTeacher'", RelativeLayout.class);
        layoutTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.courseware = Utils.findRequiredViewAsType(source, R.id.courseware, "field 'courseware'", ConstraintLayout.class);
        target.pdfName = Utils.findRequiredViewAsType(source, R.id.pdf_name, "field 'pdfName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.preview_pdf, "field 'previewPdf' and method 'onViewClicked'");
        target.previewPdf = Utils.castView(view, R.id.preview_pdf, "field 'previewPdf'", ImageView.class);
        previewPdfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.downloadPdf = Utils.findRequiredViewAsType(source, R.id.download_pdf, "field 'downloadPdf'", ImageView.class);
        target.mBrowseContainer = Utils.findRequiredViewAsType(source, R.id.browseContainer, "field 'mBrowseContainer'", RelativeLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        // This id is bound for its click only, so the error text names just the method and nothing
        // is assigned to the target.
        view = Utils.findRequiredView(source, R.id.tv_btn_back, "method 'onViewClicked'");
        tvBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClassMenuActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields that now belong to
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are released, so any later unbind call hits the
        // guard above.
        this.target = null;

        // Nulling each field drops the activity's references to views from the destroyed layout.
        target.jzHead = null;
        target.tvShowTime = null;
        target.imgFinish = null;
        target.tvBarTitle = null;
        target.rlTitleBar = null;
        target.tvClassName = null;
        target.tvCreateTime = null;
        target.tvBtnJianjie = null;
        target.tvBtnShare = null;
        target.chShoucang = null;
        target.tvBtnTiku = null;
        target.recyClassList = null;
        target.imgTeacherIcon = null;
        target.tvTeacherName = null;
        target.tvClassContent = null;
        target.recyTeacherFlag = null;
        target.tvProperNum = null;
        target.tvBtnBuy = null;
        target.tvPrice = null;
        target.tvReadNum = null;
        target.imgClassIcon = null;
        target.recyXiangguanData = null;
        target.cardWeigoumai = null;
        target.cardYigoumai = null;
        target.progressBar = null;
        target.tvJindu = null;
        target.iv_jieye = null;
        target.chKebiao = null;
        target.layoutTeacher = null;
        target.courseware = null;
        target.pdfName = null;
        target.previewPdf = null;
        target.downloadPdf = null;
        target.mBrowseContainer = null;
        target.frameLayout = null;

        // Each anonymous listener captures the activity, so removing it from the view stops the
        // view from keeping the activity reachable.
        imgFinishView.setOnClickListener(null);
        imgFinishView = null;
        tvBtnJianjieView.setOnClickListener(null);
        tvBtnJianjieView = null;
        tvBtnShareView.setOnClickListener(null);
        tvBtnShareView = null;
        chShoucangView.setOnClickListener(null);
        chShoucangView = null;
        tvBtnTikuView.setOnClickListener(null);
        tvBtnTikuView = null;
        tvBtnBuyView.setOnClickListener(null);
        tvBtnBuyView = null;
        chKebiaoView.setOnClickListener(null);
        chKebiaoView = null;
        layoutTeacherView.setOnClickListener(null);
        layoutTeacherView = null;
        previewPdfView.setOnClickListener(null);
        previewPdfView = null;
        tvBtnBackView.setOnClickListener(null);
        tvBtnBackView = null;
    }
}
