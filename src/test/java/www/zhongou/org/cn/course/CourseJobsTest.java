/*
 * Tests the course screens against the stub server's store: ClassMenuActivity for video courses,
 * MusicClassActivity and MusicCatalogueActivity for audio lists and catalogues, MusicActivity for
 * playing, and AddClassSelectTimesActivity for the timetable. Each test starts through
 * CourseUi.start(), seeds rows such as "bought" or "history" before opening a screen because the
 * screens read them on load, and afterwards reads the store to see what the app sent. course(),
 * catalogue() and audioList() open a screen and wait until its list has rows, so assertions see
 * loaded data. Audio plays through the MediaPlayerUtils singleton, which outlives the activities,
 * so tests reach its track list and its private MediaPlayer directly and register media info for
 * each track path before playing.
 */
package www.zhongou.org.cn.course;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import java.util.Calendar;
import java.util.List;
import cn.jzvd.Jzvd;
import stubserver.Store;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.AddClassSelectTimesActivity;
import www.zhongou.org.cn.activity.EserciseWebActivity;
import www.zhongou.org.cn.activity.PaymentActivity;
import www.zhongou.org.cn.activity.home.music.*;
import www.zhongou.org.cn.activity.home.teacher.*;
import www.zhongou.org.cn.config.ConfigUrl;
import www.zhongou.org.cn.custommedia.JZMediaExo;
import www.zhongou.org.cn.custommedia.MyJzvdStd;
import www.zhongou.org.cn.frame.utils.ThreadPoolManager;
import www.zhongou.org.cn.utils.MediaPlayerUtils;
import www.zhongou.org.cn.utils.MusicBean;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Audio list, catalogue and player; the video course, favourites, popups and share, exercises and courseware, the timetable. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    /**
     * The store returned by CourseUi.start(); tests read it with where() and find() to check rows
     * the app wrote.
     */
    Store st;

    @Before
    public void setUp() {
        st = CourseUi.start();
    }

    /** The course screen once its details arrived. */
    static ClassMenuActivity course(String cid) {
        // ftype "0" opens the video form of the screen; the wait for at least one chapter row
        // means the course details have arrived.
        ClassMenuActivity a = CourseUi.open(ClassMenuActivity.class, "cid", cid, "ftype", "0");
        RecyclerView chapters = a.findViewById(R.id.recy_class_lists);
        TestServer.waitFor(() -> CourseUi.count(chapters) > 0);
        return a;
    }

    /**
     * jz_head is the video player the course screen sets up with the current chapter's file.
     */
    static MyJzvdStd player(ClassMenuActivity a) {
        return a.findViewById(R.id.jz_head);
    }

    static String url(MyJzvdStd jz) {
        // Tests compare only the end of this URL, since its start holds the server's port, which
        // changes per run.
        return jz.jzDataSource.getCurrentUrl().toString();
    }

    /** The device is on WiFi, so the player starts without asking about mobile data. */
    static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's newInstance takes detailed state, type, subtype, availability and state: a
        // connected, available WiFi network here.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void videoCourseShowsDetailsChaptersRelatedCoursesAndTeacher() {
        // Course 6 of the seed with no history and not bought, so the card for unbought courses
        // shows and the player holds the first chapter's file.
        ClassMenuActivity a = course("6");
        assertEquals("外科急救实操", CourseUi.text(a, R.id.tv_class_name));
        assertEquals("￥59.00", CourseUi.text(a, R.id.tv_price));
        assertEquals("李主任", CourseUi.text(a, R.id.tv_teacher_name));
        assertEquals(3, CourseUi.count(a.findViewById(R.id.recy_class_lists)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.card_weigoumai).getVisibility());
        assertTrue(url(player(a)).endsWith("files/video6-1.mp4"));

        // The teacher block opens RecommendTeacherActivity with the course's teacher id, "2" for
        // course 6.
        CourseUi.click(a, R.id.layout_teacher);
        Intent i = CourseUi.next(a);
        assertEquals(RecommendTeacherActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("2", i.getStringExtra("tid"));
        RecyclerView related = a.findViewById(R.id.recy_xiangguan_data);
        assertEquals(2, CourseUi.count(related));
        // Clicking the first related course opens the same screen again, for course 5.
        CourseUi.click(CourseUi.row(related, 0));
        i = CourseUi.next(a);
        assertEquals(ClassMenuActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("5", i.getStringExtra("cid"));
    }

    @Test
    public void historyRestoresChapterAndPositionOfABoughtCourse() {
        // Seeds a purchase and a watch history of course 6 before the screen opens: chapter 1, 150
        // s watched, status 1.
        CourseUi.row("bought", "1", "6");
        CourseUi.row("history", "1", "6", "filetype", "0", "seconds", "60", "chapter", "1", "watched", "150", "status", "1", "time", "1620000000");
        ClassMenuActivity a = course("6");
        assertEquals(View.VISIBLE, a.findViewById(R.id.card_yigoumai).getVisibility());
        // Chapter index 1 is the second chapter, so the player holds video6-2, and 150 s watched
        // becomes 150000 ms in seekToInAdvance.
        assertTrue(url(player(a)).endsWith("files/video6-2.mp4"));
        assertEquals(150000, player(a).seekToInAdvance);
        // With 3 chapters and one history row of status 1 the screen shows 33%, as 1 of 2 tracks
        // shows 50% in the catalogue test.
        assertEquals("33%", CourseUi.text(a, R.id.tv_jindu));
    }

    @Test
    public void nextChapterPlaysWhenOneEnds() {
        // On WiFi the player starts without the question about mobile data, which would otherwise
        // stop the start click.
        wifi();
        ClassMenuActivity a = course("5");
        MyJzvdStd jz = player(a);
        CourseUi.click(jz.startButton);
        JZMediaExo exo = (JZMediaExo) jz.mediaInterface;
        // Calls the ExoPlayer listener method of the player's media interface with STATE_ENDED, so
        // the chapter ends without any real playback.
        exo.onPlaybackStateChanged(Player.STATE_ENDED);
        // The end of a chapter makes the app send a history row for course 5, which arrives
        // through the server asynchronously.
        TestServer.waitFor(() -> st.where("history", "cid", "5").size() == 1);
        JsonObject h = st.where("history", "cid", "5").get(0);
        assertEquals("0", Store.str(h, "chapter"));
        // the session ends when the chapter does
        long etime = Long.parseLong(Store.str(h, "etime"));
        // Times are in seconds: the end may not precede the start and must lie within the last
        // minute.
        assertTrue(etime >= Long.parseLong(Store.str(h, "stime")) && etime >= System.currentTimeMillis() / 1000 - 60);
        assertTrue(url(jz).endsWith("files/video5-2.mp4"));
        // After the first chapter ends the player moves to the second chapter's file and is
        // preparing it.
        assertEquals(Jzvd.STATE_PREPARING, jz.state);
    }

    @Test
    public void favouriteAndUnfavourite() {
        ClassMenuActivity a = course("5");
        CheckBox fav = a.findViewById(R.id.ch_shoucang);
        // Course 5 starts unfavourited in the seed.
        assertFalse(fav.isChecked());
        CourseUi.click(fav);
        CourseUi.waitToast("收藏成功");
        // The collection row records filetype "0", the video type the screen was opened with.
        assertEquals("0", Store.str(st.find("collections", "cid", "5"), "filetype"));
        // A fresh screen for the same course reads the favourite from the server and shows it
        // checked.
        assertTrue(course("5").<CheckBox>findViewById(R.id.ch_shoucang).isChecked());
        // Clicks the first screen's box again, still checked from the first click, so this time it
        // removes the favourite and the row.
        CourseUi.click(fav);
        CourseUi.waitToast("取消收藏成功");
        assertEquals(0, st.where("collections", "cid", "5").size());
    }

    @Test
    public void introRefundRulesAndShareToWeChat() {
        ClassMenuActivity a = course("5");
        CourseUi.click(a, R.id.tv_btn_jianjie);
        // The intro opens in a PopupWindow whose WebView gets the course description as HTML data,
        // not as a URL.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        WebView intro = p.getContentView().findViewById(R.id.web_view);
        assertEquals("<p>内科护理要点课程简介</p>", shadowOf(intro).getLastLoadData().data);
        // The back button opens another popup, this one with the refund rules, which becomes the
        // latest popup.
        CourseUi.click(a, R.id.tv_btn_back);
        WebView refund = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.web_view);
        assertTrue(shadowOf(refund).getLastLoadData().data.contains("退款须知"));

        CourseUi.click(a, R.id.tv_btn_share);
        // Without the messaging app's package installed, sharing stops with a toast instead of
        // sending.
        CourseUi.click(CourseUi.dialog().findViewById(R.id.wechat_shear));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a PackageInfo with that package name is enough for the app's check to pass.
        shadowOf(a.getPackageManager()).installPackage(wechat);
        CourseUi.click(a, R.id.tv_btn_share);
        // friend_shear sends to the timeline scene; WXAPIStandIn.lastReq holds the last request
        // the app sent.
        CourseUi.click(CourseUi.dialog().findViewById(R.id.friend_shear));
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIStandIn.lastReq;
        assertEquals("内科护理要点", req.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
    }

    @Test
    public void exercisesAndCoursewareOfABoughtCourse() {
        CourseUi.row("bought", "1", "6");
        ClassMenuActivity a = course("6");
        // MainActivity fills the H5 addresses from Login/getUrl at the start
        ConfigUrl.QUESTIONH5 = CourseUi.base + "h5/question";
        CourseUi.click(a, R.id.tv_btn_tiku);
        EserciseWebActivity web = CourseUi.follow(a, EserciseWebActivity.class);
        // The exercises address gets the logged-in user's uid and the course id appended as query
        // parameters.
        assertEquals(CourseUi.base + "h5/question?uid=1&cid=6", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        assertEquals(View.VISIBLE, a.findViewById(R.id.courseware).getVisibility());
        // With the storage permission granted, the download starts at once without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CourseUi.click(a, R.id.download_pdf);
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request, so the scan below finds it and ends; the id it got is not known in
        // advance, so ids are tried from 0.
        assertEquals(1, shadowOf(dm).getRequestCount());
        long id = 0;
        while (shadowOf(dm).getRequest(id) == null) id++;
        assertEquals(CourseUi.base + "files/course6.pdf", shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());
        assertTrue(shadowOf(shadowOf(dm).getRequest(id)).getDestination().getPath().endsWith("/Download/yiketang/外科急救实操.pdf"));
        // Broadcasting completion with that id stands for the system finishing the download; the
        // app answers with a toast naming the saved path.
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        CourseUi.waitToast("课件下载完成，存储路径我的手机/Download/yiketang/外科急救实操.pdf");
        CourseUi.click(a, R.id.preview_pdf);
        Intent i = CourseUi.next(a);
        assertEquals(PDFViewActivity.class.getName(), i.getComponent().getClassName());
        // The preview passes the remote file address, not the downloaded copy, to PDFViewActivity.
        assertEquals(CourseUi.base + "files/course6.pdf", i.getStringExtra("pdfUrl"));
    }

    // a course opened from a push, so no MainActivity asked Login/getUrl
    @Test
    public void exercisesFetchTheAddressWhenItIsNotLoaded() {
        CourseUi.row("bought", "1", "6");
        // A null address is what the screen sees when it was opened without MainActivity having
        // fetched the H5 addresses first.
        ConfigUrl.QUESTIONH5 = null;
        ClassMenuActivity a = CourseUi.open(ClassMenuActivity.class, new Intent(ClassMenuActivity.class.getName())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("cid", "6").putExtra("ftype", "0"));
        TestServer.waitFor(() -> CourseUi.count(a.findViewById(R.id.recy_class_lists)) > 0);
        CourseUi.click(a, R.id.tv_btn_tiku);
        // The first tap opens the exercises page with no address, which toasts an error while the
        // address is fetched in the background.
        CourseUi.follow(a, EserciseWebActivity.class);
        CourseUi.waitToast("链接有误，请重试");
        TestServer.waitFor(() -> ConfigUrl.QUESTIONH5 != null);
        // Once the fetched address is set, a second tap loads the same URL as when it was there
        // from the start.
        CourseUi.click(a, R.id.tv_btn_tiku);
        EserciseWebActivity web = CourseUi.follow(a, EserciseWebActivity.class);
        assertEquals(CourseUi.base + "h5/question?uid=1&cid=6", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aChapterRowWithoutTheLockKeepsTitleAuditionMarkAndTimeInPlace() {
        View row = CourseUi.row(course("6").findViewById(R.id.recy_class_lists), 0);
        assertEquals(View.GONE, row.findViewById(R.id.img_lock).getVisibility());
        View title = row.findViewById(R.id.tv_class_name), mark = row.findViewById(R.id.tv_audition_time), time = row.findViewById(R.id.tv_class_time);
        assertTrue(title.getWidth() > 0);
        // With the lock gone, title, audition mark and time stay in order left to right without
        // overlap, and the time ends at the row's right padding less its margin.
        assertTrue(title.getRight() <= mark.getLeft() && mark.getRight() <= time.getLeft());
        assertEquals(row.getWidth() - row.getPaddingRight() - ((ViewGroup.MarginLayoutParams) time.getLayoutParams()).rightMargin, time.getRight());
    }

    @Test
    public void addToTimetableNeedsStartAndEnd() {
        ClassMenuActivity a = course("5");
        // ch_kebiao opens the screen for adding the course to the timetable.
        CourseUi.click(a, R.id.ch_kebiao);
        AddClassSelectTimesActivity t = CourseUi.follow(a, AddClassSelectTimesActivity.class);
        // Confirming checks the start time first and the end time second, each with its own toast.
        CourseUi.click(t, R.id.tv_bar_move);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pick(t, R.id.rl_select_start_time, 0);
        CourseUi.click(t, R.id.tv_bar_move);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        // Start today 9:00 and end tomorrow 9:00, so etime minus stime is 86400 s.
        pick(t, R.id.rl_select_end_time, 1);
        CourseUi.click(t, R.id.tv_bar_move);
        CourseUi.waitToast("添加课表成功,您可以在课表中进行查看");
        // A successful add closes the screen and writes one schedules row for user 1.
        assertTrue(t.isFinishing());
        List<JsonObject> rows = st.where("schedules", "uid", "1");
        assertEquals(1, rows.size());
        assertEquals(86400, Long.parseLong(Store.str(rows.get(0), "etime")) - Long.parseLong(Store.str(rows.get(0), "stime")));
    }

    /** Opens the time picker and confirms it the given number of days from today. */
    static void pick(AddClassSelectTimesActivity t, int id, int days) {
        CourseUi.click(t, id);
        // Clicking the field shows an AlertDialog holding a DatePicker and a TimePicker, found by
        // searching its window's views by class.
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        DatePicker dp = CourseUi.find(d.getWindow().getDecorView(), DatePicker.class);
        Calendar c = Calendar.getInstance();
        // Calendar.add carries over month and year ends, so a pick on the last day of a month
        // still lands on the next day.
        c.add(Calendar.DAY_OF_MONTH, days);
        // Calendar.MONTH is zero-based like DatePicker's month argument, so it is passed
        // unchanged.
        dp.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // one time of day for both picks, so that a minute turning between them doesn't count
        TimePicker tp = CourseUi.find(d.getWindow().getDecorView(), TimePicker.class);
        tp.setCurrentHour(9);
        tp.setCurrentMinute(0);
        CourseUi.click(d.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
    }

    /** The catalogue of an audio course once its tracks arrived. */
    static MusicCatalogueActivity catalogue(String cid) {
        // ftype "1" opens the audio catalogue; its list filling means the tracks arrived and were
        // handed to the player.
        MusicCatalogueActivity a = CourseUi.open(MusicCatalogueActivity.class, "cid", cid, "ftype", "1");
        RecyclerView rv = a.findViewById(R.id.recy_data);
        TestServer.waitFor(() -> CourseUi.count(rv) > 0);
        return a;
    }

    static List<MusicBean> tracks() {
        // The track list the player singleton holds, replaced whenever a catalogue loads.
        return MediaPlayerUtils.getInstance().getMusicList().getList();
    }

    static MediaPlayer player() throws Exception {
        // mediaPlayer is private, so reflection gives tests the player to check playing state and
        // position.
        java.lang.reflect.Field f = MediaPlayerUtils.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return (MediaPlayer) f.get(MediaPlayerUtils.getInstance());
    }

    /** Seven more free audio courses (12 in all), and the list screen once its first page of 10 arrived. */
    static MusicClassActivity audioList() {
        // Adds 7 free audio courses to the 5 in the seed, giving 12: a first page of 10 and a
        // second of 2.
        for (int k = 0; k < 7; k++) {
            JsonObject c = new JsonObject();
            c.addProperty("title", "音频" + k);
            c.addProperty("filetype", "1");
            c.addProperty("price", "0.00");
            CourseUi.st.insert("courses", c);
        }
        MusicClassActivity a = CourseUi.open(MusicClassActivity.class);
        TestServer.waitFor(() -> CourseUi.count(a.findViewById(R.id.recy_data)) == 10);
        return a;
    }

    @Test
    public void audioListRefreshesLoadsMoreAndOpensACatalogue() {
        MusicClassActivity a = audioList();
        RecyclerView rv = a.findViewById(R.id.recy_data);
        View first = CourseUi.row(rv, 0);
        assertEquals("健康讲堂（音频）", CourseUi.text(first, R.id.tv_class_title));
        assertEquals("健康知识音频", CourseUi.text(first, R.id.tv_class_content));
        assertEquals("45听过", CourseUi.text(first, R.id.tv_class_num_people));
        // Loading more fetches the second page, bringing the list to 12 rows.
        CourseUi.loadMore(rv);
        TestServer.waitFor(() -> CourseUi.count(rv) == 12);
        // Back at the top, with the first row laid out, pulling to refresh reloads the first page
        // only, so the list drops back to 10.
        rv.scrollToPosition(0);
        CourseUi.row(rv, 0);
        CourseUi.pull(rv);
        TestServer.waitFor(() -> CourseUi.count(rv) == 10);
        CourseUi.click(CourseUi.row(rv, 1));
        Intent i = CourseUi.next(a);
        assertEquals(MusicCatalogueActivity.class.getName(), i.getComponent().getClassName());
        // The second row of the refreshed list is course 4, and it opens the catalogue as audio
        // with ftype "1".
        assertEquals("4", i.getStringExtra("cid"));
        assertEquals("1", i.getStringExtra("ftype"));
    }

    @Test
    public void catalogueShowsPriceProgressBoughtStateAndHandsTheTracksToThePlayer() {
        MusicCatalogueActivity a = catalogue("9");
        // Course 9 unbought: price ￥29.00, 0% progress, the buy bar rl_1 shown and the bought card
        // hidden.
        assertEquals("￥29.00", CourseUi.text(a, R.id.tv_jiage));
        assertEquals("0%", CourseUi.text(a, R.id.tv_jindu));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.card_yigoumai).getVisibility());
        assertEquals(2, tracks().size());
        // Track paths reach the player as full addresses under the server's base.
        assertEquals(CourseUi.base + "files/audio9-1.mp3", tracks().get(0).getPath());
        assertEquals("质量改进工具", tracks().get(1).getName());
        CourseUi.click(a, R.id.img_btn_buy);
        Intent i = CourseUi.next(a);
        assertEquals(PaymentActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("9", i.getStringExtra("cid"));
        // The payment screen gets the price without the currency sign.
        assertEquals("29.00", i.getStringExtra("price"));
        assertEquals(213, i.getIntExtra("payType", 0));

        // After a purchase and one finished track of two, a reopened catalogue shows 50%, the
        // bought card, and no buy bar.
        CourseUi.row("bought", "1", "9");
        CourseUi.row("history", "1", "9", "chapter", "0", "status", "1");
        a = catalogue("9");
        assertEquals("50%", CourseUi.text(a, R.id.tv_jindu));
        assertEquals(View.VISIBLE, a.findViewById(R.id.card_yigoumai).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_1).getVisibility());
    }

    @Test
    public void playerPlaysPausesSkipsSeeksAndShowsTheCatalogue() throws Exception {
        MusicCatalogueActivity c = catalogue("7");
        // the device's media player knows the tracks: 3:20 each
        for (MusicBean t : tracks()) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(t.getPath()), new ShadowMediaPlayer.MediaInfo(200000, 0));
        RecyclerView rows = c.findViewById(R.id.recy_data);
        // Clicking the second row opens MusicActivity already playing that track.
        CourseUi.click(CourseUi.row(rows, 1));
        MusicActivity a = CourseUi.follow(c, MusicActivity.class);
        assertEquals("常见急症处理", CourseUi.text(a, R.id.tv_class_name));
        // 200000 ms is 200 s, which shows as 03:20.
        assertEquals("03:20", CourseUi.text(a, R.id.tv_time_end));
        assertTrue(player().isPlaying());

        // The play button toggles pause and resume on the same player.
        CourseUi.click(a, R.id.img_btn_play);
        assertFalse(player().isPlaying());
        CourseUi.click(a, R.id.img_btn_play);
        assertTrue(player().isPlaying());
        // Forward 15 s moves the position to 15000 ms and back 15 s returns it to 0, each within
        // 500 ms.
        CourseUi.click(a, R.id.img_the_speed_15);
        assertEquals(15000, player().getCurrentPosition(), 500);
        CourseUi.click(a, R.id.img_the_fast_15);
        assertEquals(0, player().getCurrentPosition(), 500);

        // Next goes from position 1 to 2; previous twice then goes back to position 0 and the
        // first title.
        CourseUi.click(a, R.id.img_the_speed);
        assertEquals("急救包的使用", CourseUi.text(a, R.id.tv_class_name));
        assertEquals(2, MediaPlayerUtils.getInstance().getMusicList().getPosition());
        CourseUi.click(a, R.id.img_the_fast);
        CourseUi.click(a, R.id.img_the_fast);
        assertEquals("急救知识概述", CourseUi.text(a, R.id.tv_class_name));

        // a free course counts as bought: the catalogue dialog locks no track
        CourseUi.click(a, R.id.tv_btn_mulu);
        // Course 7 has 3 tracks, all listed in the catalogue dialog.
        RecyclerView mulu = CourseUi.dialog().findViewById(R.id.recy_mulu_item);
        assertEquals(3, CourseUi.count(mulu));
        assertEquals(View.GONE, CourseUi.row(mulu, 2).findViewById(R.id.img_lock).getVisibility());
    }

    // the track whose file can't be read is shown stopped, from the row, next and previous alike
    @Test
    public void aTrackThatCannotBeOpenedStaysStoppedAndTheOthersStillPlay() throws Exception {
        MusicCatalogueActivity c = catalogue("7");
        for (MusicBean t : tracks()) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(t.getPath()), new ShadowMediaPlayer.MediaInfo(200000, 0));
        // Setting this path as the data source now throws an IOException, so the second track
        // cannot be opened.
        ShadowMediaPlayer.addException(DataSource.toDataSource(tracks().get(1).getPath()), new java.io.IOException("bad file"));
        CourseUi.click(CourseUi.row(c.findViewById(R.id.recy_data), 1));
        MusicActivity a = CourseUi.follow(c, MusicActivity.class);
        // Opening that track leaves the player stopped.
        assertFalse(player().isPlaying());
        // Next plays the third track; previous back to the second stops again; previous to the
        // first plays; next to the second stops again.
        CourseUi.click(a, R.id.img_the_speed);
        assertTrue(player().isPlaying());
        CourseUi.click(a, R.id.img_the_fast);
        assertEquals("常见急症处理", CourseUi.text(a, R.id.tv_class_name));
        assertFalse(player().isPlaying());
        CourseUi.click(a, R.id.img_the_fast);
        assertTrue(player().isPlaying());
        CourseUi.click(a, R.id.img_the_speed);
        assertEquals("常见急症处理", CourseUi.text(a, R.id.tv_class_name));
        assertFalse(player().isPlaying());
    }

    // a track started after a pause leaves one position poller, not two
    @Test
    public void skippingFromAPausedTrackKeepsOnePositionPoller() throws Exception {
        java.lang.reflect.Field pool = ThreadPoolManager.class.getDeclaredField("instance");
        pool.setAccessible(true);
        // Clearing the singleton makes getInstance() build a new executor, so threads from earlier
        // tests don't count.
        pool.set(null, null);
        MusicCatalogueActivity c = catalogue("7");
        for (MusicBean t : tracks()) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(t.getPath()), new ShadowMediaPlayer.MediaInfo(200000, 0));
        CourseUi.click(CourseUi.row(c.findViewById(R.id.recy_data), 0));
        MusicActivity a = CourseUi.follow(c, MusicActivity.class);
        CourseUi.click(a, R.id.img_btn_play);
        // A pause followed by a skip to the next track is the sequence that must not start a
        // second position poller.
        CourseUi.click(a, R.id.img_the_speed);
        assertTrue(player().isPlaying());
        CourseUi.ticks(2000);
        java.lang.reflect.Field executor = ThreadPoolManager.class.getDeclaredField("executor");
        executor.setAccessible(true);
        // After CourseUi.ticks(2000) exactly one executor thread is active.
        assertEquals(1, ((java.util.concurrent.ThreadPoolExecutor) executor.get(ThreadPoolManager.getInstance())).getActiveCount());
        // The player singleton outlives this test's activities, so playback is stopped here.
        MediaPlayerUtils.getInstance().stop(null);
    }

    @Test
    public void reopeningThePlayingTrackShowsItAndTheSameRowOfAnotherCoursePlaysThatCourses() throws Exception {
        MusicCatalogueActivity c = catalogue("7");
        for (MusicBean t : tracks()) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(t.getPath()), new ShadowMediaPlayer.MediaInfo(200000, 0));
        CourseUi.click(CourseUi.row(c.findViewById(R.id.recy_data), 0));
        CourseUi.follow(c, MusicActivity.class);
        // Clicking the row already playing opens MusicActivity showing that track, and playback
        // goes on.
        CourseUi.click(CourseUi.row(c.findViewById(R.id.recy_data), 0));
        MusicActivity again = CourseUi.follow(c, MusicActivity.class);
        assertEquals("急救知识概述", CourseUi.text(again, R.id.tv_class_name));
        assertTrue(player().isPlaying());

        MusicCatalogueActivity other = catalogue("9");
        for (MusicBean t : tracks()) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(t.getPath()), new ShadowMediaPlayer.MediaInfo(200000, 0));
        // The same row index in course 9 switches the player to course 9's first file rather than
        // keeping course 7's.
        CourseUi.click(CourseUi.row(other.findViewById(R.id.recy_data), 0));
        MusicActivity b = CourseUi.follow(other, MusicActivity.class);
        assertEquals(tracks().get(0).getName(), CourseUi.text(b, R.id.tv_class_name));
        assertEquals(DataSource.toDataSource(CourseUi.base + "files/audio9-1.mp3"), shadowOf(player()).getDataSource());
        assertTrue(player().isPlaying());
    }
}
