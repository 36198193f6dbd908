/*
 * Covers the teacher screens, the live course, payment, the pay-success screen, avatar cropping
 * and the question screens against the per-test store from CourseUi.start. Screens are opened with
 * the extras their callers would use, and opens checks which screen a tap started and with what
 * id. The live test changes the user in the store to a VIP, reopens the screen, and drives
 * playback and pause so the watch time is reported. The payment tests read the order table and the
 * last recorded pay request to check what a confirm produced.
 */
package www.zhongou.org.cn.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import java.io.File;
import java.io.FileOutputStream;
import stubserver.Store;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.*;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.teacher.*;
import www.zhongou.org.cn.activity.self.SvipActivity;
import www.zhongou.org.cn.bean.WxPayBean;
import www.zhongou.org.cn.config.ConfigUrl;
import www.zhongou.org.cn.custommedia.JZMediaExoNormal;
import www.zhongou.org.cn.custommedia.MyJzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teachers, the live course and its quiz, payment, the avatar crop, the question screens. */
@RunWith(RobolectricTestRunner.class)
public class TeacherLivePayJobsTest {

    Store st;

    @Before
    public void setUp() {
        st = CourseUi.start();
    }

    /**
     * Takes the last started intent, which consumes it, and checks both its target class and one
     * String extra.
     */
    static void opens(Activity from, Class<?> type, String key, String value) {
        Intent i = CourseUi.next(from);
        assertEquals(type.getName(), i.getComponent().getClassName());
        assertEquals(value, i.getStringExtra(key));
    }

    @Test
    public void teacherDetailShowsIntroAndCoursesAndOpensThem() {
        RecommendTeacherActivity a = CourseUi.open(RecommendTeacherActivity.class, "tid", "2");
        RecyclerView rv = a.findViewById(R.id.recy_data);
        // The teacher's two courses are loaded once the list holds two rows.
        TestServer.waitFor(() -> CourseUi.count(rv) == 2);
        assertEquals("李主任", CourseUi.text(a, R.id.tv_teacher_name));
        assertEquals("急诊科主任", CourseUi.text(a, R.id.tv_teacher_origin));
        assertEquals("李主任，急诊科主任。", CourseUi.text(a, R.id.tv_introduce).trim());
        // The course-count label shows the number of the teacher's courses, 2 here.
        assertEquals("所有课程：2", CourseUi.text(a, R.id.tv_class_readnum));
        // Row 0 and row 1 open different screens, each with the course id as its cid extra.
        CourseUi.click(CourseUi.row(rv, 0));
        opens(a, ClassMenuActivity.class, "cid", "6");
        CourseUi.click(CourseUi.row(rv, 1));
        opens(a, MusicCatalogueActivity.class, "cid", "7");
    }

    @Test
    public void teacherListPagesSearchesAndOpensTeachersAndCourses() {
        // Nine extra teachers on top of the seeded ones give 12 in all: the first page shows 10,
        // and load-more adds the remaining 2.
        for (int k = 0; k < 9; k++) {
            JsonObject t = new JsonObject();
            t.addProperty("name", "讲师" + k);
            t.addProperty("duty", "医师");
            st.insert("teachers", t);
        }
        TeacherListActivity a = CourseUi.open(TeacherListActivity.class);
        RecyclerView rv = a.findViewById(R.id.recy_data);
        TestServer.waitFor(() -> CourseUi.count(rv) == 10);
        CourseUi.loadMore(rv);
        TestServer.waitFor(() -> CourseUi.count(rv) == 12);
        // The tap is on the avatar inside row 1, which opens that teacher's detail with tid "2".
        CourseUi.click(CourseUi.row(rv, 1).findViewById(R.id.img_teacher_icon));
        opens(a, RecommendTeacherActivity.class, "tid", "2");

        // A content extra starts the list as a search; "李" matches one seeded teacher.
        TeacherListActivity s = CourseUi.open(TeacherListActivity.class, "content", "李");
        RecyclerView found = s.findViewById(R.id.recy_data);
        TestServer.waitFor(() -> CourseUi.count(found) == 1);
        assertEquals("李主任", CourseUi.text(CourseUi.row(found, 0), R.id.tv_teacher_name));
        // Each teacher row holds its own course list; row 1 of it opens the catalogue of course 7.
        RecyclerView courses = CourseUi.row(found, 0).findViewById(R.id.recy_class);
        CourseUi.click(CourseUi.row(courses, 1));
        opens(s, MusicCatalogueActivity.class, "cid", "7");
    }

    @Test
    public void liveCourseIsForVipsWithStreamIntroQuizAndWatchTime() {
        LiveActivity a = CourseUi.open(LiveActivity.class);
        // The seeded user is not a VIP, so the screen shows an alert dialog.
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Sets vip to 1 on the stored user, so a newly built screen passes the VIP check.
        st.find("users", "id", "1").addProperty("vip", 1);
        // The controller is kept so pause and stop can make the screen report its watch time.
        ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class).setup();
        LiveActivity live = c.get();
        MyJzvdStd jz = live.findViewById(R.id.jz_head);
        // Waits until the screen has set a data source, which happens after the live data arrives.
        TestServer.waitFor(() -> jz.jzDataSource != null);
        assertEquals(CourseUi.base + "files/live1.m3u8", jz.jzDataSource.getCurrentUrl().toString());
        // The intro is loaded into the web view as HTML data, so the test checks the loaded text.
        assertTrue(shadowOf((WebView) live.findViewById(R.id.web_jianjie)).getLastLoadData().data.contains("内科护理答疑"));
        View answer = live.findViewById(R.id.tv_btn_answer);
        assertEquals(View.VISIBLE, answer.getVisibility());

