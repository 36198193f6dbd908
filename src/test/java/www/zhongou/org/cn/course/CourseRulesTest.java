/*
 * Checks the course rules that the screens enforce against the per-test server store. A course
 * that is not bought stops playback at the trial limit and plays only its first chapter, while a
 * bought one lets other chapters play. Watch time goes into the history table only when a bought
 * course is left. A catalogue hands the player only its own tracks and its bought flag, payment
 * refuses a course already bought, and a failed load-more asks for the same page again. Each test
 * starts from CourseUi.start, and rows added with CourseUi.row take effect when a screen is
 * reopened.
 */
package www.zhongou.org.cn.course;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.Player;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubserver.Store;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.PaymentActivity;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.custommedia.JZMediaExo;
import www.zhongou.org.cn.custommedia.MyJzvdStd;

import static org.junit.Assert.*;

/** The trial limit, the bought gate, the track list per course, the watch-time seconds, refused orders; a failed page. */
@RunWith(RobolectricTestRunner.class)
public class CourseRulesTest {

    /**
     * The store returned by CourseUi.start; tests read its tables to check what the app wrote to
     * the server.
     */
    Store st;

    @Before
    public void setUp() {
        // Runs before every test, so each test sees the seeded store and a logged-in user "1",
        // whatever an earlier test inserted.
        st = CourseUi.start();
    }

    @Test
    public void aCourseNotBoughtStopsAfterFiveMinutesAndPlaysChapterOneOnly() {
        ClassMenuActivity a = CourseJobsTest.course("6");
        MyJzvdStd jz = CourseJobsTest.player(a);
        // 299000 ms of a 600000 ms video is just under five minutes (300000 ms), so no toast may
        // appear yet.
        jz.onProgress(50, 299000, 600000);
        assertNull(ShadowToast.getTextOfLatestToast());
        // 301000 ms is past the five-minute mark, so a course that is not bought must stop here
        // with the trial-end toast.
        jz.onProgress(51, 301000, 600000);
        assertEquals("试看结束", ShadowToast.getTextOfLatestToast());

        RecyclerView chapters = a.findViewById(R.id.recy_class_lists);
        // Row 2 is a later chapter; on a course that is not bought the click must leave the player
        // on chapter one's file, video6-1.
        CourseUi.click(CourseUi.row(chapters, 2));
        assertTrue(CourseJobsTest.url(jz).endsWith("files/video6-1.mp4"));
        // The question-bank button refuses with a purchase prompt, and CourseUi.next being null
        // shows that no screen was started.
        CourseUi.click(a, R.id.tv_btn_tiku);
        assertEquals("请购买课程", ShadowToast.getTextOfLatestToast());
        assertNull(CourseUi.next(a));

        // A bought row for uid 1 and cid 6 marks the course as bought for the screen that is
        // opened next.
        CourseUi.row("bought", "1", "6");
        a = CourseJobsTest.course("6");
        jz = CourseJobsTest.player(a);
        // The latest toast is still the purchase prompt from the earlier click, so this passes
        // only if crossing the limit raised no trial-end toast.
        jz.onProgress(51, 301000, 600000);
        assertEquals("请购买课程", ShadowToast.getTextOfLatestToast());
        CourseUi.click(CourseUi.row(a.findViewById(R.id.recy_class_lists), 2));
        // Now that the course is bought, the same row 2 loads chapter three's file, video6-3.
        assertTrue(CourseJobsTest.url(jz).endsWith("files/video6-3.mp4"));
    }

