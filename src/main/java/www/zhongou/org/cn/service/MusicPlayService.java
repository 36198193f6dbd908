/*
 * Keeps music playback in the foreground with a custom notification, and shows a draggable
 * floating cover icon over other apps. onCreate stores the service in the static context, creates
 * the notification channel on Android 8.0+ and posts the foreground notification. The static
 * showWindow and closeWindow methods and NotificationReceives all read that context, so the
 * service must be created before they can work. Notification buttons send broadcasts to
 * NotificationReceives, which drives the MediaPlayerUtils singleton and reposts notification 22
 * with a play or pause image.
 */
package www.zhongou.org.cn.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.home.music.MusicActivity;
import www.zhongou.org.cn.frame.utils.ActivityManagerlist;
import www.zhongou.org.cn.frame.utils.DensityUtil;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.utils.MediaPlayerUtils;
import www.zhongou.org.cn.utils.MusicBean;
import www.zhongou.org.cn.utils.SetPhoneDialog;

public class MusicPlayService extends Service {

    /**
     * These layout params are shared by the floating window: showWindow resets them, and the touch
     * handler changes x and y and applies them with updateViewLayout.
     */
    private static WindowManager.LayoutParams param = new WindowManager.LayoutParams();
    /**
     * Set by showWindow when the window is added; closeWindow nulls it after removing windowView.
     */
    private static WindowManager mWindowManager;
    private static View windowView;
    /**
     * Raw screen coordinates of the last ACTION_DOWN (start) and the latest ACTION_MOVE (end);
     * needIntercept compares them to tell a drag from a tap.
     */
    private static int mStartX;
    private static int mStartY;
    private static int mEndX;
    private static int mEndY;
    /**
     * Delete-hint widgets, looked up again from the dialog view on every drag move.
     */
    private static CheckBox clearCheckBox;
    private static TextView clearTvName;
    private static View contentView;
    /**
     * Set to the running service in onCreate; the static methods and NotificationReceives use it
     * to inflate views, get system services and build notifications.
     */
    static Context context;
    private static SetPhoneDialog setPhoneDialog;
    /**
     * Time of the previous ACTION_DOWN; a second press within DOUBLE_TIME (800 ms) opens
     * MusicActivity.
     */
    private static long lastClickTime = 0;
    private static final long DOUBLE_TIME = 800;
    private MediaPlayerUtils mediaPlayerUtils;
    private RemoteViews normalView;
    private NotificationCompat.Builder builder;

