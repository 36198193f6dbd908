/*
 * A Dialog that shows a layout chosen by the caller, docked to the bottom at full display width,
 * with a slide animation, a transparent background and x/y offsets. showDialog returns the
 * inflated root so the caller can find its children. The optional callbacks fire from onCreate,
 * which runs on the first show, and from onStop, which runs on dismissal, so the create callback
 * must be set before showDialog.
 */
package www.zhongou.org.cn.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import www.zhongou.org.cn.R;

public class ShearDialog extends Dialog {
    OnCloseClick onCloseClickl;
    OnCreateClick onCreateClick;

    public ShearDialog(Context context) {
        super(context);
    }
    private Window window = null;
    public void setOnCloseClickl(OnCloseClick onCloseClickl) {
        this.onCloseClickl = onCloseClickl;
    }

    public void setOnCreateClick(OnCreateClick onCreateClick) {
        this.onCreateClick = onCreateClick;
    }

    public View showDialog(int layoutResID, int x, int y) {
        View inflate = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        setContentView(inflate);
        // Offsets are written before gravity becomes bottom, so y then acts as an offset from the
        // bottom edge.
        windowDeploy(x, y);

        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        // Tapping outside dismisses the dialog, which also reaches onStop and so the close
        // callback.
        setCanceledOnTouchOutside(true);
        show();
        return inflate;
    }

    public void windowDeploy(int x, int y) {
        window = getWindow();
        // 设置弹窗进入和退出的动画
        window.setWindowAnimations(R.style.AnimBottom);
        // 设置弹窗内透明
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置窗口位置
        wl.x = x;
        wl.y = y;
        window.setAttributes(wl);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (onCloseClickl != null) {
            onCloseClickl.onCloseClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onCreateClick != null) {
            onCreateClick.onCreateClick();
        }
    }

    public interface OnCloseClick {
        void onCloseClick();
    }

    public interface OnCreateClick {
        void onCreateClick();
    }
}
