/*
 * Provides two window helpers. One is a bottom-sheet Dialog with take-photo, album and cancel
 * buttons that passes the user's choice to an ArticleMenuOnClickListener. The other is a full-size
 * overlay view added through the WindowManager held by MainActivity. The overlay is added at most
 * once, until removeView takes it down and resets the guards; after that, dialogSet() inflates and
 * adds a new view.
 */
package www.zhongou.org.cn.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;

public class SetPhoneDialog {
    private Context mContext;
     public TextView btnTakePic; // 拍照
     public TextView btnGetAlbumPic; // 相册图片
     public TextView btnCancel; //取消
    Dialog dialog;
    private WindowManager windowManager;
    private View inflate;

    public SetPhoneDialog(Context context) {
        mContext = context;
    }

    public void dialogSet(ArticleMenuOnClickListener listener) {
        dialog = new Dialog(mContext, R.style.BottomDialog);
        dialog.setContentView(R.layout.menu_dialog_headimg);

        btnTakePic = dialog.findViewById(R.id.btn_take_pic);
        btnGetAlbumPic = dialog.findViewById(R.id.btn_get_album_pic);
        btnCancel = dialog.findViewById(R.id.btn_cancel);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // This cast requires the context to be an Activity; the dialog is then sized to the full
        // display width.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
        dialog.show();

        btnCancel.setOnClickListener(view -> dialog.dismiss());

        // Each choice dismisses the dialog first, then calls the matching listener method.
        btnTakePic.setOnClickListener(view -> {
            dialog.dismiss();
            listener.btn_PaiZhaoListener();
        });

        btnGetAlbumPic.setOnClickListener(view -> {
            dialog.dismiss();
            listener.btn_XiangJiListener();
        });
    }

    int windowNum=0;
    /**
     * On the first call it inflates the layout and adds it at the screen size stored in
     * MainActivity; later calls, while the view is attached, return the same view without adding
     * it again.
     */
    public  View dialogSet(){
        if (windowManager == null) {
            if (windowNum==0){
                windowNum++;
                windowManager = MainActivity.windowManager;
                inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_winidow_down_clear, null);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                // TYPE_APPLICATION_OVERLAY needs Android 8.0 or later and the draw-over-other-apps
                // permission.
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                params.height = MainActivity.pHeight;
                params.width = MainActivity.pWidth;
                params.format = PixelFormat.RGBA_8888;
                windowManager.addView(inflate, params);
            }
        }
        return inflate;
    }
    /**
     * Acts only once a view has been added; inflate keeps its reference, but clearing
     * windowManager and windowNum lets the next dialogSet() create a new one.
     */
    public void removeView(){
        if (inflate!=null&&windowManager!=null) {
            windowManager.removeView(inflate);
            windowManager = null;
            windowNum=0;
        }
    }
    public interface ArticleMenuOnClickListener {
        void btn_PaiZhaoListener();

        void btn_XiangJiListener();
    }
}
