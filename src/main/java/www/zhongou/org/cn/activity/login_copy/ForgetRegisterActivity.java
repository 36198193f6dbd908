/*
 * Handles a password reset form: the user requests an SMS code for a phone number, then submits
 * the phone, a new password typed twice and the code. Clicks arrive in onViewClicked, which
 * validates the input and posts a map built by an anonymous BaseBean to the presenter. Replies
 * come back to onSuccess, where the ApiConfig tag passed with the request (TWO for the code, ONE
 * for the reset) picks the branch. A shared text watcher restyles the submit button and toggles
 * the clear icons as fields change. A 60-second timer bound to the send button starts once a code
 * is sent.
 */
package www.zhongou.org.cn.activity.login_copy;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.utils.EditTextListen;
import www.zhongou.org.cn.utils.MyCountDownTimer;

public class ForgetRegisterActivity extends BaseNetActivity<CommonPresenterImp,CommonModuleImp> {

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    /**
     * One handler serves all five bound clickable views, dispatched by view id; every validation
     * failure shows a toast and returns before any request is made.
     */
    @OnClick({R.id.img_finish, R.id.tv_btn_send_code, R.id.img_clear_pass, R.id.img_clear_pass1, R.id.tv_btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.tv_btn_send_code:
                final String phone = editPhone.getText().toString();
                if (TextUtil.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // The code request is sent only while the button shows one of these two labels;
                // initView sets the second, and any other label on the button suppresses the
                // request.
                if (tvBtnSendCode.getText().toString().equals("重新获取") || tvBtnSendCode.getText().toString().equals("发送验证码")) {
                    Map<String, Object> map = new BaseBean() {

                        @Override
                        protected Map<String, Object> getMap() {
                            Map<String, Object> map = new HashMap<>();
                            map.put("phone", phone);
                            map.put("type", "2");
                            return map;
                        }
                    }.toMap();
                    // Tagging the call with ApiConfig.TWO makes onSuccess treat the reply as a
                    // code-send result and start the countdown.
                    presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.TWO, "login/getAuthCodeOfPhone", map);
                }
                break;
            case R.id.img_clear_pass:
                editPass.setText("");
                imgClearPass.setVisibility(View.GONE);
                break;
            case R.id.img_clear_pass1:
                editPass1.setText("");
                imgClearPass1.setVisibility(View.GONE);
                break;
            case R.id.tv_btn_register:
                final String phone1 = editPhone.getText().toString();
                final String upwd = editPass.getText().toString();
                final String upwd1 = editPass1.getText().toString();
                final String code = editPhoneCode.getText().toString();
                if (TextUtil.isEmpty(phone1)) {
                    showToast("请填写手机号");
                    return;
                }
                // The checks run in order (phone, password, confirmation, equality, code), so only
                // the first problem is reported; the password rule itself lives in
                // TextUtil.isPassWord.
                if (!TextUtil.isPassWord(upwd)) {
                    showToast("密码最少6位数");
                    return;
                }
                if (!TextUtil.isPassWord(upwd1)) {
                    showToast("请确认密码");
                    return;
                }
                if (!upwd.equals(upwd1)) {
                    showToast("两次密码输入不一致");
                    return;
                }
                if (TextUtil.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // The phone goes under "uphone" here, not under "phone" as in the code request.
                Map<String, Object> map = new BaseBean() {

                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("upwd", upwd);
                        map.put("code", code);
                        map.put("uphone", phone1);
                        return map;
                    }

                }.toMap();
                // Tagged ONE so that onSuccess handles the reply as the reset result.
                presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Login/upPwd", map);
                break;
        }
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object data) {
        // The cast assumes the presenter delivers the response body as a String; both replies
        // parse into SupperBean, where code 1 means success and any other code shows the server's
        // msg.
        String result = (String) data;
        e(result);
        SupperBean supperBean = gson.fromJson(result, SupperBean.class);
        switch (apiConfig) {
            case ONE:
                if (supperBean.getCode() == 1) {
                    showToast("修改密码成功，请登录");
                    finish();
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
            case TWO:
                if (supperBean.getCode() == 1) {
                    showToast("发送成功");
                    // The timer starts only after the server confirms the send, not at the click.
                    myCountDownTimer.start();
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // A failure of either request gets the same generic toast, and the countdown does not
        // start.
        showToast("网络异常");
    }

    @Override
    public int createLayout() {
        return R.layout.activity_forget_register;
    }

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_phone_code)
    EditText editPhoneCode;
    @BindView(R.id.tv_btn_send_code)
    TextView tvBtnSendCode;
    @BindView(R.id.edit_pass)
    EditText editPass;
    @BindView(R.id.img_clear_pass)
    ImageView imgClearPass;
    @BindView(R.id.edit_pass1)
    EditText editPass1;
    @BindView(R.id.img_clear_pass1)
    ImageView imgClearPass1;
    @BindView(R.id.tv_slip_pass)
    TextView tvSlipPass;
    @BindView(R.id.tv_btn_register)
    TextView tvBtnRegister;
    /**
     * Built in initView with a 60,000 ms total and a 1,000 ms tick on the send button, and
     * cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        imgClearPass.setVisibility(View.GONE);
        imgClearPass1.setVisibility(View.GONE);
        tvBtnSendCode.setText("发送验证码");
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000, tvBtnSendCode);
        // The same listener is attached to all four inputs because it re-reads every field on each
        // change instead of using the changed text.
        editPass.addTextChangedListener(editTextListen);
        editPhone.addTextChangedListener(editTextListen);
        editPass1.addTextChangedListener(editTextListen);
        editPhoneCode.addTextChangedListener(editTextListen);
    }

    /**
     * Created at construction, before initView attaches it. The submit background is active only
     * when the phone, password and code are non-empty and both passwords match; this is cosmetic,
     * since the click handler validates again with TextUtil.isPassWord.
     */
    EditTextListen editTextListen = new EditTextListen() {
        @Override
        public void onTextChanged(CharSequence s) {
            String phone = editPhone.getText().toString();
            String upwd = editPass.getText().toString();
            String upwd1 = editPass1.getText().toString();
            String code = editPhoneCode.getText().toString();
            if (TextUtil.isEmpty(phone) || TextUtil.isEmpty(upwd) || !upwd.equals(upwd1) || TextUtil.isEmpty(code)) {
                tvBtnRegister.setBackground(getResources().getDrawable(R.mipmap.login_btn_bac_n));
            } else {
                tvBtnRegister.setBackground(getResources().getDrawable(R.mipmap.login_btn_bac));
            }
            if (!TextUtil.isEmpty(upwd)) {
                imgClearPass.setVisibility(View.VISIBLE);
            } else {
                imgClearPass.setVisibility(View.GONE);
            }
            if (!TextUtil.isEmpty(upwd1)) {
                imgClearPass1.setVisibility(View.VISIBLE);
            } else {
                imgClearPass1.setVisibility(View.GONE);
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the button after the activity is destroyed.
        myCountDownTimer.cancel();
    }
}
