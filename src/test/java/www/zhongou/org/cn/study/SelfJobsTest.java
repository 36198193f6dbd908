/*
 * Robolectric tests of the profile tab on MainActivity and the screens it leads to: favourites,
 * certificates, and the lecturer and agent applications. Ui.start runs before each test. Tests
 * edit Ui.st rows, build activities, reach fragment views through Ui.fragment, and wait with
 * TestServer.waitFor for the texts, counts or toasts the server replies produce. Clicks are
 * followed by idling the main looper, so started intents and toasts are in place before the
 * checks. pickFirstFromWheel, popup and type serve the wheel popups and text fields of the two
 * application forms.
 */
package www.zhongou.org.cn.study;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.activity.self.ApplyTeacherActivity;
import www.zhongou.org.cn.activity.self.AttentionListActivity;
import www.zhongou.org.cn.activity.self.InvitesActivity;
import www.zhongou.org.cn.activity.self.MineInfoActivity2;
import www.zhongou.org.cn.activity.self.MyBillActivity;
import www.zhongou.org.cn.activity.self.MyCertificateActivity;
import www.zhongou.org.cn.activity.self.MyCollectionActivity;
import www.zhongou.org.cn.activity.self.MyDynamicActivity;
import www.zhongou.org.cn.activity.self.SafeSettingActivity;
import www.zhongou.org.cn.activity.self.SettingActivity;
import www.zhongou.org.cn.activity.self.SvipActivity;
import www.zhongou.org.cn.activity.self.TeamListActivity;
import www.zhongou.org.cn.activity.self.ZhengshuContentActivity;
import www.zhongou.org.cn.activity.study.ClassScheduleActivity;
import www.zhongou.org.cn.activity.study.StudyStatActivity;
import www.zhongou.org.cn.fragment.MainSelfFragment;
import www.zhongou.org.cn.fragment.self.ApplyCommonFragment;
import www.zhongou.org.cn.fragment.self.DailiFragment;
import www.zhongou.org.cn.fragment.self.MyCollectionFragment;
import www.zhongou.org.cn.fragment.self.ZhengshuFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab, favourites, certificates, the lecturer and the agent applications. */
@RunWith(RobolectricTestRunner.class)
public class SelfJobsTest {

    @Before
    public void setUp() {
        Ui.start();
    }

