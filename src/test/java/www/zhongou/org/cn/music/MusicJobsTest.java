/*
 * Tests the music player under Robolectric against the TestServer stub: its foreground service and
 * notification, the floating bubble overlay, push routing and push alias and tags. setUp starts
 * the server, initialises MMKV and nulls the static MediaPlayerUtils and JPushManager fields, so
 * no player or push state carries over between tests; tearDown stops the player. player() fills
 * the shared two-track list, opens MusicActivity on track 0 and then builds and starts the service
 * the activity asked for. The notification and bubble tests act through that service. The push
 * tests broadcast notification-opened intents and read the activity or service that is started
 * next.
 */
package www.zhongou.org.cn.music;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerImpl;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;
import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.SetupPageActivity;
import www.zhongou.org.cn.activity.home.music.MusicActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.activity.login_copy.LoginActivity;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.receiver.MyJPushMessageReceiver;
import www.zhongou.org.cn.service.MusicPlayService;
import www.zhongou.org.cn.utils.MediaPlayerUtils;
import www.zhongou.org.cn.utils.MusicBean;
import www.zhongou.org.cn.utils.SpUtils;
import www.zhongou.org.cn.utils.jpushutils.JPushManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The music service and its notification, the floating bubble, push routing, push alias and state. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private String base;
    /**
     * Set only by player(); tests that never call it leave this null.
     */
    private MusicPlayService service;

    @Before
    public void setUp() throws Exception {
        base = TestServer.start().base();
        com.tencent.mmkv.MMKV.initialize(app);
        // the player is a process singleton: a fresh one (and a fresh host MediaPlayer) per test
        java.lang.reflect.Field f = MediaPlayerUtils.class.getDeclaredField("mediaPlayerUtils");
        f.setAccessible(true);
        // The target is null because mediaPlayerUtils is static. This must happen before player()
        // sets a list, which is why it runs in setUp.
        f.set(null, null);
        // so is the push manager, which keeps the application of the test that made it
        f = JPushManager.class.getDeclaredField("jPushManager");
        f.setAccessible(true);
        f.set(null, null);
    }

    @After
    public void tearDown() {
        // ends the player's position polling
        MediaPlayerUtils.getInstance().stop(null);
    }

    /** Two tracks on the stub server in the shared list, the player opened on the first, its service started as the host does. */
    private ActivityController<MusicActivity> player() {
        // Two tracks, "a" and "b", whose path and image URLs point at the stub server's files/ and
        // img/ routes.
        List<MusicBean> list = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            MusicBean m = new MusicBean();
            m.setName("track " + name);
            m.setPath(base + "files/" + name + ".mp3");
            m.setImgPath(base + "img/" + name + ".png");
            // Registers media info for each track URL with a 300000 ms duration and no preparation
            // delay, so the shadow player can prepare that data source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(m.getPath()), new ShadowMediaPlayer.MediaInfo(300000, 0));
            list.add(m);
        }
        // The list is set before the activity is built, because the activity is opened at position
        // 0 of this shared list.
        MediaPlayerUtils.getInstance().setMusicList(list);
        ActivityController<MusicActivity> c = Robolectric.buildActivity(MusicActivity.class,
                new Intent(app, MusicActivity.class).putExtra("position", 0)).setup();
        // The activity only requests the service, so the test takes that intent and builds the
        // service itself. This also checks that the intent targets MusicPlayService.
        Intent service = shadowOf(c.get()).getNextStartedService();
        assertEquals(MusicPlayService.class.getName(), service.getComponent().getClassName());
        // create() and then startCommand with flags 0 and start id 1 run the service as the system
        // would; afterwards the player must be running.
        this.service = Robolectric.buildService(MusicPlayService.class, service).create().startCommand(0, 1).get();
        assertTrue(MediaPlayerUtils.getInstance().isRunning());
        return c;
    }

    private Intent nextActivity() {
        // Idles first, so activity starts queued by receivers or pending intents are recorded
        // before the next one is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    // on the service's channel; the buttons and body of the notification as re-posted after each tap
    @Test
    public void notificationButtonsAndBodyActOnThePlayer() throws Exception {
        player();
        MediaPlayerUtils mp = MediaPlayerUtils.getInstance();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The service posts its foreground notification under id 22. Later steps re-read the
        // notification by that id after each tap.
        assertEquals(22, shadowOf(service).getLastForegroundNotificationId());
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.layout.normal_notification, n.contentView.getLayoutId());
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));

        // The first tap on img_the_play pauses the running player, and the second tap resumes it.
        tap(bar(n), R.id.img_the_play);
        assertFalse(mp.isRunning());
        // The service re-posts the notification after a tap, so it is fetched again rather than
        // reusing n.
        n = shadowOf(nm).getNotification(22);
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        tap(bar(n), R.id.img_the_play);
        assertTrue(mp.isRunning());
        // img_the_speed moves to the next track: the position goes from 0 to 1 and playback
        // continues.
        tap(bar(shadowOf(nm).getNotification(22)), R.id.img_the_speed);
        assertEquals(1, mp.getMusicList().getPosition());
        assertTrue(mp.isRunning());

        // Clears earlier starts so nextActivity returns only what the content intent opens.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(nm).getNotification(22).contentIntent.send();
        Intent open = nextActivity();
        assertEquals(MusicActivity.class.getName(), open.getComponent().getClassName());
        // The content intent carries the current position, which is 1 after the skip.
        assertEquals(1, open.getIntExtra("position", -1));

        // img_the_fast goes back one track, from position 1 to 0, still playing.
        tap(bar(shadowOf(nm).getNotification(22)), R.id.img_the_fast);
        assertEquals(0, mp.getMusicList().getPosition());
        assertTrue(mp.isRunning());
    }

    private View bar(Notification n) {
        // Inflates the notification's RemoteViews into a throwaway FrameLayout, so performClick on
        // a button fires that button's PendingIntent.
        return n.contentView.apply(app, new FrameLayout(app));
    }

    private static void tap(View v, int id) {
        v.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View v, int action, int x, int y) {
        long t = SystemClock.uptimeMillis();
        // The down time and the event time are the same instant, and metaState is 0.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The overlay window (bubble or delete strip) holding the view id, or null. */
    private View window(int id) {
        WindowManagerImpl wm = (WindowManagerImpl) app.getSystemService(Context.WINDOW_SERVICE);
        for (View v : new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews())) {
            // Only TYPE_APPLICATION_OVERLAY windows count, so an activity window holding the same
            // view id is skipped.
            boolean overlay = ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            if (overlay && v.findViewById(id) != null) return v;
        }
        return null;
    }

    @Test
    public void bubbleOpensThePlayerOnDoubleTapAndDroppingItOnTheStripStops() {
        // User 1 is stored as logged in and MainActivity is set up first; its static pHeight is
        // used below as the screen height for the drag.
        TestServer.storeLogin("1");
        Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<MusicActivity> c = player();
        // Closing the player activity while music plays leaves the bubble overlay on screen, and
        // window() finds it by its img_icon view.
        c.pause().stop().destroy();
        View bubble = window(R.id.img_icon);

        shadowOf(app).clearNextStartedActivities();
        // Two ACTION_DOWN events at the same point, with no time between them, count as a double
        // tap and open the player at the current position 0.
        touch(bubble, MotionEvent.ACTION_DOWN, 10, 100);
        touch(bubble, MotionEvent.ACTION_DOWN, 10, 100);
        Intent open = nextActivity();
        assertEquals(MusicActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(0, open.getIntExtra("position", -1));

        // A y of pHeight - 10 drags the bubble to just above the bottom edge, over the delete
        // strip. The strip then checks ch_clear and shows 松手删除.
        int bottom = MainActivity.pHeight - 10;
        touch(bubble, MotionEvent.ACTION_MOVE, 10, bottom);
        View strip = window(R.id.ch_clear);
        assertTrue(((CheckBox) strip.findViewById(R.id.ch_clear)).isChecked());
        assertEquals("松手删除", ((TextView) strip.findViewById(R.id.tv_clear_name)).getText().toString());
        // Lifting the finger there removes both overlay windows and stops playback.
        touch(bubble, MotionEvent.ACTION_UP, 10, bottom);
        assertNull(window(R.id.img_icon));
        assertNull(window(R.id.ch_clear));
        assertFalse(MediaPlayerUtils.getInstance().isRunning());
    }

    private void pushOpened(String extra) {
        // The app package name is added as the category, the same category the receiver query at
        // the end of the test uses.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pushClickOpensMainForType0AndTheCourseForType1() {
        shadowOf(app).clearNextStartedActivities();
        // Type 0 starts MainActivity with FLAG_ACTIVITY_NEW_TASK, which Android requires for a
        // start from a non-activity context. PushService is also started.
        pushOpened("{\"type\":0}");
        Intent main = nextActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        String action = ClassMenuActivity.class.getName();
        // Type 1 starts an implicit intent whose action is the url value and copies each field of
        // data into a string extra, here cid "5" and ftype "1".
        pushOpened("{\"type\":1,\"url\":\"" + action + "\",\"data\":{\"cid\":\"5\",\"ftype\":\"1\"}}");
        Intent course = nextActivity();
        assertEquals(action, course.getAction());
        assertEquals("5", course.getStringExtra("cid"));
        assertEquals("1", course.getStringExtra("ftype"));
        // Resolving the implicit intent checks that the manifest routes that action to
        // ClassMenuActivity.
        ResolveInfo target = app.getPackageManager().resolveActivity(course, 0);
        assertNotNull("ClassMenuActivity needs an intent-filter for the push's action in the manifest", target);
        assertEquals(ClassMenuActivity.class.getName(), target.activityInfo.name);

        // The first receiver the package manager returns for custom push messages must be
        // MyJPushMessageReceiver.
        Intent message = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName()).setPackage(app.getPackageName());
        assertEquals(MyJPushMessageReceiver.class.getName(), app.getPackageManager().queryBroadcastReceivers(message, 0).get(0).activityInfo.name);
    }

    // the process started by the push, not by the splash
    @Test
    public void aPushTappedWhileTheAppIsNotRunningOpensTheTabs() throws Exception {
        TestServer.storeLogin("1");
        // MMKV's static appContext and the SpUtils singleton are nulled, so app.onCreate() has to
        // set them up again, as it would in a new process.
        java.lang.reflect.Field f = com.tencent.mmkv.MMKV.class.getDeclaredField("appContext");
        f.setAccessible(true);
        f.set(null, null);
        f = SpUtils.class.getDeclaredField("spUtils");
        f.setAccessible(true);
        f.set(null, null);
        app.onCreate();
        pushOpened("{\"type\":0}");
        // MainActivity is built from the intent the push started. Switching to the rb_activity tab
        // must then show tv_gps_name, so that tab works without the splash.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextActivity()).setup().get();
        main.findViewById(R.id.rb_activity).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(main.findViewById(R.id.tv_gps_name));
    }

    @Test
    public void pushStoppedUntilTheAgreementResumedAfterItAndAliasAndTagsSetInMain() {
        TestServer.storeLogin("1");
        // An empty "tanzhuang" value means the agreement is not yet accepted, so tapping tv_btn_up
        // on the splash brings up the agreement dialog.
        SharedPrefrenceUtils.saveString(app, "tanzhuang", "");
        // The preferences this test reads for the alias and tags that the push setup writes.
        SharedPreferences push = app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        SetupPageActivity splash = Robolectric.buildActivity(SetupPageActivity.class).setup().get();
        splash.findViewById(R.id.tv_btn_up).performClick();
        ShadowLooper.idleMainLooper();
        // Push stays stopped until tv_btn_agree is tapped in the dialog, which then opens
        // LoginActivity.
        assertTrue(JPushInterface.isPushStopped(app));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_agree).performClick();
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Push is running again once LoginActivity is set up, but no alias has been written at
        // that point.
        assertFalse(JPushInterface.isPushStopped(app));
        assertNull(push.getString("alias", null));
        Intent main = shadowOf(l).getNextStartedActivity();
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // Only once MainActivity is set up for user 1 are alias u1 and a tag set containing "user"
        // written.
        assertEquals("u1", push.getString("alias", null));
        assertTrue(push.getStringSet("tags", null).contains("user"));
    }
}