    @Test
    public void watchTimeIsReportedOnLeavingABoughtCourseOnly() {
        // The controller is kept instead of only the activity, so the test can drive pause and
        // stop later to make the screen report.
        ActivityController<ClassMenuActivity> c = Robolectric.buildActivity(ClassMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassMenuActivity.class).putExtra("cid", "5").putExtra("ftype", "0")).setup();
        // Waiting for the three chapter rows makes sure the course data and the player are set up
        // before playback is signalled.
        TestServer.waitFor(() -> CourseUi.count(c.get().findViewById(R.id.recy_class_lists)) == 3);
        // A play-when-ready change requested by the user is what starts the screen's watch timer.
        new JZMediaExo(CourseJobsTest.player(c.get())).onPlayWhenReadyChanged(true, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        // About 2.5 s of wall-clock time passes, which is why the stored seconds are allowed to be
        // anywhere from 2 to 4.
        CourseUi.ticks(2500);
        // Leaving the screen through pause and stop is what sends the watch time to the server.
        c.pause().stop();
        TestServer.waitFor(() -> st.where("history", "cid", "5").size() == 1);
        long seconds = Long.parseLong(Store.str(st.where("history", "cid", "5").get(0), "seconds"));
        assertTrue("seconds " + seconds, seconds >= 2 && seconds <= 4);

        // Course 6 has no bought row in this test, because the store is reset per test, so leaving
        // it must report nothing.
        ActivityController<ClassMenuActivity> n = Robolectric.buildActivity(ClassMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassMenuActivity.class).putExtra("cid", "6").putExtra("ftype", "0")).setup();
        TestServer.waitFor(() -> CourseUi.count(n.get().findViewById(R.id.recy_class_lists)) == 3);
        new JZMediaExo(CourseJobsTest.player(n.get())).onPlayWhenReadyChanged(true, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        CourseUi.ticks(1500);
        n.pause().stop();
        // A short wait gives any report time to reach the server before the test asserts that the
        // table has no row for cid 6.
        CourseUi.ticks(300);
        assertEquals(0, st.where("history", "cid", "6").size());
    }

    @Test
    public void eachCourseHandsOnlyItsOwnTracksAndBoughtStateToThePlayer() {
        // Opening course 7 first and course 9 twice checks that the track list is replaced each
        // time and not added to: only course 9's two tracks may remain.
        CourseJobsTest.catalogue("7");
        MusicCatalogueActivity a = CourseJobsTest.catalogue("9");
        CourseJobsTest.catalogue("9");
        assertEquals(2, CourseJobsTest.tracks().size());
        assertEquals("质量管理体系", CourseJobsTest.tracks().get(0).getName());
        CourseUi.click(CourseUi.row(a.findViewById(R.id.recy_data), 0));
        // Before any bought row exists, the player screen is started with isBuy 0; -1 is only the
        // default for a missing extra.
        assertEquals(0, CourseUi.next(a).getIntExtra("isBuy", -1));

        // After this insert, the reopened catalogue must pass isBuy 1.
        CourseUi.row("bought", "1", "9");
        a = CourseJobsTest.catalogue("9");
        CourseUi.click(CourseUi.row(a.findViewById(R.id.recy_data), 1));
        Intent i = CourseUi.next(a);
        assertEquals(1, i.getIntExtra("isBuy", -1));
        // The position extra is the index of the tapped row, here 1.
        assertEquals(1, i.getIntExtra("position", -1));
    }

    @Test
    public void aBoughtCourseIsNotOrderedAgain() {
        // The course is already bought before the payment screen opens, so confirming must be
        // refused.
        CourseUi.row("bought", "1", "6");
        PaymentActivity a = CourseUi.open(PaymentActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("cid", "6").putExtra("price", "59.00").putExtra("title", "外科急救实操").putExtra("payType", 311));
        CourseUi.click(a, R.id.tv_btn_ok);
        CourseUi.waitToast("您已购买该课程");
        // No order row may be created for a course that is already bought.
        assertEquals(0, st.where("orders", "uid", "1").size());
    }

    // a load-more that finds no server is asked for again, for the same page
    @Test
    public void aFailedLoadMoreOfTheAudioListLoadsThatPageNextTime() throws Exception {
        // The audio list screen comes from CourseJobsTest and already holds its first page.
        RecyclerView rv = CourseJobsTest.audioList().findViewById(R.id.recy_data);
        // With the server offline the load-more fails with a network toast; finally brings the
        // server back even if an assertion throws, so later steps and tests can reach it.
        TestServer.offline();
        try {
            CourseUi.loadMore(rv);
            CourseUi.waitToast("网络异常");
        } finally {
            TestServer.online();
        }
        // Scrolling back to the top lets the next loadMore scroll reach the end again, which is
        // what triggers loading.
        rv.scrollToPosition(0);
        CourseUi.loadMore(rv);
        // Reaching 12 rows shows that the page which failed earlier was fetched this time and not
        // skipped.
        TestServer.waitFor(() -> CourseUi.count(rv) == 12);
    }
}
