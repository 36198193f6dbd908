/*
 * Lets the user type and confirm a new password after the code step, then submits it as a
 * registration or as a password change. On success it opens PassLoginActivity with the phone
 * number. initView reads the intent extras activity, phone and code: activity picks the header
 * texts, while phone and code are sent with the request. One TextWatcher on both fields recomputes
 * isRegister on every keystroke, and the submit click sends only while that flag is true. Server
 * replies return through onSuccess, keyed by ApiConfig.ONE for registration and TWO for the
 * change.
 */
package www.zhongou.org.cn.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.AlterPwdRequestBean;
import www.zhongou.org.cn.bean.requestBean.RegisterRequestBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.TextUtil;

public class SetPassWordActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.edit_pass)
    EditText editPass;
    @BindView(R.id.img_clear_pass)
    ImageView imgClearPass;
    @BindView(R.id.edit_pass1)
    EditText editPass1;
    @BindView(R.id.img_clear_pass1)
    ImageView imgClearPass1;
    @BindView(R.id.tv_btn_register)
    TextView tvBtnRegister;
    @BindView(R.id.tv_slip_pass)
    TextView tvSlipPass;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;

    /**
     * Name of the screen that opened this one, taken from the extras; only "PhoneLoginActivity"
     * and "PassLoginActivity" change the header texts in initView.
     */
    private String activity;
    private String phone;
    /**
     * Verification code handed over by the previous screen and sent unchanged with either request.
     */
    private String code;
    /**
     * Gate for the submit button: true only while both fields match and pass TextUtil.isPassWord;
     * it starts false, so an untouched form cannot submit.
     */
    boolean isRegister = false;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads both fields instead of s, because one watcher serves both EditTexts and the
            // check needs the pair.
            String pass = editPass.getText().toString();
            String confirmPass = editPass1.getText().toString();
            // Example: if "abc123" is typed in both fields and isPassWord accepts it, the hint
            // hides, the enabled background is set and isRegister becomes true.
            if (pass.equals(confirmPass) && TextUtil.isPassWord(pass)) {
                tvSlipPass.setVisibility(View.GONE);
                tvBtnRegister.setBackground(getResources().getDrawable(R.mipmap.login_btn_bac));
                isRegister = true;
            } else {
                tvSlipPass.setVisibility(View.VISIBLE);
                if (!TextUtil.isPassWord(pass)) {
                    tvSlipPass.setText("密码最少6位数");
                }
                // Checked after the length rule, so when both rules fail the mismatch message
                // overwrites the length message and is the one shown.
                if (!pass.equals(confirmPass)) {
                    tvSlipPass.setText("两次密码输入不一致");
                }
                tvBtnRegister.setBackground(getResources().getDrawable(R.mipmap.login_btn_bac_n));
                isRegister = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void initView() {
        // getExtras() and the "activity" string are used without checks, so the caller must pass a
        // Bundle containing activity, or the equals call below throws.
        activity = getIntent().getExtras().getString("activity");
        phone = getIntent().getExtras().getString("phone");
        code = getIntent().getExtras().getString("code");
        // Both fields share one watcher, so editing either one revalidates the pair.
        editPass1.addTextChangedListener(textWatcher);
        editPass.addTextChangedListener(textWatcher);
        if (activity.equals("PhoneLoginActivity")) {//来自登录的第一次登录
            tv1.setText("注册");
            tv2.setText("设置密码");
        } else if (activity.equals("PassLoginActivity")) {//修改密码的
            tv1.setText("");
            tv2.setText("修改密码");
            tvBtnRegister.setText("完成");
        }
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public int createLayout() {
        return R.layout.activity_set_pass_word;
    }

    @Override
    public void onSuccess(RequestConfig type, ApiConfig api, Object t) {
        // The presenter delivers the raw response body as a String; it is parsed into SupperBean,
        // where code 1 means success.
        String json = (String) t;
        e(json);
        SupperBean bean = gson.fromJson(json, SupperBean.class);
        switch (api) {
            // Registration reply: on success it opens the password login screen with the phone,
            // and otherwise shows the server message.
            case ONE:
                if (bean.getCode() == 1) {
                    Bundle b = new Bundle();
                    b.putString("phone", phone);
                    openActivity(PassLoginActivity.class, b);
                } else {
                    showLongToast(bean.getMsg());
                }

                break;
            // Password-change reply, handled the same way as registration.
            case TWO:
                if (bean.getCode() == 1) {
                    Bundle b = new Bundle();
                    b.putString("phone", phone);
                    openActivity(PassLoginActivity.class, b);
                } else {
                    showLongToast(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig type, ApiConfig api, String err) {
        showToast("网络异常");
    }

    @OnClick({R.id.tv_btn_register, R.id.img_finish, R.id.img_clear_pass, R.id.img_clear_pass1})
    public void onViewClicked(View view) {
        // Only the submitted value is trimmed; the watcher validated the untrimmed text, so
        // leading or trailing spaces pass the check but are dropped here.
        String pass = editPass.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_btn_register:
                if (isRegister) {
                    // The button's current label picks the endpoint: "注册" sends Login/regin under
                    // ApiConfig.ONE, and any other label sends Login/upPwd under TWO.
                    if (tvBtnRegister.getText().toString().equals("注册")) {

                        // Empty strings fill the RegisterRequestBean arguments that this screen
                        // does not collect.
                        RegisterRequestBean bean = new RegisterRequestBean("", pass, phone, "", "", code);
                        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Login/regin", bean.toMap());

                    } else {
                        AlterPwdRequestBean bean = new AlterPwdRequestBean(phone, pass, code);
                        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.TWO, "Login/upPwd", bean.toMap());
                    }
                }
                break;
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_clear_pass:
                // Clearing a field fires the watcher, which sets isRegister back to false.
                editPass.setText("");
                break;
            case R.id.img_clear_pass1:
                editPass1.setText("");
                break;
        }
    }
}
