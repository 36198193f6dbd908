/*
 * Extends JzvdStd with an optional progress listener and public methods for entering and leaving
 * full screen. On every progress tick the listener receives the formatted current and total times
 * plus the raw duration.
 */
package www.zhongou.org.cn.custommedia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

/**
 * 课程和直播页的播放器：每次进度更新时回调 OnProgressTimeListener
 */
public class MyJzvdStd extends JzvdStd {
    //封面图
    public ImageView thumbImageView;
    private OnProgressTimeListener onProgressTimeListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // An alias of the library's poster view; it stays null until init() has run.
        thumbImageView = posterImageView;
    }

    public void setOnProgressTimeListener(OnProgressTimeListener onProgressTimeListener) {
        this.onProgressTimeListener = onProgressTimeListener;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // The superclass progress handling always runs first; the listener is optional.
        if (onProgressTimeListener != null) {
            // Position and duration are in milliseconds; for example, 150000 formats as "02:30".
            onProgressTimeListener.onProgressTime(JZUtils.stringForTime(position), JZUtils.stringForTime(duration), duration);
        }
    }

    /**
     * 退出全屏
     */
    public void gotoScreenNormal() {
        gotoNormalScreen();
    }

    /**
     * 进入全屏
     */
    public void gotoScreenFullscreen() {
        gotoFullscreen();
    }

    public interface OnProgressTimeListener {
        /**
         * @param currentTime 当前播放时间，如 "02:30"
         * @param totalTime   总时长，如 "45:00"
         * @param duration    总时长，毫秒
         */
        void onProgressTime(String currentTime, String totalTime, long duration);
    }
}
