/*
 * Security settings screen showing the user's bound phone and WeChat binding state, fetched from
 * "Users/selSave" each time the screen resumes. onSuccess stores the phone in a field and writes
 * both values into text views, and the click handler then decides from that state what a tap does.
 * Tapping the phone opens BindPhoneActivity only when no full number is known, tapping the WeChat
 * label starts a WeChat auth request only when it shows the unbound text, and the password row
 * opens ForgetRegisterActivity.
 */
package www.zhongou.org.cn.activity.self;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.login.BindPhoneActivity;
import www.zhongou.org.cn.activity.login_copy.ForgetRegisterActivity;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.AnQuanSettingBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;

public class SafeSettingActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.clear)
    RelativeLayout clear;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_bangding)
    TextView tvBangding;
    @BindView(R.id.we_chat)
    ImageView weChat;
    @BindView(R.id.about_us)
    RelativeLayout aboutUs;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.rl_btn_pass)
    RelativeLayout rlBtnPass;
    @BindView(R.id.root)
    RelativeLayout root;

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
        tvBarTitle.setText("安全设置");
    }

    /**
     * Nothing is requested here; loading happens in onResume so the values also refresh after
     * returning from another screen.
     */
    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so after binding a phone in BindPhoneActivity and coming back, the
        // new number is fetched and shown.
        getBindState();
    }

    private void getBindState() {
        // User saved under "user" in shared preferences; its id is the only request parameter.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        Map<String, Object> stringObjectMap = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userBean.getId());
                return map;
            }
        }.toMap();
        // Tagged ONE, which onSuccess matches to parse an AnQuanSettingBean reply.
        presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.ONE, "Users/selSave", stringObjectMap);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig tag, Object result) {
        String resultString = (String) result;
        e(resultString);
        switch (tag) {
            case ONE:
                Type type = new TypeToken<SupperBean<AnQuanSettingBean>>() {
                }.getType();
                SupperBean<AnQuanSettingBean> supperBean = gson.fromJson(resultString, type);
                if (supperBean.getCode() == 1) {
                    AnQuanSettingBean data = supperBean.getData();
                    // Cached for the phone click check; it stays null until the first successful
                    // reply.
                    phone = data.getPhone();
                    tvPhone.setText(data.getPhone());
                    // The text put here is what the tv_bangding click compares with "未绑定" to
                    // decide whether to start WeChat binding.
                    tvBangding.setText(data.getUnid());
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig tag, String errorInfo) {

    }

    @Override
    public int createLayout() {
        return R.layout.activity_safe_setting;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    /**
     * Created anew on each tap of the unbound WeChat label.
     */
    private IWXAPI WXapi;
    /**
     * Last phone number from the server, read by the tv_phone click branch.
     */
    private String phone;

    @OnClick({R.id.img_finish, R.id.tv_phone, R.id.tv_bangding, R.id.rl_btn_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.rl_btn_pass:
                openActivity(ForgetRegisterActivity.class);
                break;
            case R.id.tv_bangding:
                // Any label other than the exact unbound text makes the tap do nothing.
                if (tvBangding.getText().equals("未绑定")) {
                    // The "wxbangding" flag is written before the install check, so it is set even
                    // when the method returns early below.
                    SharedPrefrenceUtils.putObject(this, "wxbangding", "true");
                    WXapi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                    WXapi.registerApp("YOUR_WECHAT_APP_ID");
                    // Without the WeChat app installed, a toast is shown and no auth request is
                    // sent.
                    if (!WXapi.isWXAppInstalled()) {
                        Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Auth request for the snsapi_userinfo scope, sent through the API object
                    // registered just above.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    WXapi.sendReq(req);
                }
                break;
            case R.id.tv_phone:
                // Only open phone binding when no complete phone number is bound yet
                if (TextUtil.isEmpty(phone) || phone.length() < 11) {
                    // For example, phone null before the first reply, or a 7-character value,
                    // opens binding; an 11-character number makes the tap do nothing.
                    UserBean data = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
                    Intent intent = new Intent(this, BindPhoneActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                }
                break;
        }
    }

}