    @Test
    public void profileTabShowsTheSummaryRefreshesAndEachRowOpensItsScreen() throws Exception {
        // The self tab is opened by clicking its radio button, and the first MainSelfFragment's
        // view is then checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_self).performClick();
        View v = Ui.fragment(main, MainSelfFragment.class, 0);
        TestServer.waitFor(() -> "张医生".equals(Ui.text(v, R.id.tv_name)));
        // the tab asks twice as it comes up (initData and onResume): both replies are in before the store changes
        TestServer.waitFor(() -> ShadowLog.getLogsForTag("MainSelfFragment").size() >= 2);
        assertEquals("13800000001", Ui.text(v, R.id.tv_id_num));
        assertEquals("科室成员", Ui.text(v, R.id.tv_diwei));
        // The invite row starts hidden. The marks are compared by the resource their bitmaps were
        // decoded from, through mark.
        assertEquals(View.GONE, v.findViewById(R.id.ll_main_self_yaoqing).getVisibility());
        assertEquals(R.mipmap.n_svip, mark(v, R.id.img_vip));
        assertEquals(R.mipmap.wei_ren_zheng, mark(v, R.id.img_ren_zheng));

        // Changes to the stored user plus two new follows of user 1; a pull to refresh must bring
        // all of them onto the tab.
        JsonObject u = Ui.st.find("users", "id", "1");
        u.addProperty("vip", 1);
        u.addProperty("is_ident", 1);
        u.addProperty("type", "3");
        u.addProperty("username", "李院长");
        Ui.row("follows", "2", null, "tuid", "1");
        Ui.row("follows", "3", null, "tuid", "1");
        Ui.pull(v.findViewById(R.id.refresh_layout));
        TestServer.waitFor(() -> "李院长".equals(Ui.text(v, R.id.tv_name)));
        assertEquals("院级管理者", Ui.text(v, R.id.tv_diwei));
        // Follow and fan counts are compared with the store's own counts rather than fixed
        // numbers, so seed rows are included.
        assertEquals("" + Ui.st.where("follows", "uid", "1").size(), Ui.text(v, R.id.tv_follow_num));
        assertEquals("" + Ui.st.where("follows", "tuid", "1").size(), Ui.text(v, R.id.tv_fans_num));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_main_self_yaoqing).getVisibility());
        assertEquals(R.mipmap.y_svip, mark(v, R.id.img_vip));
        assertEquals(R.mipmap.ren_zheng, mark(v, R.id.img_ren_zheng));
        assertEquals(R.mipmap.img_one, mark(v, R.id.img_diwei));

        // Each row holds the view id to click and the activity it must start, and optionally an
        // extra key with its expected string value.
        Object[][] rows = {{R.id.img_vip, SvipActivity.class}, {R.id.setting, SettingActivity.class},
                {R.id.mine_info, MyDynamicActivity.class}, {R.id.invites, InvitesActivity.class, "type", "2"},
                {R.id.ll_main_self_yaoqing, InvitesActivity.class, "type", "1"}, {R.id.class_schedule, ClassScheduleActivity.class},
                {R.id.team_list, TeamListActivity.class}, {R.id.my_collection, MyCollectionActivity.class},
                {R.id.guanzhu, AttentionListActivity.class, "type", "关注"}, {R.id.fans, AttentionListActivity.class, "type", "粉丝"},
                {R.id.safe_setting, SafeSettingActivity.class}, {R.id.my_bill, MyBillActivity.class},
                {R.id.tv_name, MineInfoActivity2.class, "PageType", "1"}, {R.id.id_ren_zheng, MineInfoActivity2.class, "PageType", "2"},
                {R.id.apply_teacher, ApplyTeacherActivity.class}};
        for (Object[] row : rows) {
            v.findViewById((Integer) row[0]).performClick();
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the intent its own click started.
            Intent i = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), i.getComponent().getClassName());
            // Only rows longer than two entries carry an extra to compare.
            if (row.length > 2) assertEquals(row[3], i.getStringExtra((String) row[2]));
        }
        // 我的证书 only toasts
        v.findViewById(R.id.my_certificate).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("暂无证书", ShadowToast.getTextOfLatestToast());
        // Null here shows no screen was queued by that tap.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void profileTabStopsItsSpinnerWhenTheLoadFailsOrIsRefused() throws Exception {
        // Offline first load: the spinner must stop even though the request fails.
        TestServer.offline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_self).performClick();
        SwipeRefreshLayout refresh = Ui.fragment(main, MainSelfFragment.class, 0).findViewById(R.id.refresh_layout);
        TestServer.waitFor(() -> !refresh.isRefreshing());
        TestServer.online();
        // Back online with user 1 removed from the store, so the next refresh is refused.
        Ui.st.remove("users", Ui.st.find("users", "id", "1"));
        // The spinner is turned on by hand before the pull, so its being off afterwards shows the
        // refused reply stopped it.
        refresh.setRefreshing(true);
        Ui.pull(refresh);
        TestServer.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refresh.isRefreshing());
    }

    /** The picture resource an ImageView's bitmap was decoded from. */
    private static int mark(View root, int id) {
        ImageView img = root.findViewById(id);
        // The cast fails if the drawable is not a BitmapDrawable; getCreatedFromResId comes from
        // Robolectric's bitmap shadow.
        return shadowOf(((BitmapDrawable) img.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void collectionsPerTypeOpenTheCourseAndShowNoDataWhenEmpty() {
        // The course id returned is what the favourite points at, and the row click must pass it
        // on as cid.
        String video = Ui.course("收藏的视频", "0");
        // filetype "0" puts this favourite under the first tab. The second tab, with nothing
        // stored, must show its no-data view.
        Ui.row("collections", "1", video, "filetype", "0");
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        View videos = Ui.fragment(a, MyCollectionFragment.class, 0);
        RecyclerView rv = videos.findViewById(R.id.rcl);
        View audioNoData = Ui.fragment(a, MyCollectionFragment.class, 1).findViewById(R.id.rl_no_data);
        TestServer.waitFor(() -> Ui.count(rv) == 1 && audioNoData.getVisibility() == View.VISIBLE);
        assertEquals("收藏的视频", Ui.text(Ui.row(rv, 0), R.id.tv_title));
        assertEquals(View.GONE, videos.findViewById(R.id.rl_no_data).getVisibility());
        Ui.row(rv, 0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassMenuActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(video, i.getStringExtra("cid"));
    }

    @Test
    public void aFailedLoadMoreOfFavouritesEndsSoTheNextScrollAsksForThatPageAgain() throws Exception {
        // Eleven favourites against a first page of 10 leave exactly one row for the second page.
        for (int i = 0; i < 11; i++) Ui.row("collections", "1", Ui.course("收藏" + i, "0"), "filetype", "0");
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView rv = Ui.fragment(a, MyCollectionFragment.class, 0).findViewById(R.id.rcl);
        TestServer.waitFor(() -> Ui.count(rv) == 10);
        // The second page fails once offline and is then requested again; reaching 11 shows that
        // page was asked for again rather than skipped.
        TestServer.loadMoreOfflineThenAgain(rv);
        TestServer.waitFor(() -> Ui.count(rv) == 11);
    }

    @Test
    public void certificatesAreListedAgainWhenTheScreenIsRecreated() {
        // recreate destroys and rebuilds the activity before any check, so both tabs must load
        // again on the new instance.
        MyCertificateActivity a = Robolectric.buildActivity(MyCertificateActivity.class).setup().recreate().get();
        RecyclerView gotList = Ui.fragment(a, ZhengshuFragment.class, 0).findViewById(R.id.recy_data);
        RecyclerView notGotList = Ui.fragment(a, ZhengshuFragment.class, 1).findViewById(R.id.recy_data);
        // The store holds 1 certificate got and 2 not yet got.
        TestServer.waitFor(() -> Ui.count(gotList) == 1 && Ui.count(notGotList) == 2);
    }

    @Test
    public void certificatesGotAndNotGotAndTheDetail() {
        MyCertificateActivity a = Robolectric.buildActivity(MyCertificateActivity.class).setup().get();
        RecyclerView gotList = Ui.fragment(a, ZhengshuFragment.class, 0).findViewById(R.id.recy_data);
        RecyclerView notGotList = Ui.fragment(a, ZhengshuFragment.class, 1).findViewById(R.id.recy_data);
        TestServer.waitFor(() -> Ui.count(gotList) == 1 && Ui.count(notGotList) == 2);
        assertEquals("临床护理基础结业证书", Ui.text(Ui.row(gotList, 0), R.id.tv_title));
        Ui.row(gotList, 0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ZhengshuContentActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("certid"));

        // The intent captured from the row click builds the detail screen, so the detail gets the
        // same certid.
        View detail = Robolectric.buildActivity(ZhengshuContentActivity.class, i).setup().get().findViewById(android.R.id.content);
        TestServer.waitFor(() -> "临床护理基础结业证书".equals(Ui.text(detail, R.id.tv_title)));
        assertEquals("2021-03-01 10:00", Ui.text(detail, R.id.tv_time));
    }

    /** Waits for the wheel popup the tap opened and presses its OK (the first entry). */
    private static void pickFirstFromWheel() {
        // Waits until the latest popup holds a wheel, so an older popup without one is never
        // pressed.
        TestServer.waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.wlv) != null);
        popup().getContentView().findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    @Test
    public void applyAsLecturerRefusesEmptyPicksTypeSubmitsAndThenShowsTheStatus() {
        ApplyTeacherActivity a = Robolectric.buildActivity(ApplyTeacherActivity.class).setup().get();
        View v = Ui.fragment(a, ApplyCommonFragment.class, 0);
        TextView commit = v.findViewById(R.id.tv_btn_commit);
        TestServer.waitFor(() -> true);
        // Submitting with every field empty is refused on the name first.
        commit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(v, R.id.edit_name, "王讲师");
        type(v, R.id.edit_gongsi_name, "第一医院");
        type(v, R.id.edit_phone, "13800000009");
        v.findViewById(R.id.tv_type).performClick();
        pickFirstFromWheel();
        assertEquals("护理", Ui.text(v, R.id.tv_type));
        commit.performClick();
        // After a successful submit the button is disabled and shows the pending text, and the
        // lecturer row for uid 1 stores the picked type as tags.
        TestServer.waitFor(() -> !commit.isEnabled());
        assertEquals("待审核", commit.getText().toString());
        assertEquals("护理", Ui.st.find("lecturers", "uid", "1").get("tags").getAsString());

        // status 2 on the lecturer row: a fresh screen must load the saved name and show the
        // approved text with the button disabled.
        Ui.st.find("lecturers", "uid", "1").addProperty("status", 2);
        ApplyTeacherActivity again = Robolectric.buildActivity(ApplyTeacherActivity.class).setup().get();
        View v2 = Ui.fragment(again, ApplyCommonFragment.class, 0);
        TestServer.waitFor(() -> "王讲师".equals(Ui.text(v2, R.id.edit_name)));
        assertEquals("审核通过", Ui.text(v2, R.id.tv_btn_commit));
        assertFalse(v2.findViewById(R.id.tv_btn_commit).isEnabled());
    }

    @Test
    public void agentApplicationLoadsPicksProvinceAndSubmitsWhenAddedToAnActivity() {
        StudyStatActivity host = Robolectric.buildActivity(StudyStatActivity.class).setup().get();
        // DailiFragment is added by hand into a host activity with a support fragment manager.
        // commitNow attaches it at once so its views exist for the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DailiFragment()).commitNow();
        View v = Ui.fragment(host, DailiFragment.class, 0);
        TextView commit = v.findViewById(R.id.tv_btn_commit);
        // The button showing its submit text marks the initial load as done and the form open for
        // input.
        TestServer.waitFor(() -> "提交申请".equals(commit.getText().toString()));
        assertTrue(commit.isEnabled());
        v.findViewById(R.id.edit_address).performClick();
        pickFirstFromWheel();
        // The first wheel entry is a province whose name the agent row then stores as proid.
        assertEquals("北京市", Ui.text(v, R.id.edit_address));
        type(v, R.id.edit_name, "赵代理");
        type(v, R.id.edit_zhiye, "医生");
        type(v, R.id.edit_phone, "13800000008");
        commit.performClick();
        // A disabled button showing the pending text marks the submit as accepted.
        TestServer.waitFor(() -> !commit.isEnabled());
        assertEquals("申请中", commit.getText().toString());
        assertEquals("北京市", Ui.st.find("agents", "uid", "1").get("proid").getAsString());
    }
}
