/*
 * Wires RegisterActivity's fields and click handling to its views in ButterKnife's binding style.
 * The constructor finds each required view by id and casts it into the matching activity field.
 * For the six clickable views it also keeps a reference and installs a DebouncingOnClickListener
 * that forwards to onViewClicked. unbind reverses this by clearing the activity's fields and
 * removing those listeners, and it can succeed only once.
 */
package www.zhongou.org.cn.activity.login_copy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind call is detected.
     */
    private RegisterActivity target;

    /**
     * These six references are kept only so unbind can remove the click listener each view
     * received.
     */
    private View imgFinishView;
    private View imgClearPassView;
    private View imgClearPass1View;
    private View tvBtnRegisterView;
    private View tvBtnSendCodeView;
    private View lin5View;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is missing, instead of leaving
        // the field null.
        view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
        target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
        imgFinishView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // processed the previous debounced click, so quick double taps call onViewClicked once;
        // all six listeners forward to the same method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and type-checked in a single call.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editPass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_clear_pass, "field 'imgClearPass' and method 'onViewClicked'");
        target.imgClearPass = Utils.castView(view, R.id.img_clear_pass, "field 'imgClearPass'", ImageView.class);
        imgClearPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editPass1 = Utils.findRequiredViewAsType(source, R.id.edit_pass1, "field 'editPass1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_clear_pass1, "field 'imgClearPass1' and method 'onViewClicked'");
        target.imgClearPass1 = Utils.castView(view, R.id.img_clear_pass1, "field 'imgClearPass1'", ImageView.class);
        imgClearPass1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSlipPass = Utils.findRequiredViewAsType(source, R.id.tv_slip_pass, "field 'tvSlipPass'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_register, "field 'tvBtnRegister' and method 'onViewClicked'");
        target.tvBtnRegister = Utils.castView(view, R.id.tv_btn_register, "field 'tvBtnRegister'", TextView.class);
        tvBtnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editPhoneCode = Utils.findRequiredViewAsType(source, R.id.edit_phone_code, "field 'editPhoneCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_send_code, "field 'tvBtnSendCode' and method 'onViewClicked'");
        target.tvBtnSendCode = Utils.castView(view, R.id.tv_btn_send_code, "field 'tvBtnSendCode'", TextView.class);
        tvBtnSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.imgBtnSelectProvince = Utils.findRequiredViewAsType(source, R.id.img_btn_select_province, "field 'imgBtnSelectProvince'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_5, "field 'lin5' and method 'onViewClicked'");
        target.lin5 = Utils.castView(view, R.id.lin_5, "field 'lin5'", LinearLayout.class);
        lin5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks these bindings as released before the fields are nulled.
        this.target = null;

        target.imgFinish = null;
        target.editPhone = null;
        target.editPass = null;
        target.imgClearPass = null;
        target.editPass1 = null;
        target.imgClearPass1 = null;
        target.tvSlipPass = null;
        target.tvBtnRegister = null;
        target.editPhoneCode = null;
        target.tvBtnSendCode = null;
        target.tvProvince = null;
        target.imgBtnSelectProvince = null;
        target.lin5 = null;

        // Listeners are removed so the views stop referencing the anonymous listeners, which hold
        // the activity.
        imgFinishView.setOnClickListener(null);
        imgFinishView = null;
        imgClearPassView.setOnClickListener(null);
        imgClearPassView = null;
        imgClearPass1View.setOnClickListener(null);
        imgClearPass1View = null;
        tvBtnRegisterView.setOnClickListener(null);
        tvBtnRegisterView = null;
        tvBtnSendCodeView.setOnClickListener(null);
        tvBtnSendCodeView = null;
        lin5View.setOnClickListener(null);
        lin5View = null;
    }
}
