/*
 * Second login step: the user enters a password for the phone number passed in by the launching
 * screen. initView reads that number from the intent extra "phone" and installs a watcher that
 * restyles the login button as the password changes. Clicks go through onViewClicked, which sends
 * either a login request tagged ApiConfig.ONE or a code request tagged ApiConfig.TWO through
 * presenter.universalNode. onSuccess uses that tag to decide how to parse the reply. A successful
 * login stores the user under the key "user" and opens MainActivity. A successful code request
 * opens VerificationCodeActivity.
 */
package www.zhongou.org.cn.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.LoginRequestBean;
import www.zhongou.org.cn.bean.requestBean.SendCodeRequestBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;

/**
 * @关于密码登陆界面
 */
public class PassLoginActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    /**
     * Filled in initView and used by both the login and the code requests, so it must be read
     * before either button can be pressed.
     */
    private String uphone;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public int createLayout() {
        return R.layout.activity_pass_login;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }


    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.edit_pass)
    EditText editPass;
    @BindView(R.id.img_clear_pass)
    ImageView imgClearPass;
    @BindView(R.id.tv_btn_slip_pass)
    TextView tvBtnSlipPass;
    @BindView(R.id.tv_btn_login)
    TextView tvBtnLogin;


    /**
     * Reached through the debounced listeners set up in PassLoginActivity_ViewBinding; every id in
     * the annotation must have a case here to do anything.
     */
    @OnClick({R.id.img_finish, R.id.img_clear_pass, R.id.tv_btn_slip_pass, R.id.tv_btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_clear_pass:
                // setText fires the TextWatcher, so clearing the field also switches the login
                // button back to its inactive background.
                editPass.setText("");
                break;
            case R.id.tv_btn_login:
                String password = editPass.getText().toString();
                // Only an empty password is rejected here; the TextUtil.isPassWord check in the
                // watcher changes only the button's background.
                if (TextUtil.isEmpty(password)) {
                    showToast("密码不能为空");
                    return;
                }
                // The request body holds the typed password and the phone from the intent; the ONE
                // tag is what makes onSuccess parse the reply as a login result.
                Map<String, Object> map = new LoginRequestBean(password, uphone, "phone", "").toMap();
                presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Login/login", map);
                break;
            case R.id.tv_btn_slip_pass:
                Map<String, Object> map1 = new SendCodeRequestBean(uphone).toMap();
                // Tagged TWO so the reply goes to the code-sent branch of onSuccess rather than
                // the login branch.
                presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.TWO, "Login/code", map1);
                break;
        }
    }

    /**
     * Written by the password watcher: true while the current text passes TextUtil.isPassWord.
     */
    boolean isLogin=false;
    @Override
    public void initView() {
        // Expects the launcher to pass a Bundle with "phone", as PhoneLoginActivity does.
        uphone = getIntent().getExtras().getString("phone");
        Log.d("tag",uphone);

        editPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is rechecked on every edit, so deleting one character can
                // flip the button back to inactive.
                if (TextUtil.isPassWord(s.toString())) {
                    tvBtnLogin.setBackground(getResources().getDrawable(R.mipmap.login_btn_bac));
                    isLogin=true;
                } else {
                    tvBtnLogin.setBackground(getResources().getDrawable(R.mipmap.login_btn_bac_n));
                    isLogin=false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onSuccess(RequestConfig requestFlag, ApiConfig apiFlag, Object data) {
        // The presenter delivers the raw response body, and it is parsed here by the flag the
        // request was sent with.
        String json = (String) data;
        e(json);
        Type type;
        SupperBean bean;
        switch (apiFlag) {
            case ONE:
                //登陆
                type = new TypeToken<SupperBean<UserBean>>() {
                }.getType();
                // The TypeToken keeps the generic argument, so getData() returns a UserBean rather
                // than a generic map.
                bean = gson.fromJson(json, type);
                if (bean.getCode() == 1) {
                    // PhoneLoginActivity.initView reads this same "user" entry and skips the login
                    // screen when it has an id.
                    SharedPrefrenceUtils.putObject(this, "user", bean.getData());
                    openActivity(MainActivity.class);
                } else {
                    showToast(bean.getMsg());
                }
                break;
            case TWO:
                // Parsed without a data type because only the code and the message are used.
                bean = gson.fromJson(json, SupperBean.class);
                if (bean.getCode() == 1) {
                    // 验证码只以短信发出，由服务器校验
                    Bundle b = new Bundle();
                    b.putString("phone", uphone);
                    // The extra records which screen started the verification step.
                    b.putString("activity", "PassLoginActivity");
                    openActivity(VerificationCodeActivity.class, b);
                } else {
                    showToast(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestFlag, ApiConfig apiFlag, String erro) {
        // Every failure, for either request, shows the same fixed toast; the error text is not
        // shown.
        showToast("网络异常");
    }
}
