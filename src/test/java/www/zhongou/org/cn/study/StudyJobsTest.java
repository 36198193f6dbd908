/*
 * Drives the study screens end to end against the local stub server. Each test seeds rows through
 * Ui, opens a screen with Robolectric, and waits with TestServer.waitFor until an asynchronous
 * reply has filled a list. It then checks the rows, the texts and the Intents that taps start.
 * setUp puts the store back to its seed and logs user "1" in before every test, so rows seeded in
 * one test do not carry into the next. Failure paths switch the server off with TestServer.offline
 * and back on with online, and one test swaps a server route for its duration.
 */
package www.zhongou.org.cn.study;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Calendar;
import java.util.Map;

import stubserver.StubServer;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.activity.home.type.SoppedClassActivity;
import www.zhongou.org.cn.activity.study.ClassScheduleActivity;
import www.zhongou.org.cn.activity.study.DatiActivity;
import www.zhongou.org.cn.activity.study.StudyStatActivity;
import www.zhongou.org.cn.config.ConfigUrl;
import www.zhongou.org.cn.discover.DiscoverUi;
import www.zhongou.org.cn.fragment.MainStudyFragment;
import www.zhongou.org.cn.fragment.study.SoppedMusicListFragment;
import www.zhongou.org.cn.fragment.study.SoppedVideoListFragment;
import www.zhongou.org.cn.view.zxing.activity.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The study tab, bought courses, the H5 pages, the timetable, the QR scan. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {

    @Before
    public void setUp() {
        Ui.start();
    }

    /** The main screen with the study tab shown. */
    private MainActivity studyTab() {
        // setup() takes the activity through create, start and resume. The looper is idled after
        // the tab click so the work the click posts has run before the caller looks for the study
        // fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_study).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void studyTabShowsTimeAndHistoryRefreshesLoadsMoreAndReopensCourses() throws Exception {
        // Two courses, one video (filetype "0") and one audio ("1"), each with a history row for
        // user 1. 600 s plus 300 s is 900 s, which the tab shows as 15分钟.
        String video = Ui.course("视频课", "0"), audio = Ui.course("音频课", "1");
        Ui.row("history", "1", video, "filetype", "0", "seconds", "600");
        Ui.row("history", "1", audio, "filetype", "1", "seconds", "300");
        MainActivity main = studyTab();
        View v = Ui.fragment(main, MainStudyFragment.class, 0);
        RecyclerView rv = v.findViewById(R.id.recy_data);
        // Waits for the first reply to bind both rows; the audio course, seeded last, is expected
        // first.
        TestServer.waitFor(() -> Ui.count(rv) == 2);
        assertEquals("15分钟", Ui.text(v, R.id.tv_time));
        assertEquals("音频课", Ui.text(Ui.row(rv, 0), R.id.tv_title));

        // A tap opens the screen for the row's type: audio goes to MusicCatalogueActivity with its
        // cid and ftype "1", video goes to ClassMenuActivity.
        Ui.row(rv, 0).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(MusicCatalogueActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(audio, i.getStringExtra("cid"));
        assertEquals("1", i.getStringExtra("ftype"));
        Ui.row(rv, 1).performClick();
        i = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassMenuActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(video, i.getStringExtra("cid"));

        // Ten more rows of 60 s make twelve rows in all, more than one page of ten. The total
        // becomes 900 + 600 = 1500 s, shown as 25分钟.
        for (int n = 0; n < 10; n++) Ui.row("history", "1", Ui.course("课" + n, "0"), "filetype", "0", "seconds", "60");
        // The refresh reloads page 1, so the list holds only the ten newest rows.
        Ui.pull(v.findViewById(R.id.swipe_refresh));
        TestServer.waitFor(() -> Ui.count(rv) == 10);
        assertEquals("25分钟", Ui.text(v, R.id.tv_time));
        // Scrolling past the end asks for page 2, which adds the two oldest rows: index 10 is the
        // audio course and index 11 the video course.
        rv.scrollBy(0, 100000);
        TestServer.waitFor(() -> Ui.count(rv) == 12);
        assertEquals("视频课", Ui.text(Ui.row(rv, 11), R.id.tv_title));
        Ui.row(rv, 10).performClick();
        assertEquals(audio, shadowOf(main).getNextStartedActivity().getStringExtra("cid"));
    }

    @Test
    public void boughtCoursesPagedPerTypeAndARowOpensItsCourse() {
        String audio = Ui.course("已购音频", "1");
        Ui.row("bought", "1", audio);
        Ui.row("bought", "1", Ui.course("已购视频", "0"));
        MainActivity main = studyTab();
        main.findViewById(R.id.shopped).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SoppedClassActivity.class.getName(), open.getComponent().getClassName());

        SoppedClassActivity a = Robolectric.buildActivity(SoppedClassActivity.class, open).setup().get();
        RecyclerView videos = Ui.fragment(a, SoppedVideoListFragment.class, 0).findViewById(R.id.recy_data);
        RecyclerView audios = Ui.fragment(a, SoppedMusicListFragment.class, 0).findViewById(R.id.recy_data);
        TestServer.waitFor(() -> Ui.count(videos) == 1 && Ui.count(audios) == 1);
        assertEquals("已购视频", Ui.text(Ui.row(videos, 0), R.id.tv_title));
        Ui.row(audios, 0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MusicCatalogueActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(audio, i.getStringExtra("cid"));
        assertEquals("1", i.getStringExtra("ftype"));
    }

    @Test
    public void aFailedHistoryRequestStopsTheSpinnersAndAsksForTheSamePageAgain() throws Exception {
        // Eleven rows: page 1 shows ten, which leaves one row for page 2.
        for (int n = 0; n < 11; n++) Ui.row("history", "1", Ui.course("课" + n, "0"), "filetype", "0", "seconds", "60");
        View v = Ui.fragment(studyTab(), MainStudyFragment.class, 0);
        RecyclerView rv = v.findViewById(R.id.recy_data);
        SwipeRefreshLayout swipe = v.findViewById(R.id.swipe_refresh);
        TestServer.waitFor(() -> Ui.count(rv) == 10);
        TestServer.offline();
        // Refreshing is set by hand first, so the assertion below shows that the failure path
        // turned the spinner off, not that it was never on.
        swipe.setRefreshing(true);
        Ui.pull(swipe);
        DiscoverUi.waitToast("网络异常");
        assertFalse(swipe.isRefreshing());
        // Cleared so the next waitToast has to see a fresh toast from the load-more failure, not
        // the one left by the refresh.
        ShadowToast.reset();
        DiscoverUi.loadMore(rv);
        DiscoverUi.waitToast("网络异常");
        TestServer.online();
        // After the failure the list must ask for page 2 again. Had the page counter moved on,
        // this call would fetch the empty page 3 and the count would stay at 10. Row 10 being 课0,
        // the oldest row, shows that page 2 arrived.
        DiscoverUi.loadMore(rv);
        TestServer.waitFor(() -> Ui.count(rv) == 11);
        assertEquals("课0", Ui.text(Ui.row(rv, 10), R.id.tv_title));
    }

    @Test
    public void boughtListsAskForTheSamePageAgainAfterAFailureAndAPageWithNoListAddsNothing() throws Exception {
        // The server's route map is private, so it is read by reflection to allow one handler to
        // be swapped later.
        @SuppressWarnings("unchecked")
        Map<String, StubServer.Route> routes = (Map<String, StubServer.Route>) field(StubServer.class, "routes").get(TestServer.start());
        Ui.start();
        // Eleven bought rows of each type, so each list gets a full page of ten plus one row left
        // for page 2.
        for (int n = 0; n < 11; n++) {
            Ui.row("bought", "1", Ui.course("视频" + n, "0"));
            Ui.row("bought", "1", Ui.course("音频" + n, "1"));
        }
        SoppedClassActivity a = Robolectric.buildActivity(SoppedClassActivity.class).setup().get();
        RecyclerView videos = Ui.fragment(a, SoppedVideoListFragment.class, 0).findViewById(R.id.recy_data);
        RecyclerView audios = Ui.fragment(a, SoppedMusicListFragment.class, 0).findViewById(R.id.recy_data);
        TestServer.waitFor(() -> Ui.count(videos) == 10 && Ui.count(audios) == 10);
        TestServer.offline();
        DiscoverUi.loadMore(videos);
        DiscoverUi.loadMore(audios);
        // One network-error toast per list.
        TestServer.waitFor(() -> ShadowToast.shownToastCount() == 2);
        TestServer.online();
        // Retried after going online. The eleventh row, the oldest, appears only if the failed
        // page 2 is asked for again.
        DiscoverUi.loadMore(videos);
        DiscoverUi.loadMore(audios);
        TestServer.waitFor(() -> Ui.count(videos) == 11 && Ui.count(audios) == 11);
        assertEquals("视频0", Ui.text(Ui.row(videos, 10), R.id.tv_title));

        // a server that sends no list for an empty page
        int[] asked = {0};
        // Replaces the bought-courses handler with one that counts calls and answers success with
        // no list at all. put returns the previous handler, which finally puts back even if an
        // assertion fails.
        StubServer.Route buy = routes.put("courses/buycour", r -> {
            asked[0]++;
            return StubServer.ok(new JsonObject());
        });
        try {
            DiscoverUi.loadMore(audios);
            TestServer.waitFor(() -> asked[0] == 1);
            // loadMore is repeated on each check of the wait until the server sees a second
            // request, which shows that the empty reply did not stop further paging. The count
            // must still be 11, since a reply without a list adds nothing.
            TestServer.waitFor(() -> {
                DiscoverUi.loadMore(audios);
                return asked[0] == 2;
            });
            assertEquals(11, Ui.count(audios));
        } finally {
            routes.put("courses/buycour", buy);
        }
    }

    /**
     * Looks up a declared field, private ones included, and makes it readable.
     */
    private static java.lang.reflect.Field field(Class<?> c, String name) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Test
    public void h5ButtonsOpenDatiWithUidAndTokenWhichLoadsFollowsLinksAndShowsProgress() {
        MainActivity main = studyTab();
        // The H5 addresses arrive asynchronously after start-up, so the buttons are tapped only
        // once ANSWERH5 is set.
        TestServer.waitFor(() -> ConfigUrl.ANSWERH5 != null);
        main.findViewById(R.id.lin_btn_study).performClick();
        Intent study = shadowOf(main).getNextStartedActivity();
        assertEquals("学习", study.getStringExtra("title"));
        // The study link carries uid 1 and the token stored on user 1's row in the users table.
        assertTrue(study.getStringExtra("url").endsWith("/h5/study?uid=1&token=" + Ui.st.find("users", "id", "1").get("token").getAsString()));
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.lin_btn_dati).performClick();
        Intent dati = shadowOf(main).getNextStartedActivity();
        assertEquals(DatiActivity.class.getName(), dati.getComponent().getClassName());
        assertEquals("题库", dati.getStringExtra("title"));

        // DatiActivity loads the intent's url on create and shows the intent's title in its title
        // bar.
        DatiActivity a = Robolectric.buildActivity(DatiActivity.class, dati).setup().get();
        WebView web = a.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(dati.getStringExtra("url"), shadow.getLastLoadedUrl());
        assertEquals("题库", Ui.text(a.findViewById(R.id.rl_title_bar), R.id.tv_bar_title));
        // The WebViewClient claims the link (it returns true) and loads it into the same WebView,
        // so the link becomes the last loaded url.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, ConfigUrl.ANSWERH5 + "/next"));
        assertEquals(ConfigUrl.ANSWERH5 + "/next", shadow.getLastLoadedUrl());
        ProgressBar bar = a.findViewById(R.id.progressBar);
        // Progress below 100 shows the bar with that value; at 100 the bar is hidden.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());

        // StudyStatActivity is only checked to build and inflate a content view.
        assertNotNull(Robolectric.buildActivity(StudyStatActivity.class).setup().get().findViewById(android.R.id.content));
    }

    @Test
    public void h5ButtonsBeforeTheAddressesArrivedHaveTheHostLoadThem() {
        MainActivity main = studyTab();
        TestServer.waitFor(() -> ConfigUrl.ANSWERH5 != null);
        // Clearing the address imitates a tap made before the addresses arrived.
        ConfigUrl.ANSWERH5 = null;
        main.findViewById(R.id.lin_btn_dati).performClick();
        // The tap gives an error toast and opens nothing. The wait below can pass only because the
        // tap started a new fetch of the addresses.
        assertEquals("链接有误，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        TestServer.waitFor(() -> ConfigUrl.ANSWERH5 != null);
    }

    @Test
    public void timetableMarksTheDaysWithAClass() {
        // The schedule for user 1 starts on day 10 of this month at the current time of day and
        // ends 24 h later, so it covers days 10 and 11.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 10);
        long s = day.getTimeInMillis() / 1000;
        Ui.row("schedules", "1", "1", "stime", "" + s, "etime", "" + (s + 24 * 3600));
        ClassScheduleActivity a = Robolectric.buildActivity(ClassScheduleActivity.class).setup().get();
        RecyclerView days = a.findViewById(R.id.recy_days);
        day.set(Calendar.DAY_OF_MONTH, 1);
        // The grid starts on Sunday, so the number of blank cells before day 1 is day 1's weekday
        // counted from Sunday. For example, a month that starts on a Tuesday gives 3 - 1 = 2, and
        // day 10 sits at position 2 + 9 = 11.
        int first = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        TestServer.waitFor(() -> Ui.row(days, first + 9).findViewById(R.id.v_class).getVisibility() == View.VISIBLE);
        assertEquals("10", Ui.text(Ui.row(days, first + 9), R.id.tv_day));
        assertEquals(View.VISIBLE, Ui.row(days, first + 10).findViewById(R.id.v_class).getVisibility());
        // Day 12 lies past the end time and stays unmarked; INVISIBLE keeps the marker's space in
        // the cell.
        assertEquals(View.INVISIBLE, Ui.row(days, first + 11).findViewById(R.id.v_class).getVisibility());
    }

    @Test
    public void captureOpensAndDecodesAQrFrame() throws Exception {
        CaptureActivity a = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // A 200x200 QR code is drawn into the luminance plane of an NV21 frame, with dark modules
        // as 0 and light modules as 255. NV21 holds width*height luminance bytes plus half as many
        // interleaved chroma bytes, hence *3/2; the chroma bytes stay 0.
        BitMatrix m = new QRCodeWriter().encode("zhongou-invite-1", BarcodeFormat.QR_CODE, 200, 200);
        byte[] nv21 = new byte[200 * 200 * 3 / 2];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) nv21[y * 200 + x] = (byte) (m.get(x, y) ? 0 : 255);
        }
        assertEquals("zhongou-invite-1", a.decode(nv21, 200, 200));
        // A frame holding no code decodes to null rather than throwing.
        assertNull(a.decode(new byte[200 * 200 * 3 / 2], 200, 200));
    }
}
