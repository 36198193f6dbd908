/*
 * Robolectric tests of the profile screens, run against the stub server's store. Each test seeds
 * or edits store rows and opens a screen through ProfileUi with string extras. It then types and
 * taps, and waits for a toast or a view's text before checking both the screen and the store.
 * setUp restarts the server and logs user "1" in before every test, so st starts from the seed
 * each time. Rows edited through ProfileUi.user land in the same store the server answers from.
 * Several tests switch TestServer offline and back online to reach the network-failure branches.
 */
package www.zhongou.org.cn.profile;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.self.AttentionListActivity;
import www.zhongou.org.cn.activity.self.IncomeDetailsActivity;
import www.zhongou.org.cn.activity.self.InvitesActivity;
import www.zhongou.org.cn.activity.self.MineInfoActivity;
import www.zhongou.org.cn.activity.self.MineInfoActivity2;
import www.zhongou.org.cn.activity.self.MyBillActivity;
import www.zhongou.org.cn.activity.self.MyDynamicActivity;
import www.zhongou.org.cn.activity.self.SettingActivity;
import www.zhongou.org.cn.activity.self.TeamListActivity;
import www.zhongou.org.cn.activity.self.UploadDocumentsActivity;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rules the profile jobs rest on: withdrawal limits, the profile round trip, empty and refused states. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    /**
     * The same store ProfileUi.start returns and keeps in ProfileUi.st; tests read it to check
     * what the screens wrote.
     */
    private Store st;

    @Before
    public void setUp() {
        st = ProfileUi.start();
    }

    /**
     * Types account, name and amount into the bill screen's inputs, found through the window's
     * decor view, then taps submit.
     */
    private static void withdraw(MyBillActivity a, String account, String name, String fee) {
        View v = a.getWindow().getDecorView();
        ProfileUi.type(v, R.id.ed_commit_zhang_hao, account);
        ProfileUi.type(v, R.id.ed_commit_name, name);
        ProfileUi.type(v, R.id.ed_commit_price, fee);
        // Clearing the toast shadow right before the tap means the caller's assertion or waitToast
        // can only match this attempt's toast, not one left by the previous call.
        ShadowToast.reset();
        ProfileUi.click(a, R.id.tv_btn_commit);
    }

    @Test
    public void withdrawalNeedsNameAndAmountAndIsRefusedOverTheBalanceOrAtZero() {
        MyBillActivity a = ProfileUi.open(MyBillActivity.class);
        // The checks below assume the balance has loaded as 100.00, so the test waits for it
        // first.
        ProfileUi.waitText(a, R.id.tv_price_num, "￥100.00");
        withdraw(a, "zhang@alipay.com", "", "10");
        // Read directly instead of waited for, so this refusal must appear during the tap itself.
        assertEquals("支付宝姓名不能为空", ShadowToast.getTextOfLatestToast());
        // An amount of a single space counts as no amount.
        withdraw(a, "zhang@alipay.com", "张医生", " ");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // One cent over the 100.00 balance. This refusal and the zero one are waited for, so they
        // arrive after the click returns.
        withdraw(a, "zhang@alipay.com", "张医生", "100.01");
        ProfileUi.waitToast("余额不足");
        withdraw(a, "zhang@alipay.com", "张医生", "0");
        ProfileUi.waitToast("提现金额不正确");
        // Withdrawing exactly the whole balance is accepted and leaves 0.00 shown.
        withdraw(a, "zhang@alipay.com", "张医生", "100");
        ProfileUi.waitToast("提现申请已提交");
        ProfileUi.waitText(a, R.id.tv_price_num, "￥0.00");
        // The expected 3 counts every wallet_log row for uid 1 in the store after these attempts,
        // seed rows included.
        assertEquals(3, st.where("wallet_log", "uid", "1").size());
    }

    @Test
    public void savingTheProfileUnchangedKeepsTheStoredIdentificationAvatarAndHospital() {
        // Gives user 1 an identification path and a photo path so the checks after saving can tell
        // whether an unchanged save keeps them.
        ProfileUi.user("1").addProperty("identification", "files/id-card.png");
        ProfileUi.user("1").addProperty("photo", "img/me.png");
        // PageType "1" opens the info form; the name showing marks the load as finished before
        // anything is saved.
        MineInfoActivity2 a = ProfileUi.open(MineInfoActivity2.class, "PageType", "1");
        ProfileUi.waitText(a, R.id.tv_name, "张医生");
        saveWithTheSexWheelConfirmedUnturned(a);
        assertEquals("files/id-card.png", Store.str(ProfileUi.user("1"), "identification"));
        assertEquals("img/me.png", Store.str(ProfileUi.user("1"), "photo"));
        // Sex, province code and the first member of hospital 1 must stay as stored, since nothing
        // in the form was changed.
        assertEquals("1", Store.str(ProfileUi.user("1"), "sex"));
        assertEquals("110000", Store.str(ProfileUi.user("1"), "procode"));
        assertEquals("1", st.find("hospitals", "id", "1").getAsJsonArray("members").get(0).getAsString());

        // The older MineInfoActivity form goes through the same unchanged save and must keep the
        // same stored fields.
        MineInfoActivity older = ProfileUi.open(MineInfoActivity.class);
        ProfileUi.waitText(older, R.id.tv_name, "张医生");
        saveWithTheSexWheelConfirmedUnturned(older);
        assertEquals("files/id-card.png", Store.str(ProfileUi.user("1"), "identification"));
        assertEquals("1", Store.str(ProfileUi.user("1"), "sex"));
    }

    /**
     * Opens the sex wheel and confirms it without turning it, then saves and waits for the success
     * toast.
     */
    private static void saveWithTheSexWheelConfirmedUnturned(Activity a) {
        ProfileUi.click(a, R.id.select_sex);
        ProfileUi.click(ProfileUi.popup().findViewById(R.id.tv_ok));
        // Needed because this helper runs twice in one test: the first save leaves the success
        // toast as the latest one, and without the reset the second wait would pass at once.
        ShadowToast.reset();
        ProfileUi.click(a, R.id.tv_commit);
        ProfileUi.waitToast("保存成功");
    }

    @Test
    public void walletDetailsWithoutAStoredUserListNoOnesRecords() {
        // With the shared preferences emptied no login is stored. The list must then have no
        // adapter or an empty one, and count reads both cases as 0.
        SharedPrefrenceUtils.clear();
        IncomeDetailsActivity d = ProfileUi.open(IncomeDetailsActivity.class);
        ProfileUi.waitToast("用户不存在");
        assertEquals(0, ProfileUi.count(d.findViewById(R.id.rcl)));
    }

    @Test
    public void aTeamWithHeadsAfterOneWithoutHidesTheNoHeadsLabel() {
        ProfileUi.user("1").addProperty("type", "3");
        TestServer.storeLogin("1");
        // Team 1 gets head "0", and the screen then shows its tv_1 label, which the wait below
        // relies on.
        st.find("teams", "id", "1").addProperty("head", "0");
        TeamListActivity a = ProfileUi.open(TeamListActivity.class);
        TestServer.waitFor(() -> a.findViewById(R.id.tv_1).getVisibility() == View.VISIBLE);
        // The dropdown lists teams in a popup. Picking row 1 loads a team with one head, and the
        // label shown for the first team must then be hidden.
        ProfileUi.click(a, R.id.img_btn_xiala);
        ListView teams = ProfileUi.popup().findViewById(R.id.list_data);
        // getView builds row 1 straight from the adapter with no recycled view, so it can be
        // clicked without laying out the popup list.
        ProfileUi.click(teams.getAdapter().getView(1, null, teams));
        TestServer.waitFor(() -> ProfileUi.count(a.findViewById(R.id.rec_kezhang)) == 1);
        assertEquals(View.GONE, a.findViewById(R.id.tv_1).getVisibility());
    }

    /**
     * Taps the document picture and chooses the photo option in the dialog. It then answers the
     * started picker with request code 1004 and one picked PNG, as if the picture grid had
     * returned.
     */
    private static void pickDocument(UploadDocumentsActivity a) throws Exception {
        ProfileUi.click(a, R.id.img_document);
        ProfileUi.click(ProfileUi.dialog().findViewById(R.id.tv_btn_photo));
        shadowOf(a).receiveResult(ProfileUi.next(a), 1004, ProfileUi.picked());
    }

    @Test
    public void aDocumentNotUploadedOrRemovedIsNotReturnedAndTheOneGivenIsKept() throws Exception {
        // Offline: the upload of the picked picture fails, and submitting afterwards must hand
        // back the url the screen was opened with.
        UploadDocumentsActivity a = ProfileUi.open(UploadDocumentsActivity.class, "url", "files/old.png");
        TestServer.offline();
        pickDocument(a);
        ProfileUi.waitToast("网络异常");
        ProfileUi.click(a, R.id.tv_upload);
        assertEquals("files/old.png", shadowOf(a).getResultIntent().getStringExtra("url"));

        TestServer.online();
        // Online on a fresh screen, the upload sets the private photo field, which is read by
        // reflection. Closing then removes the document, so the result url is empty.
        UploadDocumentsActivity b = ProfileUi.open(UploadDocumentsActivity.class, "url", "files/old.png");
        pickDocument(b);
        TestServer.waitFor(() -> ProfileUi.field(b, "photo") != null);
        ProfileUi.click(b, R.id.close);
        ProfileUi.click(b, R.id.tv_upload);
        assertEquals("", shadowOf(b).getResultIntent().getStringExtra("url"));
    }

    @Test
    public void savingTheInvitePosterBeforeItArrivedSaysItFailed() throws Exception {
        // Offline from the start, so the poster never loads, and the save tap must report failure
        // on the spot.
        TestServer.offline();
        InvitesActivity a = ProfileUi.open(InvitesActivity.class, "type", "1");
        ProfileUi.waitToast("网络异常");
        ProfileUi.click(a, R.id.img_btn_save);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUpdateLinkOpensInAnotherBrowserWhenTheStockOneIsMissing() {
        // Sets the server's app versionCode to 52 so the update check has something to offer; the
        // test then waits for the popup's OK button.
        st.tables.getAsJsonObject("app").addProperty("versionCode", 52);
        // Registers one other activity for http VIEW intents. checkActivities(true) makes the
        // shadow application refuse starts that resolve to no registered activity, so the link
        // must resolve to this one.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(browser);
        pm.addIntentFilterForActivity(browser, view);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SettingActivity a = ProfileUi.open(SettingActivity.class);
        ProfileUi.click(a, R.id.check_update);
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ProfileUi.popup().findViewById(R.id.tv_btn_ok) != null);
        ProfileUi.click(ProfileUi.popup().findViewById(R.id.tv_btn_ok));
        // The recorded intent must be a plain VIEW of the update link.
        Intent open = ProfileUi.next(a);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1/app", open.getDataString());
    }

    @Test
    public void verificationStatusTextsFollowTheStoredStatus() {
        // Indexed by auth_status: entries 1 to 3 are the expected texts, and index 0 is never read
        // because the loop starts at 1.
        String[] texts = {null, "认证中", "认证成功", "认证失败，请重新认证"};
        for (int status = 1; status <= 3; status++) {
            ProfileUi.user("1").addProperty("auth_status", status);
            // A new screen is opened for each status, with PageType "2", after the stored status
            // changes.
            MineInfoActivity2 a = ProfileUi.open(MineInfoActivity2.class, "PageType", "2");
            ProfileUi.waitText(a, R.id.tv_zhuangtai, texts[status]);
        }
    }

    @Test
    public void aTypeThreeUserOutsideTheHospitalsFirstDepartmentSeesTheirOwnTeamUnderItsName() {
        // User 1 becomes type 3 in a department other than the hospital's first one. The screen
        // must then use that department as its title and list its head.
        ProfileUi.user("1").addProperty("type", "3");
        ProfileUi.user("1").addProperty("did", "外科");
        TestServer.storeLogin("1");
        TeamListActivity a = ProfileUi.open(TeamListActivity.class);
        RecyclerView heads = a.findViewById(R.id.rec_kezhang);
        TestServer.waitFor(() -> ProfileUi.count(heads) > 0);
        assertEquals("外科", ProfileUi.text(a, R.id.tv_bar_title));
        assertEquals("周科长", ProfileUi.text(ProfileUi.row(heads, 0), R.id.tv_name));
    }

    @Test
    public void noFansEmptyTeamNoHospitalAndADeletedPostShowTheirStates() {
        // Logged in as user 2. The fans list and the team screen must both end in their no-data
        // views.
        TestServer.storeLogin("2");
        AttentionListActivity fans = ProfileUi.open(AttentionListActivity.class, "type", "粉丝");
        TestServer.waitFor(() -> fans.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);

        // Without a department the team screen keeps its default title and shows the no-data
        // image.
        TeamListActivity noDepartment = ProfileUi.open(TeamListActivity.class);
        TestServer.waitFor(() -> noDepartment.findViewById(R.id.img_no_data).getVisibility() == View.VISIBLE);
        assertEquals("我的团队", ProfileUi.text(noDepartment, R.id.tv_bar_title));

        // Drops the first member of hospital 11. The team screen opened next must toast that there
        // is no hospital, show the no-data image and hide the dropdown button.
        st.find("hospitals", "id", "11").getAsJsonArray("members").remove(0);
        TeamListActivity noHospital = ProfileUi.open(TeamListActivity.class);
        ProfileUi.waitToast("您还没有加入医院");
        assertEquals(View.VISIBLE, noHospital.findViewById(R.id.img_no_data).getVisibility());
        assertEquals(View.GONE, noHospital.findViewById(R.id.img_btn_xiala).getVisibility());

        // PageTypeId is put as the int 99, which ProfileUi.open cannot do since it only takes
        // string extras. The detail for that id must toast deleted and list nothing.
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyDynamicActivity.class)
                .putExtra("PageType", "详情").putExtra("PageTypeId", 99);
        MyDynamicActivity gone = org.robolectric.Robolectric.buildActivity(MyDynamicActivity.class, i).setup().get();
        ProfileUi.waitToast("该动态已删除");
        assertEquals(0, ProfileUi.count(gone.findViewById(R.id.recy_data)));
    }
}
