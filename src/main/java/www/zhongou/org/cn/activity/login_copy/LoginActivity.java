/*
 * Runs the login screen, which signs in by phone with either an SMS code or a password, and also
 * offers WeChat authorization. initView checks for a stored user, starts watching both inputs and
 * prepares the countdown. onViewClicked turns clicks into checks and requests through the
 * inherited presenter. onSuccess then parses the reply by its ApiConfig tag: ONE is a login reply
 * and TWO is a code-request reply. The isPasswordLogin and isAgree flags are shared by the click
 * handler and the request builders, so they decide both which fields are sent and whether anything
 * is sent at all.
 */
package www.zhongou.org.cn.activity.login_copy;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.YinsiZhengciActivity;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.utils.EditTextListen;
import www.zhongou.org.cn.utils.MyCountDownTimer;
import www.zhongou.org.cn.utils.jpushutils.JPushManager;

public class LoginActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.lin_1)
    LinearLayout lin1;
    @BindView(R.id.tv_pass_login)
    TextView tvPassLogin;
    @BindView(R.id.tv_btn_send_code)
    TextView tvBtnSendCode;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_btn_weixin_login)
    ImageView tvBtnWeixinLogin;
    @BindView(R.id.tv_btn_deal)
    TextView tvBtnDeal;
    @BindView(R.id.tv_btn_policy)
    TextView tvBtnPolicy;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_btn_register)
    TextView tvBtnRegister;
    @BindView(R.id.tv_btn_forget_pass)
    TextView tvBtnForgetPass;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.login_agreeimg)
    ImageView loginAgreeimg;
    @BindView(R.id.edit_pass)
    EditText editPass;
    /**
     * Obtained in initView; on a successful login it receives the alias and tags returned by the
     * server.
     */
    private JPushManager jPushManager;
    /**
     * Built in initView with the code label; it is started only after the server confirms that a
     * code was sent.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Built again on every WeChat button click rather than once here.
     */
    private IWXAPI WXapi;


    @Override
    public int createLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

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
        jPushManager = JPushManager.getInstance(this);
        tvSendCode.setText("发送验证码");
        // A stored user with a non-empty id leads straight to MainActivity; setup below still runs
        // either way.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        if (userBean != null && !TextUtil.isEmpty(userBean.getId())) {
            openActivity(MainActivity.class);
        }
        // Gets 60 * 1000 = 60000 ms and 1000 ms, so a started countdown gives 60 one-second steps
        // on tvSendCode.
        myCountDownTimer = new MyCountDownTimer(1000 * 60, 1000, tvSendCode);
        // Both inputs share one listener, so an edit to either one re-checks both fields.
        editPhone.addTextChangedListener(editTextListen);
        editPass.addTextChangedListener(editTextListen);
    }

    /**
     * False means code mode, where editPass holds the SMS code; true means editPass holds the
     * password.
     */
    boolean isPasswordLogin = false;
    /**
     * Flipped only by the agreement image; it gates both the phone login and the WeChat login.
     */
    boolean isAgree = false;
    /**
     * Switches the submit button's background to the active image only when both fields are
     * non-empty. Clicking the button is still allowed while it shows the inactive image.
     */
    EditTextListen editTextListen = new EditTextListen() {
        @Override
        public void onTextChanged(CharSequence s) {
            String phone = editPhone.getText().toString();
            String code = editPass.getText().toString();
            if (TextUtil.isEmpty(phone) || TextUtil.isEmpty(code)) {
                tvBtnSendCode.setBackground(getResources().getDrawable(R.mipmap.login_btn_bac_n));
            } else {
                tvBtnSendCode.setBackground(getResources().getDrawable(R.mipmap.login_btn_bac));
            }
        }
    };


    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {
        // Every successful reply is expected as a JSON string; any other type fails this cast.
        String json = (String) result;
        e(json);
        switch (apiConfig) {
            //登录
            case ONE:
                // Uses an anonymous TypeToken to keep the generic UserBean argument, so getData()
                // comes back as a UserBean and not a map.
                Type type = new TypeToken<SupperBean<UserBean>>() {
                }.getType();
                SupperBean<UserBean> loginBean = gson.fromJson(json, type);
                // A code of 1 means success. Any other code shows the server message and leaves
                // the screen open.
                if (loginBean.getCode() == 1) {
                    UserBean data = loginBean.getData();
                    // If code is 1 but data is null, nothing happens: no toast, no save and no
                    // navigation.
                    if (data != null) {
                        String jpush_alias = data.getJpush_alias();
                        Set<String> jpush_tag = data.getJpush_tag();
                        // Registers the push alias and tags before the user is saved, so pushes
                        // can reach this account.
                        jPushManager.setAlias(jpush_alias, jpush_tag);
                        SharedPrefrenceUtils.putObject(this, "user", data);
                        showToast("登录成功");
                        openActivity(MainActivity.class);
                    }
                } else {
                    showToast(loginBean.getMsg());
                }
                break;
            //获取验证码
            case TWO:
                // The raw SupperBean type is enough here because only the code and message are
                // read.
                SupperBean codeBean = gson.fromJson(json, SupperBean.class);
                if (codeBean.getCode() == 1) {
                    showToast("发送成功");
                    // The countdown starts only on code 1, so a rejected request leaves the label
                    // clickable again.
                    myCountDownTimer.start();
                } else {
                    showToast(codeBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // Prefixing with an empty string makes a null error show as "null" rather than throw.
        showToast("" + err);
    }


    @OnClick({R.id.tv_pass_login, R.id.tv_btn_send_code, R.id.tv_btn_deal, R.id.tv_btn_register, R.id.tv_btn_forget_pass, R.id.tv_send_code, R.id.login_agreeimg, R.id.tv_btn_policy,R.id.tv_btn_weixin_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pass_login:
                // The mode is chosen by the label text, not by isPasswordLogin. The label shows
                // the mode a click switches to, and the text check keeps the flag, hint, masking
                // and code label in step.
                if (tvPassLogin.getText().toString().equals("密码登录")) {
                    isPasswordLogin = true;
                    tvPassLogin.setText("验证码登录");
                    editPass.setHint("请输入密码");
                    editPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tvSendCode.setVisibility(View.GONE);
                } else {
                    isPasswordLogin = false;
                    tvPassLogin.setText("密码登录");
                    editPass.setHint("请输入验证码");
                    // Code mode shows the input unmasked and makes the send-code label visible
                    // again.
                    editPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tvSendCode.setVisibility(View.VISIBLE);
                }
                break;
            // Despite the name, this button submits the login request.
            case R.id.tv_btn_send_code:
                final String phone = editPhone.getText().toString();
                final String password = editPass.getText().toString();
                if (TextUtil.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // The checks run in order: phone, then field content, then password length
                // (password mode only), then agreement. The first one that fails shows a toast and
                // stops the request.
                if (TextUtil.isEmpty(password)) {
                    showToast("请输入验证码或密码");
                    return;
                } else if (!TextUtil.isPassWord(password) && isPasswordLogin) {
                    showToast("密码最少6位数");
                    return;
                }
                if (!isAgree) {
                    Toast.makeText(this, "请先同意协议与隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The same field goes out as upwd with mode "phone" or as code with mode "code",
                // depending on isPasswordLogin.
                Map<String, Object> objectMap = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("uphone", phone);
                        if (isPasswordLogin) {
                            map.put("mode", "phone");
                            map.put("upwd", password);
                        } else {
                            map.put("mode", "code");
                            map.put("code", password);
                        }
                        return map;
                    }
                }.toMap();
                // The reply comes back in onSuccess as ApiConfig.ONE.
                presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Login/login", objectMap);
                break;
            case R.id.tv_send_code:
                final String phone2 = editPhone.getText().toString();
                if (TextUtil.isEmpty(phone2)) {
                    showToast("请输入手机号");
                    return;
                }
                // A code is requested only when the label reads "resend" or "send code"; any other
                // label text makes the click do nothing.
                if (tvSendCode.getText().toString().equals("重新获取") || tvSendCode.getText().toString().equals("发送验证码")) {
                    Map<String, Object> objectMap2 = new BaseBean() {
                        @Override
                        protected Map<String, Object> getMap() {
                            Map<String, Object> map = new HashMap<>();
                            map.put("phone", phone2);
                            // Type "0" is sent with the phone number; the reply arrives in
                            // onSuccess as ApiConfig.TWO.
                            map.put("type", "0");
                            return map;
                        }
                    }.toMap();
                    presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.TWO, "login/getAuthCodeOfPhone", objectMap2);
                }
                break;

            // The agreement and policy buttons open the same activity and differ only in the
            // "flag" string passed in the bundle.
            case R.id.tv_btn_deal:
                Bundle bundle = new Bundle();
                bundle.putString("flag","user_register_agreement");
                openActivity(YinsiZhengciActivity.class,bundle);
                break;
            case R.id.tv_btn_policy:
                Bundle bundle2 = new Bundle();
                bundle2.putString("flag","PrivacyPolicyAgreement");
                openActivity(YinsiZhengciActivity.class,bundle2);
                break;
            case R.id.tv_btn_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_btn_forget_pass:
                openActivity(ForgetRegisterActivity.class);
                break;
            case R.id.login_agreeimg:
                // Each click inverts the flag and swaps the image, so the checkbox image always
                // matches isAgree.
                isAgree = !isAgree;
                if (isAgree) {
                    loginAgreeimg.setImageResource(R.mipmap.rb_sel);
                } else {
                    loginAgreeimg.setImageResource(R.mipmap.rb_nor);
                }
                break;
            case R.id.tv_btn_weixin_login:
                if (!isAgree){
                    Toast.makeText(this,"请点击即阅读并同意隐私协议",Toast.LENGTH_SHORT).show();
                    return;
                }
                WXapi = WXAPIFactory.createWXAPI(getApplicationContext(), "WECHAT_APP_ID_PLACEHOLDER", true);
                WXapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                // If WeChat is not installed, only a toast is shown and no request is sent.
                if (!WXapi.isWXAppInstalled()){
                    Toast.makeText(this,"您的设备未安装微信客户端",Toast.LENGTH_SHORT).show();
                }else {
                    final SendAuth.Req req = new SendAuth.Req();
                    // Asks for the snsapi_userinfo scope. The authorization result is not handled
                    // in this class.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    WXapi.sendReq(req);
                }
                break;
        }
    }


}
