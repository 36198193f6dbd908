/*
 * Drives the phone-number registration screen: one text watcher keeps the register button's
 * background and the password clear icons in step with the four inputs, and clicks route through
 * onViewClicked to one of three POST requests tagged ONE (register), TWO (send SMS code) or THREE
 * (province list). onSuccess parses each reply with gson as a SupperBean whose code 1 means
 * success. On success it finishes the screen, starts the 60-second resend timer, or caches the
 * provinces and opens a bottom wheel popup. Picking a province in that popup writes its code into
 * proinceCode, and the register request refuses to go out while that field still holds its
 * starting "-1".
 */
package www.zhongou.org.cn.activity.login_copy;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeAddressListBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.DensityUtil;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.utils.EditTextListen;
import www.zhongou.org.cn.utils.MyCountDownTimer;
import www.zhongou.org.cn.view.WheelView;

public class RegisterActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.edit_phone)
    EditText editPhone;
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
    @BindView(R.id.edit_phone_code)
    EditText editPhoneCode;
    @BindView(R.id.tv_btn_send_code)
    TextView tvBtnSendCode;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.img_btn_select_province)
    ImageView imgBtnSelectProvince;
    @BindView(R.id.lin_5)
    LinearLayout lin5;
    /**
     * Built in initView with the send-code button, then started only after a successful code
     * request and cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Created on the first showPop call and reused afterwards; view keeps its inflated layout so
     * later calls can look its children up again.
     */
    private PopupWindow popupWindow;
    private View view;

    private RelativeLayout rl;
    private WheelView wlv;
    /**
     * Province names in the same order as selectList, fed to the wheel; both lists are filled
     * together from the THREE reply.
     */
    private List<String> addressList;
    /**
     * Cached province beans from the THREE reply; while this is non-empty, tapping lin5 reopens
     * the popup without a new request.
     */
    private List<ResponeAddressListBean> selectList;
    private EditText et_name;
    private TextView tv_des;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public int createLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        // Both clear icons start hidden; the text watcher shows each one only while its password
        // field has text.
        imgClearPass.setVisibility(View.GONE);
        imgClearPass1.setVisibility(View.GONE);
        tvBtnSendCode.setText("发送验证码");
        // 60 * 1000 ms total with a 1000 ms step, so the countdown spans 60 ticks.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000, tvBtnSendCode);
        // editTextListen is a field initializer, so it already exists when initView runs; one
        // watcher serves all four fields because it rereads every field on any change.
        editPass.addTextChangedListener(editTextListen);
        editPhone.addTextChangedListener(editTextListen);
        editPass1.addTextChangedListener(editTextListen);
        editPhoneCode.addTextChangedListener(editTextListen);
    }

    @Override
    public void activityCreated(Bundle savedState) {

    }

    @OnClick({R.id.img_finish, R.id.img_clear_pass, R.id.img_clear_pass1, R.id.tv_btn_register, R.id.tv_btn_send_code, R.id.lin_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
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
                final String phone = editPhone.getText().toString();
                final String pass1 = editPass.getText().toString();
                final String pass2 = editPass1.getText().toString();
                final String phoneCode = editPhoneCode.getText().toString();
                // Checks run in this order, and the first failing one shows its toast and returns,
                // so at most one message appears per tap.
                if (TextUtil.isEmpty(phone)) {
                    showToast("请填写手机号");
                    return;
                }
                if (TextUtil.isEmpty(pass1)) {
                    showToast("请输入密码");
                    return;
                }
                if (!TextUtil.isPassWord(pass1)) {
                    showToast("密码最少6位数");
                    return;
                }
                if (!pass1.equals(pass2)) {
                    showToast("两次密码输入不一致");
                    return;
                }
                if (TextUtil.isEmpty(phoneCode)) {
                    showToast("请输入验证码");
                    return;
                }
                if (proinceCode.equals("-1")) {
                    showToast("请选择所在省份");
                    return;
                }
                // Anonymous BaseBean whose getMap supplies the register fields; toMap builds the
                // body that is sent, and the ONE tag lets onSuccess route the reply.
                Map<String, Object> body = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("upwd", pass1);
                        map.put("code", phoneCode);
                        map.put("uphone", phone);
                        map.put("procode", proinceCode);
                        return map;
                    }
                }.toMap();
                presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Login/regin", body);
                break;
            case R.id.tv_btn_send_code:
                final String phone2 = editPhone.getText().toString();
                if (TextUtil.isEmpty(phone2)) {
                    showToast("请输入手机号");
                    return;
                }
                // The request goes out only while the button shows one of these two labels; any
                // other text makes the tap do nothing. The timer is started in onSuccess, not
                // here.
                if (tvBtnSendCode.getText().toString().equals("重新获取") || tvBtnSendCode.getText().toString().equals("发送验证码")) {
                    Map<String, Object> body2 = new BaseBean() {
                        @Override
                        protected Map<String, Object> getMap() {
                            Map<String, Object> map = new HashMap<>();
                            map.put("phone", phone2);
                            map.put("type", "1");
                            return map;
                        }
                    }.toMap();
                    presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.TWO, "login/getAuthCodeOfPhone", body2);
                }
                break;
            case R.id.lin_5:
                // Reuses cached provinces if present; a null or empty cache falls through and
                // requests the list again.
                if (selectList != null && selectList.size() > 0) {
                    showPop(5);
                    return;
                }
                // The province list request sends an empty field map through BaseBean.toMap.
                Map<String, Object> body2 = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> map = new HashMap<>();
                        return map;
                    }
                }.toMap();
                presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.THREE, "Agencys/allPro", body2);
                break;
        }
    }


    /**
     * Recomputes the whole form state on every edit. The button only looks active when phone,
     * first password and code are non-empty and both passwords match; password length and province
     * are not checked here, so the click handler may still reject a form that looks ready.
     */
    EditTextListen editTextListen = new EditTextListen() {

        @Override
        public void onTextChanged(CharSequence s) {

            String phone = editPhone.getText().toString();
            String pass1 = editPass.getText().toString();
            String pass2 = editPass1.getText().toString();
            String phoneCode = editPhoneCode.getText().toString();
            if (TextUtil.isEmpty(phone) || TextUtil.isEmpty(pass1) || !pass1.equals(pass2) || TextUtil.isEmpty(phoneCode)) {
                tvBtnRegister.setBackground(getResources().getDrawable(R.mipmap.login_btn_bac_n));
            } else {
                tvBtnRegister.setBackground(getResources().getDrawable(R.mipmap.login_btn_bac));
            }

            if (!TextUtil.isEmpty(pass1)) {
                imgClearPass.setVisibility(View.VISIBLE);
            } else {
                imgClearPass.setVisibility(View.GONE);
            }
            if (!TextUtil.isEmpty(pass2)) {
                imgClearPass1.setVisibility(View.VISIBLE);
            } else {
                imgClearPass1.setVisibility(View.GONE);
            }
        }
    };


    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object response) {
        // Each request's reply arrives as a String, which this cast relies on.
        String reStr = (String) response;
        e(reStr);
        SupperBean supperBean;
        switch (apiConfig) {
            case ONE:
                supperBean = gson.fromJson(reStr, SupperBean.class);
                // A code of 1 means success; any other code shows the server's msg instead.
                if (supperBean.getCode() == 1) {
                    showToast("注册成功，请登录");
                    finish();
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
            case TWO:
                supperBean = gson.fromJson(reStr, SupperBean.class);
                if (supperBean.getCode() == 1) {
                    showToast("发送成功");
                    myCountDownTimer.start();
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
            case THREE:
                // The TypeToken keeps the generic type, so gson builds the data field as a list of
                // ResponeAddressListBean rather than generic maps.
                Type type = new TypeToken<SupperBean<List<ResponeAddressListBean>>>() {
                }.getType();
                supperBean = gson.fromJson(reStr, type);
                if (supperBean.getCode() == 1) {
                    selectList = (List<ResponeAddressListBean>) supperBean.getData();
                    // Rebuilt on each successful reply; for example, three beans give three names
                    // in the same order, and the OK handler later matches a name back to its bean.
                    addressList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        addressList.add(selectList.get(i).getName());
                    }
                    showPop(5);
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
        }
    }

    private void showPop(final int mode) {
        // Created once; the height of 185 dp is converted to pixels for the device density.
        if (popupWindow == null) {
            view = LayoutInflater.from(this).inflate(R.layout.mine_info_pop_layout, null, false);
            int h = DensityUtil.dip2px(this, 185);
            popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, h);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }
        // Dims the activity to half opacity while the popup is up; the dismiss listener restores
        // alpha 1 whether the popup closes by OK or by an outside touch.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp1);
        });

        // Children are looked up and the OK listener replaced on every call, so the handler always
        // sees the current mode and lists.
        rl = view.findViewById(R.id.rl);
        et_name = view.findViewById(R.id.et_name);
        tv_des = view.findViewById(R.id.tv_des);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        wlv = view.findViewById(R.id.wlv);
        if (mode == 5) {
            setShowHide(rl, et_name, tv_des, wlv, 0);
            wlv.setData(addressList);
        }
        // The selected wheel text goes into tvProvince and is matched against bean names; the
        // first bean with that name supplies proinceCode, and if none matches, proinceCode keeps
        // its previous value.
        tv_ok.setOnClickListener(v -> {
            if (mode == 5) {
                String text = wlv.getSelectedText();
                tvProvince.setText(text);
                for (ResponeAddressListBean bean : selectList) {
                    if (bean.getName().equals(text)) {
                        proinceCode = bean.getCode();
                        break;
                    }
                }
                popupWindow.dismiss();
                return;
            }
        });

        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * "-1" marks that no province has been picked; only the popup's OK handler replaces it.
     */
    String proinceCode = "-1";

    /**
     * Mode 0 shows only the wheel; mode 1 shows rl, the name input and the description and hides
     * the wheel; any other mode changes nothing.
     */
    private void setShowHide(RelativeLayout rl, EditText et_name, TextView tv_des, WheelView wlv, int mode) {
        if (mode == 0) {
            rl.setVisibility(View.GONE);
            wlv.setVisibility(View.VISIBLE);
            et_name.setVisibility(View.GONE);
            tv_des.setVisibility(View.GONE);
        } else if (mode == 1) {
            rl.setVisibility(View.VISIBLE);
            wlv.setVisibility(View.GONE);
            et_name.setVisibility(View.VISIBLE);
            tv_des.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String error) {
        // The same generic toast appears for every failed request, whichever call it was.
        showToast("网络异常");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer drives the button after the activity is destroyed.
        myCountDownTimer.cancel();
    }
}
