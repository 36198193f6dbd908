/*
 * Base for the app's fragments: onCreateView inflates the layout from createLayout() once, keeps
 * that view in a field, and hands the same instance back on later calls after detaching it from
 * its old parent. ButterKnife is bound on each onCreateView and unbound in onDestroyView. Around
 * that it offers level-gated logging, toasts posted to the UI thread, bitmap and version helpers,
 * activity launch wrappers over OpactivityUtils, and a full-screen confirm popup that dims the
 * host window until it is dismissed. Most helpers go through getActivity() or getContext(), so
 * they expect the fragment to be attached.
 */
package www.zhongou.org.cn.frame.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import www.zhongou.org.cn.OverAppLocation;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.utils.OpactivityUtils;

/**
 * 框架fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Each flag gates one of the e, w, v, d and i helpers below; all default to true, so a
     * subclass turns a level off by setting its flag to false.
     */
    protected boolean eee = true;                      //是否启用error日志
    protected boolean warnEnabled = true;                     //是否启用warn日志
    protected boolean vvv = true;                    //是否启用verbose日志
    protected boolean ddd = true;                      //是否启用debug日志
    protected boolean iii = true;                      //是否启用info日志
    public Gson gson = new Gson();
    /**
     * create activity view
     * @return layout id
     */
    public abstract int createLayout();

    /**
     * Set by every onCreateView and released in onDestroyView; it stays null if the view was never
     * created, which onDestroyView checks.
     */
    private Unbinder unbinder;

    /**
     * Cached root view; onDestroyView does not clear it, so the fragment keeps the same view tree
     * and child state when its view is destroyed and created again.
     */
    private View inflate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        Log.e("shuai","------>"+"fragment--"+this.getClass().getName());
        if (inflate == null) {
            // Inflated without a parent, so the layout_ attributes on the layout's root are not
            // turned into LayoutParams here; the container applies its own when it adds the view.
            inflate = inflater.inflate(createLayout(), null);
        } else {
            // On a repeat call the cached view may still sit in the previous container; returning
            // it while it has a parent would make the container's addView throw
            // IllegalStateException, so it is removed first.
            ViewGroup parent = (ViewGroup) inflate.getParent();
            if (parent != null) {
                parent.removeView(inflate);
            }
        }
        // Bound on every call, not only the first, because onDestroyView unbinds and the fields of
        // the reused view must be bound again.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * 打错误日志
     *
     * @param msg 日志内容
     */
    protected void e(String msg) {
        if (eee) {
            // The tag is the fragment's class name, so this also works once the fragment has
            // left its activity (a late reply).
            Log.e(getClass().getSimpleName(), msg);
        }
    }

    /***
     * 打调试日志
     */
    protected void d(String msg) {
        if (ddd) {
            // Unlike e(), the d, w, i and v helpers take their tag from the host activity's class
            // name, so they need getActivity() to be non-null when called.
            Log.d(getActivity().getLocalClassName(), msg);
        }
    }
    /***
     * 打报警日志
     */
    protected void w(String msg) {
        if (warnEnabled) {
            Log.w(getActivity().getLocalClassName(), msg);
        }
    }
    /***
     * 打消息日志
     */
    protected void i(String msg) {
        if (iii) {
            Log.i(getActivity().getLocalClassName(), msg);
        }
    }
    /**
     * 冗余的打印级别
     */
    protected void v(String msg) {
        if (vvv) {
            Log.v(getActivity().getLocalClassName(), msg);
        }
    }
    /**
     *Fragemnt界面showToast
     *content为使用logcat打印的中文日志上下文
     */
    public void showToast(final String content) {
        e(content);
        // Posting through runOnUiThread lets this be called from background threads; the text is
        // also logged at error level through e(). A late callback after the fragment left its
        // activity shows nothing.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *Fragment界面showToast
     *content为使用logcat打印的中文日志上下文
     */
    public void showLongToast(final String content) {
        // Same flow as showToast with LENGTH_LONG instead of LENGTH_SHORT; the message is logged
        // first even when no toast can be shown.
        e(content);
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), content, Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * 获得bitmap
     * @param id  R.resId
     * @return bitmap
     */
    public Bitmap getBitmap(int id){

        // Decodes the drawable resource at full size on the calling thread; BitmapFactory returns
        // null when the resource can't be decoded, and getContext() must be non-null.
        Bitmap bitmap= BitmapFactory.decodeResource(this.getContext().getResources(), id);
        return bitmap;
    }
    /**
     * 设置Bitmap
     * @param view  img
     * @param id bitmap
     */
    public void setBitmapImage(ImageView view,int id){

        view.setImageBitmap(getBitmap(id));
    }
    /**
     * 版本信息类
     */
    public class Version {
        /**
         * These defaults are what callers get back when the package lookup below fails.
         */
        public int versionCode = 0;  //版本号
        public String versionName = "";
    }
    /**
     * 获得应用的版本信息
     *
     * @return
     */
    public Version getEclipseVersionInfo() {

        Version version = new Version();
        // Reads the application's own package info through OverAppLocation, so it does not depend
        // on getActivity(); NameNotFoundException is only printed and the default Version is
        // returned.
        PackageManager packageManager = OverAppLocation.getOverAppLocation().getPackageManager();

        PackageInfo packageInfo;

        try {
            packageInfo = packageManager.getPackageInfo(OverAppLocation.getOverAppLocation().getPackageName(), 0);

            version.versionCode = packageInfo.versionCode;
            version.versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }
    /**
     * 获得的毫秒时间戳
     * @return 日期
     */
    public String getTime(){

       // Wall-clock epoch milliseconds as a decimal string, not a formatted date.
       return String.valueOf(System.currentTimeMillis());
    }
    /**
     * 开启Activity并携带数据
     * @param clazz 要打开的Activity
     * @param bundle 要携带的数据
     */
    public void openActivity(Class<?> clazz,Bundle bundle){

        // All three overloads pass getActivity() as the starting context to OpactivityUtils; the
        // single-argument form sends null for both the bundle and the Uri.
        OpactivityUtils.openActivity(getActivity(), clazz,bundle);
    }
    /**
     * 开启Activity并携带数据
     * @param clazz 要打开的Activity
     * @param bundle 要携带的数据
     * @param data   主要携带Uri数据
     */
    public void openActivity(Class<?> clazz, Bundle bundle, Uri data){

        OpactivityUtils.openActivity(getActivity(),clazz,bundle,data);
    }
    /**
     * 开启Activity
     * @param clazz 要开启的Activity
     */
    public void openActivity(Class<?> clazz){

        OpactivityUtils.openActivity(getActivity(), clazz,null,null);
    }
    /**
     * 点击监听回调
     */
    public interface OnClickPopup{

        void clickOk();

        void clickNo();

    }
    /**
     * Holds only the latest popup from showPopuWindow; a new call replaces it, and
     * dismissPopupwindow and the button handlers act on whatever it holds at that moment.
     */
    private PopupWindow popWindow;
    /**
     * 展示自定义popwindow
     */
    public PopupWindow showPopuWindow(String title, String msg, String typemassage, final BaseActivity.OnClickPopup clickPopup) {

        // Takes BaseActivity.OnClickPopup, not the OnClickPopup declared above. title fills
        // tv_title, msg becomes the confirm button's text and typemassage the cancel button's
        // text; the popup is returned so callers can dismiss it themselves.
        final View content = View.inflate(getActivity(), R.layout.layout_show_popuwindow, null);

        int hight = getResources().getDisplayMetrics().heightPixels;
        int width = getResources().getDisplayMetrics().widthPixels;

        // Sized to the full display in pixels, so the inflated layout covers the whole screen and
        // its own layout places the dialog inside.
        popWindow = new PopupWindow(content, width, hight);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        //点击window外面popupwindow消失
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        //PopupWindow背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popWindow.setBackgroundDrawable(dw);
                /**
                 * 获得当前窗口属性
                 */
                WindowManager.LayoutParams params = null;

                // The host window's alpha is lowered to 0.4 so the activity behind looks dimmed
                // while the popup shows; onDismiss below sets it back to 1.0.
                params = getActivity().getWindow().getAttributes();
                //设置透明度为0.4
                params.alpha = 0.4f;
                //添加窗口的标志
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                //更新窗口的属性
                getActivity().getWindow().setAttributes(params);

                popWindow.setTouchable(true);
                popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Anchored to the decor view at offset 0,0 with no gravity, the window's top-left
                // corner, which together with the full-screen size covers the whole window.
                popWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

                // 软键盘弹出时平移窗口
                popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

                // 窗口消失时监听
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

        // Runs on every dismissal path (either button, an outside touch, dismissPopupwindow) and
        // restores window alpha to 1.0; it calls getActivity(), so it expects the fragment still
        // attached.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                        //设置透明度为1.0f
                        params.alpha = 1.0f;
                        //添加窗口的标志
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        //更新窗口的属性
                        getActivity().getWindow().setAttributes(params);
                    }
                });
        TextView tv_title = content.findViewById(R.id.tv_title);
        TextView tv_confirm = content.findViewById(R.id.tv_confirm);
        TextView tv_cancel = content.findViewById(R.id.tv_cancel);
        tv_title.setText(title);
        tv_cancel.setText(typemassage);
        tv_confirm.setText(msg);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The popup closes before the callback runs, and a null clickPopup just closes
                    // it; the cancel handler below does the same with clickNo.
                    popWindow.dismiss();
                    if (clickPopup!=null){
                        clickPopup.clickOk();
                    }

            }
        });
        tv_cancel.setOnClickListener(view -> {
                    popWindow.dismiss();
                    if (clickPopup!=null){
                        clickPopup.clickNo();
                    }
                });
        return popWindow;
    }
    /**
     * 隐藏popupwindow
     */
    public void dismissPopupwindow(){
        // Does nothing when showPopuWindow has never been called.
        if (popWindow!=null)
            popWindow.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Only the ButterKnife binding is released; the cached inflate view stays and is rebound
        // by the next onCreateView.
        super.onDestroyView();
        if (unbinder!=null)
            unbinder.unbind();
    }
}