    private static RotateAnimation rotateAnimation;
    private static final String CHANNEL_ID = "music_play";


    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before sendCustomViewNotification and any static call, since they all go
        // through this field.
        context = this;
        mediaPlayerUtils = MediaPlayerUtils.getInstance();
        // Android 8.0 起通知必须有渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // IMPORTANCE_LOW keeps the playback notification silent.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "音频播放", NotificationManager.IMPORTANCE_LOW));
        }
        // The service is promoted to the foreground as soon as it is created.
        sendCustomViewNotification(true);
    }

    /**
     * 关闭悬浮框
     *
     */
    public synchronized static void closeWindow() {
        boolean isRunning = MediaPlayerUtils.getInstance().isRunning();
        // The window is removed only while a window is attached and the player reports it is
        // running; otherwise nothing changes and mWindowManager stays set.
        if (mWindowManager != null && isRunning) {
            mWindowManager.removeView(windowView);
            mWindowManager = null;
        }

    }


    public synchronized static void showWindow() {
        // Replaces the player's status listener with one whose callbacks are all empty.
        MediaPlayerUtils.getInstance().setMusicStatusListener(new MediaPlayerUtils.MusicStatusListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {

            }
        });

        windowView = LayoutInflater.from(context).inflate(R.layout.window_layout, null);

        CircleImageView imgIcon = windowView.findViewById(R.id.img_icon);
        List<MusicBean> list = MediaPlayerUtils.getInstance().getMusicList().getList();
        int position = MediaPlayerUtils.getInstance().getMusicList().getPosition();
        // The icon shows the current track's image, so position must be a valid index into the
        // player's music list.
        String imgPath = list.get(position).getImgPath();

        GlideUtils.loadImg(context, imgPath, imgIcon);
        // On down, the handler records the start point and detects a double tap. On move, it drags
        // the icon once the finger has moved more than 30 px and shows the delete hint. On up, it
        // deletes the icon if released near the bottom, otherwise it docks the icon at x 0.
        windowView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    long currentTimeMillis = System.currentTimeMillis();
                    // Example: downs at 1000 ms and 1500 ms differ by 500, which is under 800, so
                    // the second opens MusicActivity at the current position; a 900 ms gap does
                    // not.
                    if (currentTimeMillis - lastClickTime < DOUBLE_TIME) {
                        Intent intent = new Intent(context, MusicActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", MediaPlayerUtils.getInstance().getMusicList().getPosition());
                        intent.putExtras(bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    lastClickTime = currentTimeMillis;
                    mStartX = (int) motionEvent.getRawX();
                    mStartY = (int) motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    mEndX = (int) motionEvent.getRawX();
                    mEndY = (int) motionEvent.getRawY();
                    // Until the finger has moved over 30 px on either axis, moves are ignored, so
                    // small jitter still counts as a tap.
                    if (needIntercept()) {
                        // showDialog creates the SetPhoneDialog only once per drag; removeView on
                        // release drops it.
                        View dialogView = showDialog();
                        clearCheckBox = dialogView.findViewById(R.id.ch_clear);
                        clearTvName = dialogView.findViewById(R.id.tv_clear_name);
                        // The delete zone is the bottom 47dp of MainActivity.pHeight. Example:
                        // with pHeight 1920 and 47dp converting to 141 px, any y above 1779 checks
                        // the box.
                        if (mEndY > MainActivity.pHeight - DensityUtil.dip2px(context, 47)) {
                            clearCheckBox.setChecked(true);
                            clearTvName.setText("松手删除");
                        } else {
                            clearCheckBox.setChecked(false);
                            clearTvName.setText("拖动到此处删除");
                        }
                        // Because gravity is LEFT|TOP, these offsets center the icon horizontally
                        // on the finger and put its bottom edge at the finger.
                        int x = mEndX - windowView.getWidth() / 2;
                        int y = mEndY - windowView.getHeight();
                        param.x = x;
                        param.y = y;
                        //刷新
                        mWindowManager.updateViewLayout(windowView, param);
                        // Returning true consumes the move while dragging.
                        return true;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    float moveY = motionEvent.getRawY();
                    // This uses the same 47dp bottom zone as the move hint: releasing there closes
                    // the window, reposts the notification with the pause image and stops the
                    // player.
                    if (moveY > MainActivity.pHeight - DensityUtil.dip2px(context, 47)) {
                        // closeWindow acts only while isRunning() is true, so it is called before
                        // the player is stopped.
                        closeWindow();
                        NotificationReceives.sendCustomViewNotifications(false);
                        MediaPlayerUtils.getInstance().stop(null);
                    }
                    // The hint dialog is removed on every release, whether or not the icon was
                    // deleted.
                    removeView();
                    int x = 0;

                    // Docks the icon at the left edge with its bottom 10dp below the release
                    // point; the update below is skipped when closeWindow has nulled
                    // mWindowManager.
                    int y = (int) moveY - windowView.getHeight() + DensityUtil.dip2px(context, 10);

                    /**
                     * 手指拿起的时候，松开手指，展示出整个面板，面板停靠在手指位置
                     */
                    param.x = x;
                    param.y = y;
                    if (mWindowManager != null) {
                        mWindowManager.updateViewLayout(windowView, param);
                    }
                    // A release that ends a drag is consumed so it does not count as a click.
                    if (needIntercept()) { //设置为不可点击
                        return true;
                    }
                    break;
                }
            }
            return false;
        });
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // The version check below overwrites this; from Android 8.0 on, overlays must use
        // TYPE_APPLICATION_OVERLAY.
        param.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        param.format = PixelFormat.RGBA_8888;

        // Not focusable, so key input goes to the app underneath; FLAG_LAYOUT_NO_LIMITS lets the
        // icon be placed even past the screen edges.
        param.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        param.flags |=
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        param.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        param.alpha = 1.0f;
        //初始化默认位置
        param.gravity = Gravity.LEFT | Gravity.TOP;
        //分别用于控制x,y坐标
        param.x = 0;
        // The icon starts at the left edge, a third of the way down MainActivity.pHeight.
        param.y = MainActivity.pHeight / 3;
        //设置宽高
        param.width = DensityUtil.dip2px(context, 78);
        param.height = DensityUtil.dip2px(context, 78);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            param.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            param.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Adding an overlay window requires the draw-over-other-apps permission to have been
        // granted.
        mWindowManager.addView(windowView, param);
    }

    /**
     * 弹出dialog
     */
    public static View showDialog() {
        // The dialog is created lazily and cached until removeView clears it, so one hint dialog
        // exists per drag.
        if (setPhoneDialog == null) {
            setPhoneDialog = new SetPhoneDialog(context);
        }
        return setPhoneDialog.dialogSet();
    }

    /**
     * 删除dialog弹窗
     */
    public static void removeView() {
        // The null check makes removeView harmless when no drag showed the dialog; clearing the
        // field lets the next drag build a new one.
        if (setPhoneDialog != null) {
            setPhoneDialog.removeView();
            setPhoneDialog = null;
        }
    }

    /**
     * 返回是否需要拦截触摸事件，拦截的话就不会触发View的click事件
     */
    private static boolean needIntercept() {
        // Example: start (100,200) and end (120,235) give dx 20 and dy 35; 35 is over 30, so this
        // is a drag.
        return Math.abs(mStartX - mEndX) > 30 || Math.abs(mStartY - mEndY) > 30;
    }
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; returning null refuses binding.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Toast.makeText(this, "服务已关闭", Toast.LENGTH_SHORT).show();
    }

    /**
     * 发送通知
     */
    public void sendCustomViewNotification(boolean isPlay) {
        // Each call inflates a new RemoteViews and wires its buttons through setClickIntents.
        normalView = new RemoteViews(getPackageName(),R.layout.normal_notification);
        PendingIntent itemViewPendingIntent = setClickIntents(this, normalView);

        builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .setContent(normalView)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentIntent(itemViewPendingIntent);
        // Id 22 is shared with sendCustomViewNotifications, so the notify there replaces this
        // foreground notification instead of adding a second one.
        startForeground(22, builder.build());


    }

    /**
     * 通知栏按钮和点击事件，发送和重发通知都用它，返回打开播放界面的点击事件
     */
    private static PendingIntent setClickIntents(Context context, RemoteViews normalView) {
        // Each explicit intent to NotificationReceives carries the action string that onReceive
        // switches on; distinct actions and request codes 0 to 3 keep the four PendingIntents
        // apart.
        Intent intent = new Intent(context, NotificationReceives.class);
        intent.setAction("lin_item_view");
        PendingIntent itemViewPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        normalView.setOnClickPendingIntent(R.id.lin_item_view, itemViewPendingIntent);

        Intent playIntent = new Intent(context, NotificationReceives.class);
        playIntent.setAction("play");
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(context, 1, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        normalView.setOnClickPendingIntent(R.id.img_the_play, playPendingIntent);

        Intent speedUpIntent = new Intent(context, NotificationReceives.class);
        speedUpIntent.setAction("next");
        // Action next is wired to the img_the_speed button, and last to img_the_fast.
        PendingIntent speedUpPendingIntent = PendingIntent.getBroadcast(context, 2, speedUpIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        normalView.setOnClickPendingIntent(R.id.img_the_speed, speedUpPendingIntent);

        Intent fullPlaybackIntent = new Intent(context, NotificationReceives.class);
        fullPlaybackIntent.setAction("last");
        PendingIntent fullPlaybackPendingIntent = PendingIntent.getBroadcast(context, 3, fullPlaybackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        normalView.setOnClickPendingIntent(R.id.img_the_fast, fullPlaybackPendingIntent);
        // Only the whole-row intent is returned; callers use it as the notification's content
        // intent.
        return itemViewPendingIntent;
    }

    /**
     * 通知点击事件
     */
    public static class NotificationReceives extends BroadcastReceiver {
        /**
         * These hold the most recently reposted notification's views and builder; each repost
         * replaces both.
         */
        private static RemoteViews normalView;
        private static NotificationCompat.Builder builder;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            MediaPlayerUtils instance = MediaPlayerUtils.getInstance();
            // A String switch throws NullPointerException on a null action; unknown actions match
            // no case and do nothing.
            switch (action) {
                case "lin_item_view": //点击通知栏后打开播放界面
                    Intent musicActivity = new Intent(context, MusicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", instance.getMusicList().getPosition());
                    musicActivity.putExtras(bundle);
                    musicActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(musicActivity);
                    break;
                case "play":
                    // Toggle: while running, this hides the floating window, pauses, and shows the
                    // pause image on the in-app button if it exists; otherwise it resumes
                    // playback.
                    if (instance.isRunning()) {
                        MusicPlayService.closeWindow();
                        instance.pause(null);
                        if (GlideUtils.imgBtnPlay != null) {
                            GlideUtils.loadImg(context, R.mipmap.pause, GlideUtils.imgBtnPlay);
                        }
                    } else {
                        if (GlideUtils.imgBtnPlay != null) {
                            GlideUtils.loadImg(context, R.mipmap.play, GlideUtils.imgBtnPlay);
                        }

                        // The floating window comes back only when MusicActivity is not open and
                        // the player reports a pause; this is checked before continues is called.
                        if (!ActivityManagerlist.getInstance().activityIsCreatted("MusicActivity") &&
                                MediaPlayerUtils.isPauseing()) {
                            showWindow();
                        }
                        instance.continues(null);
                    }
                    // The notification is reposted from the player's state after the toggle, so
                    // its image matches whether playback now runs.
                    sendCustomViewNotifications(instance.isRunning());

                    break;
                case "next":
                    // The notification is reposted with the play image before the track switch;
                    // last does the same with fast.
                    sendCustomViewNotifications(true);
                    instance.next(null);
                    if (GlideUtils.imgBtnPlay != null) {
                        GlideUtils.loadImg(context, R.mipmap.play, GlideUtils.imgBtnPlay);
                    }
                    break;
                case "last":
                    sendCustomViewNotifications(true);
                    instance.fast(null);
                    if (GlideUtils.imgBtnPlay != null) {
                        GlideUtils.loadImg(context, R.mipmap.play, GlideUtils.imgBtnPlay);
                    }
                    break;

            }
        }

        public static void sendCustomViewNotifications(boolean isPlay) {
            // Returns early while context is still unset, meaning no MusicPlayService has been
            // created.
            if (context != null) {
                if (context.getApplicationInfo() == null) {
                    return;
                }
            } else {
                return;
            }
            normalView = new RemoteViews("www.zhongou.org.cn", R.layout.normal_notification);
            // isPlay true shows the play image and false the pause image, the same images
            // onReceive sets on the in-app button.
            if (isPlay) {
                normalView.setImageViewBitmap(R.id.img_the_play, BitmapFactory.decodeResource(context.getResources(), R.mipmap.play));
            } else {
                normalView.setImageViewBitmap(R.id.img_the_play, BitmapFactory.decodeResource(context.getResources(), R.mipmap.pause));
            }

            builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setOngoing(true)
                    .setContent(normalView)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(setClickIntents(context, normalView));
            Notification notification = builder.build();
            NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            // This uses the same id 22 as startForeground, so it updates the service's foreground
            // notification in place.
            manager.notify(22, notification);
        }


    }
}