        // Pointing the static QUESTIONH5 at the test server makes the quiz URL predictable from
        // base.
        ConfigUrl.QUESTIONH5 = CourseUi.base + "h5/question";
        CourseUi.click(answer);
        ClassWenViewActivity quiz = CourseUi.follow(live, ClassWenViewActivity.class);
        String token = Store.str(st.find("users", "id", "1"), "token");
        // The quiz URL carries the user id, the stored token, cid 5 and live_id 1 as query
        // parameters.
        assertEquals(CourseUi.base + "h5/question/liveq.html?uid=1&token=" + token + "&cid=5&live_id=1",
                shadowOf((WebView) quiz.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The live screen's player is driven through JZMediaExoNormal, not the JZMediaExo used by
        // the course screens.
        new JZMediaExoNormal(jz).onPlayWhenReadyChanged(true, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        CourseUi.ticks(2500);
        c.pause().stop();
        // Live watch time goes into the live_history table, keyed by uid.
        TestServer.waitFor(() -> st.where("live_history", "uid", "1").size() == 1);
        long seconds = Long.parseLong(Store.str(st.where("live_history", "uid", "1").get(0), "seconds"));
        assertTrue("seconds " + seconds, seconds >= 2 && seconds <= 4);
    }

    @Test
    public void payingACourseMakesAnUnpaidOrderAndAWeChatRequest() {
        // payType 311 with a cid makes the screen create the order itself.
        PaymentActivity a = CourseUi.open(PaymentActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("cid", "6").putExtra("price", "59.00").putExtra("title", "外科急救实操").putExtra("payType", 311));
        assertEquals("外科急救实操", CourseUi.text(a, R.id.tv_title));
        // The price label puts "￥" in front of the price extra.
        assertEquals("￥59.00", CourseUi.text(a, R.id.tv_price));
        CourseUi.click(a, R.id.tv_btn_ok);
        // Waits until a pay request has been recorded, which happens after the order call returns.
        TestServer.waitFor(() -> WXAPIStandIn.lastReq != null);
        JsonObject order = st.where("orders", "uid", "1").get(0);
        assertEquals("6", Store.str(order, "cid"));
        // The new order stays unpaid ("0"), and ordering alone writes no bought row.
        assertEquals("0", Store.str(order, "paid"));
        PayReq req = (PayReq) WXAPIStandIn.lastReq;
        assertEquals("Sign=WXPay", req.packageValue);
        // The prepay id is expected to start with "wx" followed by the new order's id.
        assertTrue(req.prepayId.startsWith("wx" + Store.str(order, "id")));
        assertEquals(0, st.where("bought", "uid", "1").size());

        // an activity sign-up or SVIP brings its own order from its screen
        WxPayBean bean = new Gson().fromJson("{appid:'wxa',partnerid:'p1',prepayid:'pre1',noncestr:'n1',timestamp:'1600000000',sign:'S'}", WxPayBean.class);
        a = CourseUi.open(PaymentActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("price", "199").putExtra("title", "svip购买").putExtra("payType", 123).putExtra("bean", bean));
        CourseUi.click(a, R.id.tv_btn_ok);
        req = (PayReq) WXAPIStandIn.lastReq;
        assertEquals("pre1", req.prepayId);
        assertEquals("1600000000", req.timeStamp);
        // The order count stays at 1, so the bean path creates no order.
        assertEquals(1, st.where("orders", "uid", "1").size());
    }

    @Test
    public void paySuccessTitleAndNextScreenFollowThePayType() {
        // PaySuccessActivity reads the static PaymentActivity.payType, so setting it before open
        // chooses the title.
        PaymentActivity.payType = 213;
        assertEquals("购买成功", CourseUi.text(CourseUi.open(PaySuccessActivity.class), R.id.tv_title));
        PaymentActivity.payType = 123;
        PaySuccessActivity a = CourseUi.open(PaySuccessActivity.class);
        assertEquals("开通vip成功", CourseUi.text(a, R.id.tv_title));
        CourseUi.click(a, R.id.tv_btn_finish);
        // With payType 123 the finish button opens the SVIP screen.
        assertEquals(SvipActivity.class.getName(), CourseUi.next(a).getComponent().getClassName());
        // the success screen goes away behind it, and with type 0 too
        assertTrue(a.isFinishing());
        PaymentActivity.payType = 0;
        a = CourseUi.open(PaySuccessActivity.class);
        CourseUi.click(a, R.id.tv_btn_finish);
        assertTrue(a.isFinishing());
    }

    @Test
    public void croppedAvatarComesBackWithItsFile() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // Writes a 200x200 PNG to the cache directory as the picked file.
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picked));
        TailorImageActivity a = CourseUi.open(TailorImageActivity.class, "path", picked.getAbsolutePath());
        CourseUi.click(a, R.id.tv_btn_ok);
        // The screen returns result code 84 together with the cropped file's path.
        assertEquals(84, shadowOf(a).getResultCode());
        // The file named by file_path exists and is not empty.
        assertTrue(new File(shadowOf(a).getResultIntent().getStringExtra("file_path")).length() > 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void questionAndAnswerScreensStartedDirectly() {
        QuestionActivity q = CourseUi.open(QuestionActivity.class);
        assertEquals("题库", CourseUi.text(q, R.id.tv_bar_title));
        assertEquals("重新答题", CourseUi.text(q, R.id.tv_bar_move));
        AnswerActivity a = CourseUi.open(AnswerActivity.class);
        // The page label shows the current index plus one over the page count, so item 2 of 3
        // reads "3/3".
        assertEquals("1/3", CourseUi.text(a, R.id.tv_page_num));
        ((ViewPager) a.findViewById(R.id.view_page)).setCurrentItem(2);
        assertEquals("3/3", CourseUi.text(a, R.id.tv_page_num));
    }
}
