package www.zhongou.org.cn.frame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import www.zhongou.org.cn.OverAppLocation;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.login_copy.LoginActivity;

/**
 * Static loading and logout popups shared by every screen that calls them.
 */
public class MyPopWindow {
  volatile private static PopupWindow pw;
  volatile private static PopupWindow pws;
  // 加载框显示次数计数
  volatile private static int loadingCount = 0;
  // 退出登录弹窗是否已显示
  volatile private static int logoutShown = 0;

  /**
   * 显示圆圈dialog
   */
  public static synchronized void showChoose(Activity activity) {
    // loadingCount counts showChoose calls still waiting; each must be paired with one dismiss().
    loadingCount++;
    LayoutInflater mInflater = (LayoutInflater) OverAppLocation
        .getOverAppLocation()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    ViewGroup rootView = (ViewGroup) mInflater
        .inflate(R.layout.layout_progress_bar, null, true);
    ImageView progress = rootView.findViewById(R.id.img_1);
    AnimationDrawable animationDrawable = (AnimationDrawable)progress.getBackground();
    if(!animationDrawable.isRunning())
      animationDrawable.start();

    // Created once and reused, so later calls keep the view inflated the first time.
    if (pw == null) {
      pw = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }
    pw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    pw.setOutsideTouchable(false);
    pw.setFocusable(true);
    if (!pw.isShowing())
      pw.showAtLocation(activity.getWindow()
              .getDecorView(),
          Gravity.CENTER,
          0, 0);
  }

  /**
   * With two pending loads, loadingCount goes from 2 to 1 to 0, and only the second call hides the
   * loader.
   */
  public static void dismiss() {
    loadingCount--;
    if (pw != null && loadingCount <= 0) {
      pw.dismiss();
    }
  }

  public static synchronized void showExitLogin(Activity activity) {
    LayoutInflater mInflater = (LayoutInflater) OverAppLocation
        .getOverAppLocation()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    ViewGroup rootView = (ViewGroup) mInflater.inflate(R.layout.layout_logout, null, true);
    // The notice takes the focus (setFocusable(true) below), so keys, back included, go to it and
    // not to the screen beneath; the keys that reach its content are consumed here.
    rootView.setOnKeyListener((v, keyCode, event) -> true);
    rootView.setFocusableInTouchMode(true);
    rootView.setFocusable(true);
    TextView content = rootView.findViewById(R.id.tv_logout_content);
    content.setText("您的账户于" + getTime() + "日在别的设备登录，如非本人操作请及时修改密码");
    // Closes all activities, then starts login in a new task, which a start from the application
    // context needs.
    rootView.findViewById(R.id.tv_btn_logout).setOnClickListener(v -> {
      pws.dismiss();
      ActivityManagerlist.getInstance().finishAll();
      Intent intent = new Intent(OverAppLocation.getOverAppLocation(), LoginActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      OverAppLocation.getOverAppLocation().startActivity(intent);
    });
    if (pws == null) {
      pws = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }
    pws.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    pws.setOutsideTouchable(true);
    pws.setFocusable(true);
    pws.setTouchable(true);
    // Bringing logoutShown back to 0 on close lets the notice be shown again.
    pws.setOnDismissListener(() -> {
      logoutShown--;
    });
    // logoutShown stops the notice from being shown a second time while it is already up.
    if (!pws.isShowing() && logoutShown == 0) {
      pws.showAtLocation(activity.getWindow()
              .getDecorView(),
          Gravity.CENTER,
          0, 0);
      logoutShown++;
    }
  }

  private static String getTime() {
    return TimeUtil.stampToDate(Long.parseLong(TimeUtil.getCurrentTime()), false);
  }
}
