/*
 * Hosts the five-tab home screen and checks the server for a newer app version. onCreate records
 * the real screen size in static fields. initView may ask once for notification permission, then
 * registers the stored user's push alias and tags. activityCreated binds the tab fragments and
 * posts a version request tagged ApiConfig.ONE. onSuccess switches on that tag: ONE may show an
 * update popup, while TWO, which comes from getUlr, fills ConfigUrl's web and image addresses and
 * reports to the MyResponse set through setMyRespons. The back key must be pressed twice within
 * two seconds to exit.
 */
package www.zhongou.org.cn;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UrlBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeAppUpdataBean;
import www.zhongou.org.cn.config.ConfigUrl;
import www.zhongou.org.cn.fragment.MainActFragment;
import www.zhongou.org.cn.fragment.MainClassFragment;
import www.zhongou.org.cn.fragment.MainDisCoverFragment;
import www.zhongou.org.cn.fragment.MainSelfFragment;
import www.zhongou.org.cn.fragment.MainStudyFragment;
import www.zhongou.org.cn.frame.base.BaseFragment;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.ActivityManagerlist;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.utils.NotificationUtil;
import www.zhongou.org.cn.utils.UpdataShopUtils;
import www.zhongou.org.cn.utils.jpushutils.JPushManager;

public class MainActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

  @BindView(R.id.main_fl)
  FrameLayout mainFl;
  @BindView(R.id.rb_class)
  RadioButton rbClass;
  @BindView(R.id.rb_discover)
  RadioButton rbDiscover;
  @BindView(R.id.rb_activity)
  RadioButton rbActivity;
  @BindView(R.id.rb_study)
  RadioButton rbStudy;
  @BindView(R.id.rb_self)
  RadioButton rbSelf;

  @BindView(R.id.rg)
  RadioGroup rg;

  private JPushManager jPushManager;
  /**
   * Time of the last back press in milliseconds. It starts at 0, so the first press always exceeds
   * the 2000 ms window and only shows the toast.
   */
  private long mExitTime;

  /**
   * A separate presenter that only getUlr creates. It is distinct from the inherited presenter
   * that activityCreated uses.
   */
  CommonPresenterImp presenterImp;
  /**
   * pHeight and pWidth hold the full physical display size in pixels, system bars included,
   * because they come from getRealSize. They are overwritten on every onCreate.
   */
  public static int pHeight;
  public static int pWidth;

  private MainActFragment mainActFragment;

  @Override
  public int createLayout() {
    return R.layout.activity_main;
  }

  @Override
  public int getRootId() {
    return R.id.root;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    Point point = new Point();
    this.getWindowManager().getDefaultDisplay().getRealSize(point);
    pWidth = point.x;
    pHeight = point.y;
    windowManager=(WindowManager)getSystemService(Context.WINDOW_SERVICE);//获取窗体管理对象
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
    // Once the user taps either dialog button, the saved flag stops the prompt from showing again.
    // Closing the dialog any other way saves nothing, so the prompt returns on the next initView.
    boolean show_notify_dialog = SharedPrefrenceUtils.getBoolean(MainActivity.this, "show_notify_dialog", false);
    //判断是否打开通知权限
    boolean notifyEnabled = NotificationUtil.isNotifyEnabled(MainActivity.this);

    if (!show_notify_dialog && !notifyEnabled) {
      // show() runs before setContentView because AlertDialog installs its own layout when shown,
      // and that layout would replace content set earlier.
      AlertDialog noticeDialog = new AlertDialog.Builder(MainActivity.this).create();
      noticeDialog.show();
      View inflate = View.inflate(MainActivity.this, R.layout.layout_show_popuwindow, null);
      noticeDialog.setContentView(inflate);
      TextView tv_title = inflate.findViewById(R.id.tv_title);
      tv_title.setText("检测到您没有打开通知权限，是否去打开");
      TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
      tv_confirm.setText("确定");
      TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
      // Confirm saves the flag first, then opens this package's settings page so the user can
      // enable notifications.
      tv_confirm.setOnClickListener(view -> {
        noticeDialog.cancel();
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // SDK 9 and above use the application-details settings action with a package URI. Older
        // releases target the InstalledAppDetails activity with the package name passed as an
        // extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
          localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
          localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
          localIntent.setAction(Intent.ACTION_VIEW);
          localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
          localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        SharedPrefrenceUtils.saveBoolean(MainActivity.this, "show_notify_dialog", true);
        startActivity(localIntent);
      });
      tv_cancel.setOnClickListener(view -> {
        SharedPrefrenceUtils.saveBoolean(MainActivity.this, "show_notify_dialog", true);
        noticeDialog.cancel();
      });
    }

    jPushManager = JPushManager.getInstance(this);
    // Reads the user object stored under key "user". Its alias and tag set become this device's
    // push identity.
    UserBean user = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
    String jpush_alias = user.getJpush_alias();
    Set<String> jpush_tag = user.getJpush_tag();
    jPushManager.setAlias(jpush_alias, jpush_tag);
  }

  @Override
  public void initData() {
    super.initData();
  }

  private MainClassFragment mainClassFragment;

  @Override
  public void activityCreated(Bundle savedInstanceState) {
    // rids and fragments are matched by index, so reordering one array means reordering the other.
    // mainClassFragment is kept in a field so onActivityResult can forward results to it.
    int[] rids = new int[]{R.id.rb_class, R.id.rb_discover, R.id.rb_activity, R.id.rb_study, R.id.rb_self};
    BaseFragment[] fragments = new BaseFragment[5];
    mainClassFragment = new MainClassFragment();
    fragments[0] = mainClassFragment;
    fragments[1] = new MainDisCoverFragment();
    mainActFragment = new MainActFragment();
    fragments[2] = mainActFragment;
    fragments[3] = new MainStudyFragment();
    fragments[4] = new MainSelfFragment();

    bindFragment(R.id.main_fl, rids, fragments, 0, (v, position) -> {
    }, false);
    rbClass.setChecked(true);
    // The anonymous BaseBean returns an empty map from getMap, so the body built by toMap adds no
    // request-specific fields.
    BaseBean baseBean = new BaseBean() {
      @Override
      protected Map<String, Object> getMap() {
        return new HashMap<>();
      }
    };
    Map<String, Object> stringObjectMap = baseBean.toMap();

    // Tagged ApiConfig.ONE so that onSuccess routes the reply to the update-check branch.
    presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Users/curVer", stringObjectMap);

  }

  private MyResponse myResponse;

  @Override
  public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
    // Every reply arrives as a raw JSON string and is parsed according to the ApiConfig tag that
    // the request carried.
    String json = (String) o;
    e(json);
    switch (apiConfig) {
      case ONE:

        // The TypeToken keeps the generic type SupperBean<ResponeAppUpdataBean> for Gson. A code
        // of 1 means success; any other code shows the server message as a toast.
        Type type = new TypeToken<SupperBean<ResponeAppUpdataBean>>() {
        }.getType();
        SupperBean<ResponeAppUpdataBean> bean = gson.fromJson(json, type);
        if (bean.getCode() == 1) {
          ResponeAppUpdataBean data = bean.getData();
          int versionCode = data.getVersionCode();
          int localVersionCode = getEclipseVersionInfo().versionCode;
          //判断有没有新版本
          if (localVersionCode < versionCode) {
            final View appUpData = showPopuWindow(R.layout.layout_app_updata);
            TextView tv_banben = appUpData.findViewById(R.id.tv_banben);
            TextView tv_content = appUpData.findViewById(R.id.tv_content);
            TextView tv_btn_cancle = appUpData.findViewById(R.id.tv_btn_cancle);
            TextView tv_btn_ok = appUpData.findViewById(R.id.tv_btn_ok);

            tv_banben.setText("发现新版本\nV" + data.getVersion());
            tv_content.setText(Html.fromHtml(data.getExplain()));
            tv_btn_cancle.setOnClickListener(view -> {
              dismissPopupwindow();
            });
            tv_btn_ok.setOnClickListener(view -> {
              // A channel string other than the literal "null" goes to that store page. Otherwise
              // the URL-decoded link opens in a viewer. An empty link opens nothing, but the popup
              // is still dismissed.
              String channel = UpdataShopUtils.getInstance().init(MainActivity.this);
              if (!channel.equals("null")) {

                UpdataShopUtils.getInstance().goAppShop(MainActivity.this, "www.zhongou.org.cn", channel, data.getLink());

              } else {
                if (!TextUtils.isEmpty(data.getLink())) {
                  String url = URLDecoder.decode(data.getLink());
                  Intent intent = new Intent();
                  intent.setAction(Intent.ACTION_VIEW);
                  Uri content_url = Uri.parse(url);
                  intent.setData(content_url);
                  // setFlags replaces any flags already on the intent rather than adding to them.
                  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  startActivity(intent);
                }
              }
              dismissPopupwindow();
            });
          }
        } else {
          showToast(bean.getMsg());
        }
        break;
      case TWO:
        // Overwrites the static ConfigUrl addresses that other screens read. If no MyResponse has
        // been registered, the result is stored without notifying anyone.
        Type type2 = new TypeToken<SupperBean<UrlBean>>() {
        }.getType();
        SupperBean<UrlBean> urlSupperBean = new Gson().fromJson(json, type2);
        if (urlSupperBean.getCode() == 1) {
          ConfigUrl.QUESTIONH5 = urlSupperBean.getData().getQuestionH5();
          ConfigUrl.STUDYH5 = urlSupperBean.getData().getStudyH5();
          ConfigUrl.ANSWERH5 = urlSupperBean.getData().getAnswerH5();
          ConfigUrl.VIPH5 = urlSupperBean.getData().getVipH5();
          ConfigUrl.IMGURL = urlSupperBean.getData().getImgUrl();
          if (myResponse != null) {
            myResponse.success();
          }
        } else {
          if (myResponse != null) {
            myResponse.fail("" + urlSupperBean.getMsg());
          }
        }
        // Runs on both branches. After a failed reply it logs whatever QUESTIONH5 held before.
        Log.e("getUrl-->", ConfigUrl.QUESTIONH5);
        break;
    }
  }

  /**
   * One generic toast covers network errors for both tags. A registered MyResponse is not notified
   * in this case.
   */
  @Override
  public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
    showToast("网络异常");
  }

  /**
   * 返回键双击退出
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if ((System.currentTimeMillis() - mExitTime) > 2000) {
        showToast("再按一次退出程序");
        mExitTime = System.currentTimeMillis();
      } else {
        // Example: a press at t=10000 shows the toast. A second press at 11500 (1500 ms later)
        // exits. A second press at 12500 instead shows the toast again and resets the timer.
        ActivityManagerlist.getInstance().AppExit(this);
      }

      // Returning true consumes the back key, so the default finish never runs for it.
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the class-tab fragment receives forwarded activity results; the other tabs do not.
    if (mainClassFragment != null) {
      mainClassFragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * 获取网页地址请求的结果回调
   */
  public interface MyResponse {
    void success();

    void fail(String msg);
  }

  //配置网页和图片的地址
  public void getUlr() {
    // Each call creates and attaches a new presenter, and the request is tagged ApiConfig.TWO.
    presenterImp = new CommonPresenterImp();
    presenterImp.attach(this, new CommonModuleImp());
    presenterImp.universalNode(RequestConfig.POST_DATA, ApiConfig.TWO, "Login/getUrl", new ArrayMap<>());
  }

  public void setMyRespons(MyResponse myRespons) {
    // Holds a single listener, so each call replaces the previous one. It only needs to be set
    // before the TWO reply arrives.
    this.myResponse = myRespons;
  }

  /**
   * Set in onCreate from the window service so other code can reach it statically.
   */
  public static WindowManager windowManager;
  private boolean isLocationOpen = false;

}
