/*
 * Runs the settings screen: it shows the app cache size and installed version, and its click
 * handler routes each row to one action. Those actions are opening the about, agreement and
 * privacy screens, clearing the cache or logging out after a confirmation popup, and asking the
 * server for the current version. The version request goes out through the presenter tagged
 * ApiConfig.ONE, and its JSON reply comes back into onSuccess. There the reply's version code is
 * compared with the installed one and an update popup may open. totalCacheSize is filled in
 * initView and read later by the clear-cache prompt.
 */
package www.zhongou.org.cn.activity.self;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.YinsiZhengciActivity;
import www.zhongou.org.cn.activity.login_copy.LoginActivity;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeAppUpdataBean;
import www.zhongou.org.cn.frame.base.BaseActivity;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.ActivityManagerlist;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.utils.DataCleanManager;
import www.zhongou.org.cn.utils.UpdataShopUtils;

public class SettingActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.exit_login)
    TextView mExitLogin;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_update)
    TextView mTvUpdata;
    @BindView(R.id.clear)
    RelativeLayout mClear;
    @BindView(R.id.about_us)
    RelativeLayout mAboutUs;
    @BindView(R.id.check_update)
    RelativeLayout mCheckUpdate;
    @BindView(R.id.zhuxiao)
    RelativeLayout zhuxiao;

    /**
     * Formatted cache size computed once in initView and reused in the clear-cache prompt text; it
     * stays null if that computation throws.
     */
    private String totalCacheSize;

    @OnClick({R.id.about_us, R.id.check_update, R.id.clear, R.id.exit_login,R.id.img_finish,
            R.id.rl_yinsizhengce,R.id.rl_yonghuxieyi,R.id.zhuxiao})
    public void onClick(View view) {
        // One handler serves all eight bound ids; rows with no case here do nothing.
        switch (view.getId()) {
            case R.id.about_us:
                // 关于我们
                openActivity(AboutUsActivity.class);
                break;
            case R.id.check_update:
                // 版本更新，POST 请求 Users/curVer

                BaseBean baseBean = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        return new HashMap<>();
                    }
                };
                Map<String, Object> map = baseBean.toMap();
                // Tagged ApiConfig.ONE so onSuccess can recognise the reply as the version check;
                // a failure of any kind ends in onError's generic toast.
                presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Users/curVer", map);

                break;
            case R.id.clear:
                // 清除缓存
                showPopuWindow("是否清除所有的缓存，共释放" + totalCacheSize + "内存", "清除", "点错了", new BaseActivity.OnClickPopup() {
                    @Override
                    public void clickOk() {
                        // After clearing, the label is set to a fixed zero text rather than being
                        // measured again.
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        mTvNum.setText("0.00M");
                        showToast("清理完毕");
                        dismissPopupwindow();
                    }

                    @Override
                    public void clickNo() {
                        dismissPopupwindow();
                    }
                });
                break;
            case R.id.exit_login:
                // 退出登录
                showPopuWindow("将要退出登录，这将会删除您本地的缓存信息，是否继续？", "继续", "取消", new BaseActivity.OnClickPopup() {
                    @Override
                    public void clickOk() {
                        // Stored preferences are wiped before the login screen starts. Then
                        // MainActivity and this screen are closed, so the login screen is what
                        // remains.
                        SharedPrefrenceUtils.clear();
                        openActivity(LoginActivity.class);
                        ActivityManagerlist.getInstance().finishActivity(MainActivity.class);
                        finish();
                        dismissPopupwindow();
                    }

                    @Override
                    public void clickNo() {
                        dismissPopupwindow();
                    }
                });
                break;
            case R.id.img_finish:

                SettingActivity.this.finish();
                break;
            case R.id.rl_yonghuxieyi:
                // 用户协议
                Bundle bun = new Bundle();
                // The flag extra tells YinsiZhengciActivity which document to show; the privacy
                // row below passes a different value to the same screen.
                bun.putString("flag","user_register_agreement");
                Intent intent = new Intent(this, YinsiZhengciActivity.class);
                intent.putExtras(bun);
                startActivity(intent);

                break;
            case R.id.rl_yinsizhengce:
                // 隐私政策
                Bundle bundle = new Bundle();
                bundle.putString("flag","PrivacyPolicyAgreement");
                Intent intent_yinsi = new Intent(this, YinsiZhengciActivity.class);
                intent_yinsi.putExtras(bundle);
                startActivity(intent_yinsi);
                break;
            case R.id.zhuxiao:
                // Both buttons of this confirmation only dismiss the popup; no request is sent
                // from here.
                showPopuWindow("请确认是否提交注销申请，提交申请后会在三个工作日内进行人工处理。 ", "确认", "取消", new BaseActivity.OnClickPopup() {
                    @Override
                    public void clickOk() {
                        dismissPopupwindow();
                    }

                    @Override
                    public void clickNo() {
                        dismissPopupwindow();
                    }
                });
                break;
        }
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
    public int createLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void initView() {
        tvBarTitle.setText("设置");
        try {
            // If measuring throws, the trace is printed and the label keeps its layout text.
            totalCacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
            mTvNum.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the installed versionName taken from the base class's version info, the same
        // source whose versionCode is compared in onSuccess.
        mTvUpdata.setText("当前版本" + getEclipseVersionInfo().versionName);
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        // The presenter is expected to deliver the raw response body as a String; it is logged
        // before parsing.
        String str = (String) o;
        e(str);
        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<ResponeAppUpdataBean>>() {
                }.getType();
                SupperBean<ResponeAppUpdataBean> appBean = gson.fromJson(str, type);
                // A code of 1 marks success; any other code shows the server's msg instead.
                if (appBean.getCode() == 1) {
                    ResponeAppUpdataBean data = appBean.getData();
                    int appCode = data.getVersionCode();
                    // An update is offered only when the server code is strictly greater. For
                    // example, installed 12 and server 13 opens the popup, while 13 and 13 shows
                    // the up-to-date toast.
                    if (getEclipseVersionInfo().versionCode < appCode) {//有新版本
                        View popuView = showPopuWindow(R.layout.layout_app_updata);

                        TextView tv_banben = popuView.findViewById(R.id.tv_banben);
                        TextView tv_content = popuView.findViewById(R.id.tv_content);
                        TextView tv_btn_cancle = popuView.findViewById(R.id.tv_btn_cancle);
                        TextView tv_btn_ok = popuView.findViewById(R.id.tv_btn_ok);

                        tv_banben.setText("发现新版本\nV" + data.getVersion());
                        // The release notes arrive as HTML, so they are rendered through
                        // Html.fromHtml instead of being shown as raw markup.
                        tv_content.setText(Html.fromHtml(data.getExplain()));

                        tv_btn_cancle.setOnClickListener(v -> {
                            dismissPopupwindow();
                        });

                        tv_btn_ok.setOnClickListener(v -> {
                            String shopPackage = UpdataShopUtils.getInstance().init(this);
                            // The literal string "null" from the store helper means no app store
                            // was found, and the browser path runs instead.
                            if (!shopPackage.equals("null")) {
                                //跳转商店

                                UpdataShopUtils.getInstance().goAppShop(this, "www.zhongou.org.cn", shopPackage, data.getLink());
                            } else {
                                //跳转浏览器
                                if (!TextUtils.isEmpty(data.getLink())) {
                                    // The link is URL-decoded before parsing; when it is empty
                                    // nothing opens, but the popup is still dismissed.
                                    String apkUrl = URLDecoder.decode(data.getLink());
                                    Intent brower_intent = new Intent();
                                    brower_intent.setAction(Intent.ACTION_VIEW);
                                    Uri uri = Uri.parse(apkUrl);
                                    brower_intent.setData(uri);
                                    // This pins the stock browser component; without it the
                                    // system chooses a handler for the URI.
                                    brower_intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                                    // When the stock browser activity is not installed, clearing
                                    // the component turns this back into an implicit intent so any
                                    // handler can open the URL.
                                    if (getPackageManager().resolveActivity(brower_intent, 0) == null) {
                                        brower_intent.setComponent(null);
                                    }
                                    // setFlags replaces any flags already on the intent with this
                                    // single one.
                                    brower_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(brower_intent);
                                }
                            }
                            dismissPopupwindow();
                        });


                    } else {
                        showToast("已是最新版");
                    }
                } else {
                    showToast(appBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String str) {
        // Every request failure, whatever its ApiConfig, shows the same network error toast.
        showToast("网络异常");
    }

}
