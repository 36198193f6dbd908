/*
 * Binds a phone number to the account passed in the "data" extra, or lets the user skip.
 * tv_send_code asks for an SMS code (TWO), bind_phone_lin_6 loads provinces (THREE) and opens a
 * wheel popup that sets proinceCode, and tv_btn_send_code validates the form and posts the bind
 * (ONE). onSuccess dispatches on that tag. After a successful bind or a skip, the user is saved
 * under "user" in shared preferences and MainActivity is opened. The province list is cached after
 * its first load, and proinceCode holds "-1" until a province is chosen.
 */
package www.zhongou.org.cn.activity.login;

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

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeAddressListBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.DensityUtil;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.utils.EditTextListen;
import www.zhongou.org.cn.utils.MyCountDownTimer;
import www.zhongou.org.cn.view.WheelView;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_pass)
    EditText editPass;
    @BindView(R.id.edit_pass1)
    EditText editPass1;
    @BindView(R.id.img_logo)
    ImageView imgLogo;

    @BindView(R.id.tv_btn_send_code)
    TextView tvBtnSendCode;
    @BindView(R.id.tv_tiaoguo)
    TextView tvTiaoguo;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.bind_phone_lin_6)
    LinearLayout lin6;

    /**
     * The account handed over by the previous screen; the bind request takes its id from here.
     */
    private UserBean userBean;
    private MyCountDownTimer myCountDownTimer;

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
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        //获取传过来的用户信息
        userBean = (UserBean) getIntent().getSerializableExtra("data");
        // A 60 s countdown ticking every 1 s, given tvSendCode as its label; it is started only
        // after the server confirms a code was sent.
        myCountDownTimer = new MyCountDownTimer(60000, 1000, tvSendCode);
        // Any non-null "type" extra hides the skip option, so the user cannot leave without
        // binding.
        if (getIntent().getStringExtra("type") != null) {
            tvTiaoguo.setVisibility(View.GONE);
        }
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        super.initData();
        // All four fields share one listener, so the button background is checked again after an
        // edit to any of them.
        editPhone.addTextChangedListener(editTextListen);
        editCode.addTextChangedListener(editTextListen);
        editPass.addTextChangedListener(editTextListen);
        editPass1.addTextChangedListener(editTextListen);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object t) {
        String json = (String) t;
        e(json);
        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<UserBean>>() {
                }.getType();
                SupperBean supperBean = gson.fromJson(json, type);
                // On code 1 with null data nothing happens: no toast and no navigation.
                if (supperBean.getCode() == 1) {
                    UserBean bean = (UserBean) supperBean.getData();
                    if (bean != null) {
                        //存入sp简单存储
                        SharedPrefrenceUtils.putObject(BindPhoneActivity.this, "user", bean);
                        showToast("登录成功");
                        openActivity(MainActivity.class);
                    }
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
            case TWO:
                // Parsed as a plain SupperBean because only code and msg are read.
                SupperBean codeBean = gson.fromJson(json, SupperBean.class);
                if (codeBean.getCode() == 1) {
                    showToast("发送成功");
                    // The timer starts only on success, so a failed send leaves the label as it
                    // was.
                    myCountDownTimer.start();
                } else {
                    showToast(codeBean.getMsg());
                }
                break;
            case THREE:
                Type listType = new TypeToken<SupperBean<List<ResponeAddressListBean>>>() {
                }.getType();
                SupperBean provinceBean = gson.fromJson(json, listType);
                if (provinceBean.getCode() == 1) {
                    // selectList keeps the full entries for mapping the chosen name back to a
                    // code; addressList holds only the names, in the same order, for the wheel.
                    selectList = (List<ResponeAddressListBean>) provinceBean.getData();
                    addressList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        addressList.add(selectList.get(i).getName());
                    }
                    showPop(5);
                } else {
                    showToast(provinceBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {

        // Appending "" turns a null err into the text "null" instead of passing null to the toast.
        showToast(err + "");
    }

    private View view;
    private PopupWindow popupWindow;
    private List<ResponeAddressListBean> selectList;
    private List<String> addressList;
    private RelativeLayout rl;
    private EditText et_name;
    private TextView tv_des;
    private WheelView wlv;
    /**
     * Only type 5 (province picker) is handled; any other value leaves the popup's child
     * visibility unchanged and makes tv_ok do nothing.
     */
    private void showPop(int type) {
        // The popup and its view are inflated once and reused on later calls, so the lookups below
        // find the same view instances.
        if (popupWindow == null) {
            view = LayoutInflater.from(this).inflate(R.layout.mine_info_pop_layout, null, false);
            // The height is 185 passed through DensityUtil.dip2px, and the width spans the screen.
            int popupHeight = DensityUtil.dip2px(this, 185);
            popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                    popupHeight);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }

        // Dims the activity window to half opacity while the popup shows; the dismiss listener
        // sets alpha back to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // The dismiss listener is set again on every call, replacing the previous one.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1.0f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp1);
        });

        rl = view.findViewById(R.id.rl);
        et_name = view.findViewById(R.id.et_name);
        tv_des = view.findViewById(R.id.tv_des);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        wlv = view.findViewById(R.id.wlv);
        if (type == 5) {
            //隐藏rl相关、显示wlv相关
            setShowHide(rl, et_name, tv_des, wlv, 0);
            //设置省份数据
            wlv.setData(addressList);
        }
        // The click listener is replaced on each call, so it always holds this call's type.
        tv_ok.setOnClickListener(v -> {
            if (type == 5) {
                String name = wlv.getSelectedText();
                tvProvince.setText(name);
                // Maps the selected name back to its code; the first entry with that name wins,
                // and if none matches, proinceCode keeps its previous value.
                for (ResponeAddressListBean responeAddressListBean : selectList) {
                    if (responeAddressListBean.getName().equals(name)) {
                        proinceCode = responeAddressListBean.getCode();
                        break;
                    }
                }
                popupWindow.dismiss();
                return;
            }
        });

        // The popup uses the bottom animation and is anchored to the bottom of the decor view with
        // no offset.
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        //相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * type 0 shows only the wheel, type 1 shows only the text-entry views, and any other value
     * changes nothing.
     */
    private void setShowHide(RelativeLayout rl, EditText et_name, TextView tv_des, WheelView wlv, int type) {
        if (type == 0) {
            //隐藏rl、显示wlv
            rl.setVisibility(View.GONE);
            wlv.setVisibility(View.VISIBLE);
            et_name.setVisibility(View.GONE);
            tv_des.setVisibility(View.GONE);
        } else if (type == 1) {
            rl.setVisibility(View.VISIBLE);
            wlv.setVisibility(View.GONE);
            et_name.setVisibility(View.VISIBLE);
            tv_des.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.tv_send_code, R.id.tv_btn_send_code, R.id.tv_tiaoguo, R.id.bind_phone_lin_6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                //短信验证码
                String phone = editPhone.getText().toString();
                if (!TextUtil.isPhoneNum(phone)) {
                    showToast("请填写正确的手机号");
                    return;
                }
                // A request goes out only when the label reads exactly one of these two texts; any
                // other label text makes the tap do nothing.
                if (tvSendCode.getText().toString().equals("重新获取") || tvSendCode.getText().toString().equals("发送验证码")) {
                    BaseBean baseBeans1 = new BaseBean() {
                        @Override
                        protected Map<String, Object> getMap() {
                            Map<String, Object> params1 = new HashMap<>();
                            params1.put("phone", phone);
                            // The phone number is sent with a fixed type value of "3".
                            params1.put("type", "3");
                            return params1;
                        }
                    };
                    Map<String, Object> apis1 = baseBeans1.toMap();
                    presenter.universalNode(BindPhoneActivity.this, RequestConfig.POST_DATA, ApiConfig.TWO, "login/getAuthCodeOfPhone", apis1);
                }
                break;

            case R.id.tv_btn_send_code:
                //绑定手机号
                String phone1 = editPhone.getText().toString();
                String code = editCode.getText().toString();
                String pass = editPass.getText().toString();
                String pass1 = editPass1.getText().toString();
                // The checks run in order: phone format, non-empty code, password rule, matching
                // passwords, then a chosen province. The first failure shows a toast and stops.
                if (!TextUtil.isPhoneNum(phone1)) {
                    showToast("请填写正确的手机号");
                    return;
                }
                if (TextUtil.isEmpty(code)) {
                    showToast("请填写验证码");
                    return;
                }
                if (!TextUtil.isPassWord(pass)) {
                    showToast("密码最少6位数");
                    return;
                }
                if (!pass.equals(pass1)) {
                    showToast("两次密码输入不一致");
                    return;
                }
                // "-1" is the starting value, replaced only when a province is picked in the
                // popup.
                if (proinceCode.equals("-1")) {
                    showToast("请选择所在省份");
                    return;
                }

                // This path needs userBean to be set from the "data" extra.
                String id = userBean.getId();
                BaseBean baseBeans = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> params1 = new HashMap<>();
                        params1.put("uphone", phone1);
                        // Appending "" turns the id into a String, and a null id becomes "null".
                        params1.put("uid", id + "");
                        params1.put("upwd", pass);
                        params1.put("code", code);
                        params1.put("procode", proinceCode);
                        return params1;
                    }
                };
                Map<String, Object> apis = baseBeans.toMap();
                presenter.universalNode(BindPhoneActivity.this, RequestConfig.POST_DATA, ApiConfig.ONE, "Login/bindPhone", apis);

                break;
            // Skipping saves the original, unbound user; without one, the tap does nothing.
            case R.id.tv_tiaoguo:
                //跳过绑定
                if (userBean != null) {
                    //存入sp简单存储
                    SharedPrefrenceUtils.putObject(BindPhoneActivity.this, "user", userBean);
                    openActivity(MainActivity.class);
                }
                break;
            // Reuses the cached province list when it is non-empty; otherwise it fetches every
            // province with an empty parameter map and opens the popup on reply.
            case R.id.bind_phone_lin_6:
                //选择省份
                if (selectList != null && selectList.size() > 0) {
                    showPop(5);
                    return;
                }
                BaseBean baseBeans1 = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> params1 = new HashMap<>();

                        return params1;
                    }
                };
                Map<String, Object> apis1 = baseBeans1.toMap();
                presenter.universalNode(BindPhoneActivity.this, RequestConfig.POST_DATA, ApiConfig.THREE, "Agencys/allPro", apis1);
                break;
        }
    }

    /**
     * 输入变化时根据输入是否完整切换按钮背景
     */
    EditTextListen editTextListen = new EditTextListen() {
        // Switches the button to the login_btn_bac_n background if the phone or code is empty, the
        // password fails isPassWord, or the two passwords differ. Phone format and province are
        // not checked here, and the click handler validates again whatever the background shows.
        @Override
        public void onTextChanged(CharSequence s) {
            String phone = editPhone.getText().toString();
            String code = editCode.getText().toString();
            String pass = editPass.getText().toString();
            String pass1 = editPass1.getText().toString();
            if (TextUtil.isEmpty(phone) || TextUtil.isEmpty(code) || !(TextUtil.isPassWord(pass)) || !pass.equals(pass1)) {
                tvBtnSendCode.setBackground(getResources().getDrawable(R.mipmap.login_btn_bac_n));
                return;
            } else {
                tvBtnSendCode.setBackground(getResources().getDrawable(R.mipmap.login_btn_bac));
            }
        }
    };

    /**
     * Province code sent as procode; "-1" means no province chosen yet.
     */
    String proinceCode = "-1";
}
