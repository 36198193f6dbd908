/*
 * Base for the app's activities. onCreate inflates the layout the subclass names in createLayout,
 * binds ButterKnife views, gets the push manager and registers the activity in a global list;
 * onDestroy removes it from that list. The class also pins resources to the default configuration,
 * gates logging behind per-level flags, and wraps toasts and activity launching. It can switch
 * fragments in one container from a row of buttons and show full-screen popups that dim the window
 * until dismissed. The popup and the fragment manager live in fields shared across calls, so
 * dismissPopupwindow reaches only the most recent popup.
 */
package www.zhongou.org.cn.frame.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

import java.util.ArrayList;

import www.zhongou.org.cn.OverAppLocation;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.error.FrameException;
import www.zhongou.org.cn.frame.interfaces.OnClickListenerFrame;
import www.zhongou.org.cn.frame.utils.ActivityManagerlist;
import www.zhongou.org.cn.frame.utils.OpactivityUtils;
import www.zhongou.org.cn.utils.jpushutils.JPushManager;

public abstract class BaseActivity extends AppCompatActivity{
    private PopupWindow popWindow;
    /**
     * Only error logging is on by default. Each flag gates the matching one-letter method below: e
     * uses eee, w uses warnLogEnabled, and so on.
     */
    protected boolean eee = true;//错误
    protected boolean warnLogEnabled = false;//警告
    protected boolean vvv = false;//验证
    protected boolean ddd = false;//debug模式
    protected boolean iii = false;//信息
    public Gson gson = new Gson();
    /**
     * Layout resource id the subclass supplies. onCreate passes it to setContentView before
     * ButterKnife.bind, which needs those views to exist.
     */
    public abstract int createLayout();
    private JPushManager jPushManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("haoran","------>activity--"+getClass().getName());
        setContentView(createLayout());
        jPushManager = JPushManager.getInstance(this);
        // Must come after setContentView, because binding looks up views in the content that call
        // just set.
        ButterKnife.bind(this);
        e("打开了Activity，类名：" + this.getClass().getSimpleName());
        // Registered here and removed in onDestroy, so the global list holds only activities that
        // have not yet been destroyed.
        ActivityManagerlist.getInstance().addActivity(this);

    }

    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults, which puts the font scale back at 1.0.
        // As a result, the user's system font size does not resize the layouts.
        Resources res = super.getResources();
        //防止设置字体大小后，布局文件也跟着更改，引起布局混乱
        if (res != null) {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    protected void e(String text) {
        // e logs under the simple class name, while the other levels log under getLocalClassName.
        if (eee) {
            Log.e(getClass().getSimpleName(), text);
        }
    }

    protected void d(String text) {
        if (ddd) {
            Log.d(getLocalClassName(), text);
        }
    }

    protected void w(String text) {
        if (warnLogEnabled) {
            Log.w(getLocalClassName(), text);
        }
    }

    protected void i(String text) {
        if (iii) {
            Log.i(getLocalClassName(), text);
        }
    }

    protected void v(String text) {
        if (vvv) {
            Log.v(getLocalClassName(), text);
        }
    }

    /**
     * 弹出吐司
     *
     * @param content 显示的内容
     */
    public void showToast(final String content) {
        e(content);
        // Posting to the UI thread lets callers request a toast from worker or network threads.
        runOnUiThread(() -> Toast.makeText(BaseActivity.this, content, Toast.LENGTH_SHORT).show());
    }

    public void showLongToast(final String content) {
        e(content);
        runOnUiThread(() -> Toast.makeText(BaseActivity.this, content, Toast.LENGTH_LONG).show());
    }

    /**
     * 获取版本信息
     *
     * @return 版本信息
     */
    public Version getEclipseVersionInfo() {
        Version version = new Version();
        PackageManager packageManager; // 包管理器
        PackageInfo packageInfo;// 包信息
        // Reads the version of the application package through OverAppLocation rather than through
        // this activity.
        packageManager = OverAppLocation.getOverAppLocation().getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(OverAppLocation.getOverAppLocation().getPackageName(), 0);
            version.versionCode = packageInfo.versionCode;
            version.versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public class Version {
        public int versionCode = 0;
        public String versionName = "";
    }

    /**
     * 获取时间戳
     *
     * @return
     */
    public String getTime() {
        // Milliseconds since the epoch, as a decimal string.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 跳转到其他activity
     * @param mclass 需要跳转的activity
     * @param bundle 携带的数据
     */
    public void openActivity(Class<?> mclass, Bundle bundle) {
        OpactivityUtils.openActivity(this, mclass, bundle);
    }

    public void openActivity(Class<?> mclass, Bundle bundle, Uri uri) {
        OpactivityUtils.openActivity(this, mclass, bundle, uri);
    }

    public void openActivity(Class<?> mclass) {
        OpactivityUtils.openActivity(this, mclass, null, null);
    }

    /**
     * 操作fragment 中间容器显示不同的fragment,从而去除过多的activity
     * @param fragmet_id 填写中间容器的id
     * @param button_id 传递一个统一的button_id 总数大小必须与fragmet传递的一致
     * @param baseFragmet 把需要操作的baseFragment 传递进去
     * @param showFeragNum 需要显示的fragment的下标
     * @param onClickListenerFrame 按钮的点击事件
     * @param isReplace 是否用replace覆盖
     */
    public void bindFragment(final int fragmet_id,int[] button_id, final BaseFragment[] baseFragmet, int showFeragNum, final OnClickListenerFrame onClickListenerFrame, final boolean isReplace) {
        // Rejects an index past the last fragment (for example showFeragNum 3 with three
        // fragments) and button and fragment arrays of different lengths. The button at position i
        // always switches to fragment i.
        if (baseFragmet.length-1 < showFeragNum) throw new FrameException("需要显示的fragment下标错误");
        if (button_id.length != baseFragmet.length) throw new FrameException("id的数量与Fragment的数量不统一");
        final ArrayList<View> buttonLists = new ArrayList();
        supportFragmentManager = getSupportFragmentManager();
        // Add mode adds every fragment once, each in its own transaction, then one transaction
        // shows the chosen fragment and hides the rest. With three fragments and showFeragNum 1,
        // fragment 1 is shown and fragments 0 and 2 are hidden. Later taps only toggle visibility.
        if (!isReplace) {
            for (int i = 0; i < button_id.length; i++) {
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                BaseFragment baseFragment = baseFragmet[i];
                beginTransaction.add(fragmet_id, baseFragment);
                beginTransaction.commit();
            }
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.show(baseFragmet[showFeragNum]);
            hitefrag(beginTransaction, baseFragmet, showFeragNum);
            beginTransaction.commit();
        } else {
            // Replace mode keeps only the selected fragment in the container, and each switch
            // swaps in a new one with replace.
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.replace(fragmet_id, baseFragmet[showFeragNum]);
            beginTransaction.commit();
        }

        for (int j = 0; j < button_id.length; j++) {
            // Copies j so the click listener captures a fixed index.
            int index = j;
            // Buttons are looked up in this activity's content view, so their ids must belong to
            // the layout set in onCreate.
            View button = findViewById(button_id[j]);
            buttonLists.add(button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentTransaction beginTransaction2 = supportFragmentManager.beginTransaction();
                    if (!isReplace) {
                        beginTransaction2.show(baseFragmet[index]);
                        hitefrag(beginTransaction2, baseFragmet, index);
                    } else {
                        beginTransaction2.replace(fragmet_id, baseFragmet[index]);
                    }
                    beginTransaction2.commit();
                    // Runs after the switch is committed and receives the tapped view and its
                    // index. The callback is called without a null check, so it must not be null.
                    onClickListenerFrame.onClick(button, index);
                }
            });
        }
    }

    /**
     * Kept as a field because the click listeners created in bindFragment use it after that method
     * has returned.
     */
    private FragmentManager supportFragmentManager;

    /**
     * Adds a hide for every fragment except the one at index; the caller adds the show and
     * commits.
     */
    private void hitefrag(FragmentTransaction ft, BaseFragment[] baseFragmet, int index) {
        for (int i = 0; i < baseFragmet.length; i++) {
            if (i != index) {
                ft.hide(baseFragmet[i]);
            }
        }
    }

    /**
     * 默认的接口回调
     */
    public interface OnClickPopup {
        void clickOk();

        void clickNo();
    }
    /**
     * 显示popuWindowd
     *
     * @return PopupWindow 实体类
     */
    public PopupWindow showPopuWindow(String message, String clickYes, String NO, final OnClickPopup clickPopup) {
        View inflate = View.inflate(BaseActivity.this, R.layout.layout_show_popuwindow, null);
        // The popup covers the whole screen, taking its width and height in pixels from the
        // display metrics.
        int width = BaseActivity.this.getResources().getDisplayMetrics().widthPixels;
        int height = BaseActivity.this.getResources().getDisplayMetrics().heightPixels;
        popWindow =
                new PopupWindow(inflate, width, height);

        //控制窗口进入退出动画效果
        popWindow.setAnimationStyle(R.style.AnimBottom);
        //设置焦点，否则点击外面也不会消失
        popWindow.setFocusable(true);
        //点击外部可消失
        popWindow.setOutsideTouchable(true);
        //处理安卓手机自带的返回键对popupwindow无效
        popWindow.setTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x000000);
        popWindow.setBackgroundDrawable(colorDrawable);
        //设置背景色为半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Lowers the activity window's alpha to 0.4 while the popup is shown; the dismiss listener
        // sets it back to 1.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popWindow.setTouchable(true);
        // Replaces the background set a few lines above, so this transparent drawable is the one
        // in effect.
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Restores full opacity however the popup is dismissed: through a button, an outside touch
        // or back.
        popWindow.setOnDismissListener(() -> {
            //恢复背景透明度
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp1);

        });
        //点击里面的内容取消监听
        TextView tvTile = inflate.findViewById(R.id.tv_title);
        TextView tvClickYes = inflate.findViewById(R.id.tv_confirm);
        TextView tvNO = inflate.findViewById(R.id.tv_cancel);
        tvTile.setText(message);
        tvNO.setText(NO);
        tvClickYes.setText(clickYes);
        // Both buttons dismiss the popup first, so the dim is undone before the callback runs. A
        // null callback just closes the popup.
        tvClickYes.setOnClickListener(view -> {
            popWindow.dismiss();
            if (clickPopup != null) clickPopup.clickOk();
        });
        tvNO.setOnClickListener(v -> {
            popWindow.dismiss();
            if (clickPopup != null) clickPopup.clickNo();
        });
        return popWindow;
    }

    /**
     * Shows the same full-screen dimmed popup with a caller-supplied layout. It returns the
     * inflated view so the caller can find and wire its children; the caller closes it through
     * dismissPopupwindow.
     */
    public View showPopuWindow(int layout){
        View inflate = View.inflate(this, layout, null);
        int width = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels;
        // Overwrites popWindow, so a popup shown earlier can no longer be closed through
        // dismissPopupwindow.
        popWindow = new PopupWindow(inflate, width, height);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x000000);
        popWindow.setBackgroundDrawable(colorDrawable);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popWindow.setTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp1);

        });
        return inflate;
    }

    /**
     * 取消popuWindow
     */
    public void dismissPopupwindow() {
        // Closes the popup most recently created by either showPopuWindow, and does nothing if no
        // popup was ever shown.
        if (popWindow != null) popWindow.dismiss();
    }

    /**
     * 获取bitmap 直接传递image 的id 就行
     *
     * @param mip
     */
    public Bitmap getBitmap(int mip) {
        Resources resources = getResources();
        // Decodes the resource into a new bitmap on every call, using the overridden getResources.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, mip);
        return bitmap;
    }

    /**
     * 设置图片的显示
     *
     * @param image
     * @param mip
     */
    public void setBitmapImage(ImageView image, int mip) {
        image.setImageBitmap(getBitmap(mip));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagerlist.getInstance().removeActivity(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes push delivery on each return to the foreground if it was stopped. jPushManager
        // is set in onCreate, which runs before onResume.
        if (JPushInterface.isPushStopped(this)) {
            jPushManager.resumeJPush();
        }
    }

}
