/*
 * Connects MusicActivity's annotated fields to the views in its layout. Seven clickable views get
 * debounced listeners that all call onViewClicked with the clicked view, so one switch on the view
 * id handles them. The remaining fields are looked up with a type check only. unbind nulls every
 * field, removes every listener and can run only once.
 */
package www.zhongou.org.cn.activity.home.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.view.MySeekBar;
import www.zhongou.org.cn.frame.view.RoundImageView;

public class MusicActivity_ViewBinding implements Unbinder {
    private MusicActivity target;

    /**
     * Only the clickable views are kept here, because unbind needs them to remove their listeners;
     * the display-only views are not stored.
     */
    private View imgFinishView;
    private View imgBtnPlayView;
    private View imgTheFastView;
    private View imgTheSpeedView;
    private View imgTheFast15View;
    private View imgTheSpeed15View;
    private View tvBtnMuluView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this constructor runs.
     */
    public MusicActivity_ViewBinding(MusicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MusicActivity_ViewBinding(final MusicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the text names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
        target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
        imgFinishView = view;
        // The debounced listener ignores further clicks until it re-enables itself, so a quick
        // double tap calls onViewClicked once with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast to their declared type in a single step.
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.imgClassIcon = Utils.findRequiredViewAsType(source, R.id.img_class_icon, "field 'imgClassIcon'", RoundImageView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvTimeIng = Utils.findRequiredViewAsType(source, R.id.tv_time_ing, "field 'tvTimeIng'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_btn_play, "field 'imgBtnPlay' and method 'onViewClicked'");
        target.imgBtnPlay = Utils.castView(view, R.id.img_btn_play, "field 'imgBtnPlay'", ImageView.class);
        imgBtnPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_the_fast, "field 'imgTheFast' and method 'onViewClicked'");
        target.imgTheFast = Utils.castView(view, R.id.img_the_fast, "field 'imgTheFast'", ImageView.class);
        imgTheFastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_the_speed, "field 'imgTheSpeed' and method 'onViewClicked'");
        target.imgTheSpeed = Utils.castView(view, R.id.img_the_speed, "field 'imgTheSpeed'", ImageView.class);
        imgTheSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_the_fast_15, "field 'imgTheFast15' and method 'onViewClicked'");
        target.imgTheFast15 = Utils.castView(view, R.id.img_the_fast_15, "field 'imgTheFast15'", ImageView.class);
        imgTheFast15View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_the_speed_15, "field 'imgTheSpeed15' and method 'onViewClicked'");
        target.imgTheSpeed15 = Utils.castView(view, R.id.img_the_speed_15, "field 'imgTheSpeed15'", ImageView.class);
        imgTheSpeed15View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_mulu, "field 'tvBtnMulu' and method 'onViewClicked'");
        target.tvBtnMulu = Utils.castView(view, R.id.tv_btn_mulu, "field 'tvBtnMulu'", TextView.class);
        tvBtnMuluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Must be bound before MusicActivity.initView hands it to setSeekBar, or the player would
        // get a null seek bar.
        target.mySeekBar = Utils.findRequiredViewAsType(source, R.id.myseekbar, "field 'mySeekBar'", MySeekBar.class);
    }

    @Override
    public void unbind() {
        MusicActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.imgFinish = null;
        target.tvBarTitle = null;
        target.imgClassIcon = null;
        target.tvClassName = null;
        target.tvTimeIng = null;
        target.tvTimeEnd = null;
        target.imgBtnPlay = null;
        target.imgTheFast = null;
        target.imgTheSpeed = null;
        target.imgTheFast15 = null;
        target.imgTheSpeed15 = null;
        target.tvBtnMulu = null;
        target.mySeekBar = null;

        // Removing each listener means the views no longer hold a listener that refers back to the
        // activity.
        imgFinishView.setOnClickListener(null);
        imgFinishView = null;
        imgBtnPlayView.setOnClickListener(null);
        imgBtnPlayView = null;
        imgTheFastView.setOnClickListener(null);
        imgTheFastView = null;
        imgTheSpeedView.setOnClickListener(null);
        imgTheSpeedView = null;
        imgTheFast15View.setOnClickListener(null);
        imgTheFast15View = null;
        imgTheSpeed15View.setOnClickListener(null);
        imgTheSpeed15View = null;
        tvBtnMuluView.setOnClickListener(null);
        tvBtnMuluView = null;
    }
}
