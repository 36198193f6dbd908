/*
 * Entry point of login: the user types a phone number and either requests an SMS code or, after
 * toggling the mode, moves on to the password screen. initView skips straight to MainActivity when
 * a stored user with an id exists. initData attaches a watcher that enables the send button only
 * for a valid number. onViewClicked switches modes, sends a "Login/code" request tagged
 * ApiConfig.ONE or opens PassLoginActivity with the number. onSuccess then opens the next screen.
 * A separate button starts an authorization request through the IWXAPI object.
 */
package www.zhongou.org.cn.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.SendCodeRequestBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;

/**
 * @关于登陆界面
 */
public class PhoneLoginActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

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
        return R.layout.activity_phone_login;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }


    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_pass_login)
    TextView tvPassLogin;
    @BindView(R.id.tv_btn_send_code)
    TextView tvBtnSendCode;
    @BindView(R.id.tv_btn_weixin_login)
    ImageView tvBtnWeixinLogin;
    @BindView(R.id.tv_btn_deal)
    TextView tvBtnDeal;


    /**
     * Blank finals assigned in the instance initializer below: PHONE_CODE is 0 and PASS_WORLD is
     * 1.
     */
    private final int PHONE_CODE, PASS_WORLD;

    {
        PHONE_CODE = 0;
        PASS_WORLD = 1;
    }

    @Override
    public void initView() {
        // Reads the object PassLoginActivity stores under "user" after a successful login; a null
        // result or a null id keeps the user on this screen.
        UserBean user = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        if (user != null && user.getId() != null) {
            openActivity(MainActivity.class);
            return;
        }
    }

    boolean isSendCode = false;
    /**
     * Instance initializers run in source order, so the block above has already set PHONE_CODE to
     * 0; moving this field above that block would not compile.
     */
    int loginType = PHONE_CODE;

    @Override
    public void initData() {
        // The base class's initData runs first, before the watcher is attached.
        super.initData();
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a number that passes TextUtil.isPhoneNum lights the button and sets
                // isSendCode, which onViewClicked checks before doing anything.
                if (TextUtil.isPhoneNum(s.toString())) {
                    tvBtnSendCode.setBackground(getResources().getDrawable(R.mipmap.login_btn_bac));
                    isSendCode = true;

                } else {
                    tvBtnSendCode.setBackground(getResources().getDrawable(R.mipmap.login_btn_bac_n));
                    isSendCode = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onSuccess(RequestConfig requestFlag, ApiConfig apiFlag, Object data) {
        String json = (String) data;
        e(json);
        SupperBean bean;
        switch (apiFlag) {
            case ONE:
                //发送验证码
                bean = gson.fromJson(json, SupperBean.class);
                if (bean.getCode() == 1) {
                    // The number is read again from the field when the reply arrives, so an edit
                    // made while the request was pending is the number passed on.
                    String phone = editPhone.getText().toString();
                    // 验证码只以短信发出，由服务器校验
                    Bundle b = new Bundle();
                    b.putString("phone", phone);
                    b.putString("activity", "PhoneLoginActivity");
                    // loginType is read when the reply arrives, not when the request was sent, so
                    // toggling the mode while the request is pending opens the password screen
                    // instead.
                    if (loginType == PASS_WORLD) {
                        openActivity(PassLoginActivity.class, b);
                    } else {
                        openActivity(VerificationCodeActivity.class, b);

                    }
                } else {
                    showToast(bean.getMsg());
                }

                break;
        }
    }

    @Override
    public void onError(RequestConfig requestFlag, ApiConfig apiFlag, String erro) {
        e(erro);
        // Concatenating with "" turns a null error into the text "null" instead of passing null to
        // showToast.
        showToast(erro + "");

    }

    @OnClick({R.id.tv_pass_login, R.id.tv_btn_send_code, R.id.tv_btn_weixin_login, R.id.tv_btn_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pass_login:
                // Each tap flips between the two modes and swaps both labels, so the labels always
                // match loginType.
                if (loginType == PHONE_CODE) {
                    loginType = PASS_WORLD;
                    tvPassLogin.setText("验证码登陆");
                    tvBtnSendCode.setText("确认");
                } else {
                    loginType = PHONE_CODE;
                    tvPassLogin.setText("密码登陆");
                    tvBtnSendCode.setText("发送验证码");
                }
                break;
            case R.id.tv_btn_send_code:
                // While the number is invalid the click is ignored with no message.
                if (!isSendCode) {
                    return;
                }
                String phone = editPhone.getText().toString();
                // The bundle is built before the empty check but is used only by the password-mode
                // branch.
                Bundle b = new Bundle();
                b.putString("phone", phone);
                b.putString("activity", "PhoneLoginActivity");

                if (TextUtil.isEmpty(phone)) {
                    showLongToast("手机号不能为空");
                    return;
                }

                if (loginType == PASS_WORLD) {
                    openActivity(PassLoginActivity.class, b);
                } else {
                    Map<String, Object> map = new SendCodeRequestBean(phone).toMap();
                    // The ONE tag is the only case onSuccess handles, so replies carrying any
                    // other tag are ignored.
                    presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Login/code", map);
                }
                break;
            case R.id.tv_btn_weixin_login:
                WXLogin();
                break;
            case R.id.tv_btn_deal:
                break;
        }
    }

    //微信登录部分
    private static IWXAPI WXapi;

    private String WX_APP_ID = "YOUR_WX_APP_ID";

    private void WXLogin() {
        // The last argument asks the SDK to check the app signature; registerApp must run before
        // sendReq for the request to be accepted.
        WXapi = WXAPIFactory.createWXAPI(getApplicationContext(), WX_APP_ID, true);
        WXapi.registerApp(WX_APP_ID);

        //判断是否安装了微信客户端
        if (!WXapi.isWXAppInstalled()) {
            Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {

            // 发送授权请求，获取Authorization Code
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The SDK returns state unchanged in the authorization response, so the response can
            // be matched to this request.
            req.state = "wechat_sdk_demo_test";

            // sendReq only dispatches the request; nothing in this class receives the
            // authorization result.
            WXapi.sendReq(req);

        }
    }
}
