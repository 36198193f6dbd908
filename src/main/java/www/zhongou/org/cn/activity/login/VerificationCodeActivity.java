/*
 * Shows a 4-digit code entry for a phone number, runs a 60-second resend countdown, and acts as
 * soon as four digits are typed. Based on the intent extras, the code is either passed on with the
 * original extras to SetPassWordActivity, sent to bind a phone to the stored user, or sent with
 * WeChat profile data to Login/WeChatBind. Replies return in onSuccess, keyed by ApiConfig: ONE
 * for WeChat binding, TWO for phone binding and THREE for a resend. The countdown object is
 * created in initView and canceled in onDestroy.
 */
package www.zhongou.org.cn.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.requestBean.BindWeChatRequestBean;
import www.zhongou.org.cn.bean.requestBean.SendCodeRequestBean;
import www.zhongou.org.cn.bean.responseBean.ResponseWeChatInfoBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.ActivityManagerlist;
import www.zhongou.org.cn.frame.utils.CountDownTimerUtils;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;

/**
 * 验证码
 */
public class VerificationCodeActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.pine_code)
    PinEntryEditText pineCode;
    @BindView(R.id.tv_btn_send_code)
    TextView tvBtnSendCode;

    /**
     * Drives the resend label on tvBtnSendCode; it is created in initView, and onDestroy relies on
     * that having run.
     */
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Last complete 4-digit entry; the anonymous BaseBean's getMap reads it when the request map
     * is built.
     */
    private String code;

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
        // The phone and activity extras are required; activity is compared with equals whenever a
        // code completes without the phone-binding case.
        String phone = getIntent().getExtras().getString("phone");
        String activity = getIntent().getExtras().getString("activity");
        tv2.setText("已发送验证码到" + phone);
        // Optional serialized WeChat profile; if it is present and its city is empty, the
        // phone-binding request is chosen.
        ResponseWeChatInfoBean data = (ResponseWeChatInfoBean) getIntent().getExtras().getSerializable("data");
        // 60000 ms in total with a 100 ms tick, started at once because this screen opens right
        // after a code was sent.
        countDownTimerUtils = new CountDownTimerUtils(tvBtnSendCode, 60000L, 100L);
        countDownTimerUtils.start();
        pineCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String codes = s.toString();
                // Fires only at exactly four characters, so deleting back to three and retyping
                // submits again.
                if (codes.length() == 4) {
                    // 验证码由服务器校验：输满4位即随请求提交
                    code = codes;
                    // Stored user from SharedPreferences; its id goes into both binding requests.
                    UserBean user = (UserBean) SharedPrefrenceUtils.getObject(getApplicationContext(), "user");
                    // Example: data present with city "" goes to Login/bindPhone; data with a
                    // city, or no data at all, falls through to routing by the activity extra.
                    if (data != null && TextUtil.isEmpty(data.getCity())) {
                        // The anonymous BaseBean builds its map from the captured phone, user and
                        // current code; type is always "1".
                        BaseBean baseBean = new BaseBean() {
                            @Override
                            protected Map<String, Object> getMap() {
                                Map<String, Object> map = new HashMap<>();
                                map.put("uid", user.getId());
                                map.put("phone", phone);
                                map.put("type", "1");
                                map.put("code", code);
                                return map;
                            }
                        };
                        presenter.universalNode(VerificationCodeActivity.this, RequestConfig.POST_DATA, ApiConfig.TWO, "Login/bindPhone", baseBean.toMap());
                    } else {

                        if (activity.equals("PhoneLoginActivity") || activity.equals("PassLoginActivity")) {
                            // Reuses the incoming extras and adds code, so SetPassWordActivity
                            // receives activity, phone and code.
                            Bundle b = getIntent().getExtras();
                            b.putString("code", code);
                            openActivity(SetPassWordActivity.class, b);
                            // Finished so that pressing back on the password screen does not
                            // return here.
                            finish();
                        } else if (activity.equals("BindPhoneActivity")) {
                            // Sex is turned into a string by concatenation; the code is taken from
                            // s rather than the field, and both hold the same value here.
                            BindWeChatRequestBean bean = new BindWeChatRequestBean(phone, data.getUnionid(), data.getHeadimgurl(), data.getOpenid(), data.getNickname(),
                                    data.getSex() + "", user.getId(), s.toString());
                            presenter.universalNode(VerificationCodeActivity.this, RequestConfig.POST_DATA, ApiConfig.ONE, "Login/WeChatBind", bean.toMap());
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
    }

    @Override
    public int createLayout() {
        return R.layout.activity_verification_code;
    }

    @Override
    public void onSuccess(RequestConfig type, ApiConfig api, Object t) {
        String json = (String) t;
        e(json);
        SupperBean bean;
        switch (api) {
            case ONE:
                // Each case parses the body on its own; an api value not listed here leaves the
                // body unparsed.
                bean = gson.fromJson(json, SupperBean.class);
                if (bean.getCode() == 1) {
                    openActivity(MainActivity.class);
                    finish();
                } else {
                    showToast(bean.getMsg());
                    // Clearing the PIN after a failure lets the user retype it, and reaching four
                    // digits submits again.
                    pineCode.setText("");
                }
                break;
            case TWO:
                bean = gson.fromJson(json, SupperBean.class);
                if (bean.getCode() == 1) {
                    showToast("绑定成功");
                    // Closes the tracked BindPhoneActivity by name and then this screen, which
                    // goes back two steps.
                    ActivityManagerlist.getInstance().finishActivityName("BindPhoneActivity");
                    finish();
                } else {
                    showToast(bean.getMsg());
                    pineCode.setText("");
                }
                break;
            case THREE:
                bean = gson.fromJson(json, SupperBean.class);
                // A successful resend shows nothing; only a code other than 1 shows the server
                // message.
                if (bean.getCode() != 1) {
                    showToast(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig type, ApiConfig api, String err) {

    }

    @OnClick({R.id.img_finish, R.id.tv_btn_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.tv_btn_send_code:
                // Resends only while the label reads "重新发送"; clicks under any other label are
                // ignored.
                if (tvBtnSendCode.getText().toString().equals("重新发送")) {
                    // Restarts the 60-second countdown before the new code request is sent.
                    countDownTimerUtils.start();
                    // 与打开本页的界面一样重新请求验证码
                    Map<String, Object> map = new SendCodeRequestBean(getIntent().getExtras().getString("phone")).toMap();
                    presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.THREE, "Login/code", map);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Canceling stops the ticks that would otherwise keep updating a view of a destroyed
        // activity.
        countDownTimerUtils.cancel();
    }
}
