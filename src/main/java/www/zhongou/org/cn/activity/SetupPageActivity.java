/*
 * Runs the splash screen. It asks the server for a start image, shows it, and counts down three
 * seconds with the remaining time on the skip button. The countdown starts only after a successful
 * image response. When it ends, or when the user skips, check() decides whether the user-agreement
 * dialog must be shown first. next() then initializes the SDKs, records that setup is done, and
 * moves on to login.
 */
package www.zhongou.org.cn.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.login_copy.LoginActivity;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.utils.SpUtils;
import www.zhongou.org.cn.utils.jpushutils.JPushManager;
import www.zhongou.org.cn.view.AgreementDialog;

public class SetupPageActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    /**
     * Created in activityCreated() but started only in onSuccess, so on a network error or non-1
     * code the screen waits for the skip button.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.tv_btn_up)
    TextView tvBtnUp;
    @BindView(R.id.img_content)
    ImageView imgContent;

    @Override
    public int createLayout() {
        return R.layout.activity_setup_page;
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
        // Resets the "wxbangding" preference to "false" on every launch of this screen.
        SharedPrefrenceUtils.putObject(this, "wxbangding", "false");
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        // The start-image request takes no parameters, so the map passed to BaseBean is empty.
        Map<String, Object> map=new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String,Object>map=new HashMap<>();
                return map;
            }
        }.toMap();
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Login/selStartImg", map);
        // Ticks once per second over 3 seconds. millisUntilFinished / 1000 truncates, so 2999 ms
        // left shows "跳过2".
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvBtnUp.setText("跳过" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                cancel();
                // Timer expiry and the skip button both end in check(), which is the only way
                // forward from this screen.
                check();
            }
        };
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    private JPushManager jPushManager;

    /**
     * An empty "tanzhuang" preference means setup has not yet completed. next() writes it, so the
     * dialog appears only until the user first gets past it.
     */
    public void check() {
        String isTanzhuang = SharedPrefrenceUtils.getString(this, "tanzhuang");
        if (TextUtils.isEmpty(isTanzhuang)) {
            //停止极光推送
            jPushManager = JPushManager.getInstance(getApplicationContext());
            jPushManager.stopPush();
            AgreementDialog dialog = new AgreementDialog(this);
            // Only the dialog's confirm callback continues to next(); nothing else here leaves the
            // screen.
            dialog.setIsOk(new AgreementDialog.IsOk() {
                @Override
                public void clicked() {
                    next();
                }
            });
            dialog.show();
        } else {
            next();
        }
    }

    public void next() {
        // These SDKs are initialized here, after the agreement or on later starts (MMKV also in
        // OverAppLocation).
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //mmkv初始化
        MMKV.initialize(getApplicationContext());
        SpUtils.getInstance();
        //这里保存值,证明第一次安装完成
        SharedPrefrenceUtils.saveString(this, "tanzhuang", "1");
        //开启极光推送  init
        jPushManager = JPushManager.getInstance(getApplicationContext());
        jPushManager.initJPush();

        // Finishing removes the splash from the back stack, so pressing back on login does not
        // return here.
        openActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        String result = (String) o;
        switch (apiConfig) {

            case ONE:
                Type type = new TypeToken<SupperBean<Map<String, String>>>() {
                }.getType();
                SupperBean<Map<String, String>> supperBean = gson.fromJson(result, type);
                if (supperBean.getCode() == 1) {
                    // The image URL is read from the "scalar" key of the data map.
                    String path = supperBean.getData().get("scalar");
                    GlideUtils.loadImg(this,path,imgContent);
                    countDownTimer.start();
                } else {
                    showToast(supperBean.getMsg());
                }
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        showToast("网络异常");

    }


    @OnClick(R.id.tv_btn_up)
    public void onViewClicked() {
        // Cancelling first stops the timer's onFinish from calling check() a second time after the
        // skip.
        countDownTimer.cancel();
        check();
    }
}
