/*
 * Robolectric tests for the profile screens, each run against a fresh stub server whose Store
 * comes from ProfileUi.start(). A test opens an activity with extras and waits on its asynchronous
 * load through TestServer.waitFor. It then drives popups and dialogs by view id and checks both
 * the screen and the records the server stored. pick, typeInPopup and is cover the wheel popup,
 * the text popup and the check on an intent's target. Several tests reopen a screen after saving,
 * to show that the saved values come back from the server.
 */
package www.zhongou.org.cn.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.Store;
import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.study.DatiActivity;
import www.zhongou.org.cn.activity.PaymentActivity;
import www.zhongou.org.cn.activity.TailorImageActivity;
import www.zhongou.org.cn.activity.YinsiZhengciActivity;
import www.zhongou.org.cn.activity.DiscoverImageShowActivity;
import www.zhongou.org.cn.activity.discover.VideoContentActivity;
import www.zhongou.org.cn.activity.login.BindPhoneActivity;
import www.zhongou.org.cn.activity.login_copy.ForgetRegisterActivity;
import www.zhongou.org.cn.activity.login_copy.LoginActivity;
import www.zhongou.org.cn.activity.self.*;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.view.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screens, one test per job. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Store of this test's server. Tests seed it with insert and check it with find and where.
     */
    private Store st;

    @Before
    public void setUp() {
        st = ProfileUi.start();
    }

    /** Turns the wheel of the open popup to an entry and confirms it. */
    static void pick(int index) {
        ((WheelView) ProfileUi.popup().findViewById(R.id.wlv)).setDefault(index);
        // setDefault only turns the wheel; the choice takes effect when tv_ok is clicked. For
        // example, pick(2) on the sex wheel stores sex "0", shown as 女.
        ProfileUi.click(ProfileUi.popup().findViewById(R.id.tv_ok));
    }

    static void typeInPopup(String text) {
        // Fills et_name in the open popup and confirms it with tv_ok in one step.
        ProfileUi.type(ProfileUi.popup(), R.id.et_name, text);
        ProfileUi.click(ProfileUi.popup().findViewById(R.id.tv_ok));
    }

    static void is(Class<?> type, Intent i) {
        // Compares only the explicit component, so an implicit or null intent makes this throw
        // NullPointerException.
        assertEquals(type.getName(), i.getComponent().getClassName());
    }

    @Test
    public void aboutUsShowsTheVersionAndTheContactDetails() {
        AboutUsActivity a = ProfileUi.open(AboutUsActivity.class);
        // The contact line comes from the server and is waited for; by then the version name is
        // already filled in.
        ProfileUi.waitText(a, R.id.tv_phone, "联系电话:400-800-1234");
        assertEquals("1.5.1", ProfileUi.text(a, R.id.tv_version_name));
    }

    @Test
    public void fansAndFollowsAreListedAndFollowedOrUnfollowedFromTheList() {
        AttentionListActivity a = ProfileUi.open(AttentionListActivity.class, "type", "粉丝");
        RecyclerView rcl = a.findViewById(R.id.rcl);
        // Waits for the two seeded fans. Row 0 (王主任) is already followed and row 1 is not.
        TestServer.waitFor(() -> ProfileUi.count(rcl) == 2);
        View wang = ProfileUi.row(rcl, 0), li = ProfileUi.row(rcl, 1);
        assertEquals("王主任", ProfileUi.text(wang, R.id.tv_name));
        assertEquals("已关注", ProfileUi.text(wang, R.id.ch_guanzhu));
        assertEquals("关注", ProfileUi.text(li, R.id.ch_guanzhu));
        // Following row 1 changes its label to 已关注. Unfollowing row 0 is checked only by its
        // toast.
        ProfileUi.click(li.findViewById(R.id.ch_guanzhu));
        ProfileUi.waitToast("关注成功");
        assertEquals("已关注", ProfileUi.text(li, R.id.ch_guanzhu));
        ProfileUi.click(wang.findViewById(R.id.ch_guanzhu));
        ProfileUi.waitToast("已取消关注");

        // The same list with type 关注 shows whom user 1 follows; after the two taps only 李护士 is
        // left.
        MyFansActivity f = ProfileUi.open(MyFansActivity.class, "type", "关注");
        RecyclerView follows = f.findViewById(R.id.rcl);
        TestServer.waitFor(() -> ProfileUi.count(follows) == 1);
        assertEquals("李护士", ProfileUi.text(ProfileUi.row(follows, 0), R.id.tv_name));
    }

    @Test
    public void walletShowsTheBalanceWithdrawsAndListsTheDetails() {
        MyBillActivity a = ProfileUi.open(MyBillActivity.class);
        ProfileUi.waitText(a, R.id.tv_price_num, "￥100.00");
        ProfileUi.click(a, R.id.tv_btn_commit);
        // An empty account field is rejected before any request is made, so the toast is read
        // without waiting.
        assertEquals("支付宝账号不能为空", ShadowToast.getTextOfLatestToast());
        View v = a.getWindow().getDecorView();
        ProfileUi.type(v, R.id.ed_commit_zhang_hao, "zhang@alipay.com");
        ProfileUi.type(v, R.id.ed_commit_name, "张医生");
        ProfileUi.type(v, R.id.ed_commit_price, "30");
        ProfileUi.click(a, R.id.tv_btn_commit);
        // A withdrawal of 30 from 100.00 leaves 70.00, shown once the server reply arrives.
        ProfileUi.waitText(a, R.id.tv_price_num, "￥70.00");
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        ProfileUi.click(a, R.id.tv_income_details);
        IncomeDetailsActivity d = Robolectric.buildActivity(IncomeDetailsActivity.class, ProfileUi.next(a)).setup().get();
        RecyclerView rcl = d.findViewById(R.id.rcl);
        TestServer.waitFor(() -> ProfileUi.count(rcl) == 3);
        // The new withdrawal comes first as -30.00, among three entries in all.
        assertEquals("-30.00", ProfileUi.text(ProfileUi.row(rcl, 0), R.id.tv_price));
        assertEquals("邀请好友奖励", ProfileUi.text(ProfileUi.row(rcl, 2), R.id.tv_title));
    }

    @Test
    public void invitePosterOfEachTypeIsShownAndSavedToPictures() {
        for (String type : new String[]{"1", "2"}) {
            InvitesActivity a = ProfileUi.open(InvitesActivity.class, "type", type);
            // The poster URL is read reflectively from the scalar member of the private data
            // field, once the load has set it.
            TestServer.waitFor(() -> ProfileUi.field(a, "data") != null);
            String url = (String) ProfileUi.field(ProfileUi.field(a, "data"), "scalar");
            assertTrue(url, url.endsWith("/img/invite_1_" + type + ".png"));
            // Resetting the toasts stops the second pass from matching the first poster's 保存成功.
            ShadowToast.reset();
            ProfileUi.click(a, R.id.img_btn_save);
            ProfileUi.waitToast("保存成功");
        }
        // Saving both posters leaves exactly two files in external Pictures and sends a media
        // scanner broadcast.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Pictures").listFiles();
        assertEquals(2, saved.length);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
    }

    @Test
    public void personalInfoAvatarNameAndSexAreSavedAndShownOnReopening() throws Exception {
        MineInfoActivity2 a = ProfileUi.open(MineInfoActivity2.class, "PageType", "1");
        ProfileUi.waitText(a, R.id.tv_name, "张医生");
        assertEquals("男", ProfileUi.text(a, R.id.tv_sex));
        // PageType "1" is the personal-info form, which hides the province row.
        assertEquals(View.GONE, a.findViewById(R.id.rl_shengfen).getVisibility());
        // avatar: picked, cropped, uploaded
        ProfileUi.click(a, R.id.change_header);
        ProfileUi.click(ProfileUi.dialog().findViewById(R.id.tv_btn_photo));
        Intent pick = ProfileUi.next(a);
        is(ImageGridActivity.class, pick);
        // The picker result goes back under request code 1004 with ProfileUi.picked() as data, and
        // the activity then starts the crop screen.
        shadowOf(a).receiveResult(pick, 1004, ProfileUi.picked());
        Intent crop = ProfileUi.next(a);
        TailorImageActivity t = Robolectric.buildActivity(TailorImageActivity.class, crop).setup().get();
        ProfileUi.click(t, R.id.tv_btn_ok);
        // The crop screen's result code and intent are handed back by hand, because the two
        // activities were built separately.
        shadowOf(a).receiveResult(crop, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        // The upload has finished once photo holds a server path under files/.
        TestServer.waitFor(() -> String.valueOf(ProfileUi.field(a, "photo")).startsWith("files/"));

        ProfileUi.click(a, R.id.change_name);
        typeInPopup("张主任");
        ProfileUi.click(a, R.id.select_sex);
        // Index 2 on the sex wheel saves sex "0", shown as 女 when the screen is reopened.
        pick(2);
        ProfileUi.click(a, R.id.tv_commit);
        ProfileUi.waitToast("保存成功");
        // A successful save finishes the screen. The store then holds the new sex and the same
        // photo path as the activity.
        assertTrue(a.isFinishing());
        JsonObject u = ProfileUi.user("1");
        assertEquals("0", Store.str(u, "sex"));
        assertEquals(ProfileUi.field(a, "photo"), Store.str(u, "photo"));

        MineInfoActivity2 b = ProfileUi.open(MineInfoActivity2.class, "PageType", "1");
        ProfileUi.waitText(b, R.id.tv_name, "张主任");
        assertEquals("女", ProfileUi.text(b, R.id.tv_sex));
    }

    @Test
    public void identityVerificationPicksProvinceHospitalDepartmentAndDutyAndShowsTheStatus() {
        MineInfoActivity2 a = ProfileUi.open(MineInfoActivity2.class, "PageType", "2");
        // PageType "2" is the verification form. Its status view is hidden while nothing has been
        // submitted.
        ProfileUi.waitText(a, R.id.tv_hospital_name, "协和医院");
        assertEquals(View.GONE, a.findViewById(R.id.tv_zhuangtai).getVisibility());
        assertEquals("北京市", ProfileUi.text(a, R.id.tv_address));
        ProfileUi.click(a, R.id.tv_address);
        // The province list must arrive before the wheel can be turned. Index 2 is 广东省, saved as
        // procode 440000.
        TestServer.waitFor(() -> ProfileUi.field(a, "titles") != null);
        pick(2);
        assertEquals("广东省", ProfileUi.text(a, R.id.tv_address));
        ProfileUi.click(a, R.id.select_hospital);
        TestServer.waitFor(() -> ProfileUi.field(a, "hos_list") != null);
        // The hospital popup shows a search box.
        assertEquals(View.VISIBLE, ProfileUi.popup().findViewById(R.id.edit_serch).getVisibility());
        pick(1);
        assertEquals("人民医院", ProfileUi.text(a, R.id.tv_hospital_name));
        // Choosing another hospital clears the department, so one must be picked again.
        assertEquals("", ProfileUi.text(a, R.id.tv_desk_name));
        ProfileUi.click(a, R.id.select_desk);
        TestServer.waitFor(() -> ProfileUi.field(a, "keshi_list") != null);
        pick(0);
        ProfileUi.click(a, R.id.duty);
        typeInPopup("护士长");
        ProfileUi.click(a, R.id.tv_commit);
        ProfileUi.waitToast("已提交认证，请等待审核");
        JsonObject u = ProfileUi.user("1");
        // did holds the department name 儿科 as text.
        assertEquals("儿科", Store.str(u, "did"));
        assertEquals("护士长", Store.str(u, "duty"));
        assertEquals("440000", Store.str(u, "procode"));

        MineInfoActivity2 b = ProfileUi.open(MineInfoActivity2.class, "PageType", "2");
        // Reopening shows the 认证中 status together with the saved province, hospital and
        // department.
        ProfileUi.waitText(b, R.id.tv_zhuangtai, "认证中");
        assertEquals("广东省", ProfileUi.text(b, R.id.tv_address));
        assertEquals("人民医院", ProfileUi.text(b, R.id.tv_hospital_name));
        assertEquals("儿科", ProfileUi.text(b, R.id.tv_desk_name));
    }

    @Test
    public void olderProfileScreenStartedDirectlyLoadsAndSavesThroughItsOwnPaths() {
        MineInfoActivity a = ProfileUi.open(MineInfoActivity.class);
        ProfileUi.waitText(a, R.id.tv_name, "张医生");
        assertEquals("内科", ProfileUi.text(a, R.id.tv_desk_name));
        // In this screen the hospital row is disabled, so clicking it never loads a hospital list.
        assertFalse(a.findViewById(R.id.select_hospital).isEnabled());
        ProfileUi.click(a, R.id.change_name);
        typeInPopup("张三");
        ProfileUi.click(a, R.id.select_sex);
        pick(2);
        ProfileUi.click(a, R.id.tv_duty);
        typeInPopup("副主任");
        ProfileUi.click(a, R.id.select_desk);
        TestServer.waitFor(() -> ProfileUi.field(a, "keshi_list") != null);
        pick(1);
        ProfileUi.click(a, R.id.select_hospital);
        // hos_list is still null after the click.
        assertNull(ProfileUi.field(a, "hos_list"));
        ProfileUi.click(a, R.id.tv_commit);
        ProfileUi.waitToast("保存成功");
        JsonObject u = ProfileUi.user("1");
        assertEquals("张三", Store.str(u, "username"));
        assertEquals("0", Store.str(u, "sex"));
        assertEquals("副主任", Store.str(u, "duty"));
        // Index 1 of the department wheel is 外科, saved under did.
        assertEquals("外科", Store.str(u, "did"));
    }

    /**
     * Inserts a post by user 1 with one media url and a cover image. insert returns the stored
     * object, and callers read its id.
     */
    private JsonObject post(String content, String type, String url) {
        JsonObject p = new JsonObject();
        p.addProperty("uid", "1");
        p.addProperty("content", content);
        p.addProperty("type", type);
        p.addProperty("firstimg", "img/cover.png");
        JsonArray urls = new JsonArray();
        urls.add(url);
        p.add("urls", urls);
        p.addProperty("create_time", "2021-06-01 10:00");
        return st.insert("posts", p);
    }

    @Test
    public void myPostsArePagedAndLikedCommentedDeletedAndOpened() {
        // Ten image posts and then one video post make 11; the first page shows 10.
        for (int i = 0; i < 10; i++) post("动态" + i, "1", "img/p" + i + ".png");
        String video = Store.str(post("视频动态", "2", "files/v.mp4"), "id");
        MyDynamicActivity a = ProfileUi.open(MyDynamicActivity.class);
        RecyclerView rv = a.findViewById(R.id.recy_data);
        TestServer.waitFor(() -> ProfileUi.count(rv) == 10);
        // Measuring and laying out give the list a real size, so scrollBy reaches the end and
        // triggers load-more.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 400);
        rv.scrollBy(0, 100000);
        // The count becomes 12 once the second page arrives, and drops to 11 when the video is
        // deleted below.
        TestServer.waitFor(() -> ProfileUi.count(rv) == 12);

        // Row 0 is the newest post, the video; row 1 is 动态9, the last image post inserted.
        View img = ProfileUi.row(rv, 1);
        ProfileUi.click(img.findViewById(R.id.ch_shoucang));
        ProfileUi.waitToast("点赞成功");
        String fid = Store.str(st.where("posts", "content", "动态9").get(0), "id");
        // The like is stored with fid set to the post id and uid "1".
        assertEquals("1", Store.str(st.where("likes", "fid", fid).get(0), "uid"));
        ProfileUi.click(img.findViewById(R.id.tv_reply));
        ProfileUi.type(ProfileUi.dialog(), R.id.edit_content, "写得好");
        ProfileUi.click(ProfileUi.dialog().findViewById(R.id.img_btn_send));
        TestServer.waitFor(() -> st.where("comments", "fid", fid).size() == 1);
        // Tapping the first thumbnail opens the image viewer with the post's urls, ending in
        // img/p9.png.
        ProfileUi.click(ProfileUi.row(img.findViewById(R.id.recy_img), 0).findViewById(R.id.img));
        Intent images = ProfileUi.next(a);
        is(DiscoverImageShowActivity.class, images);
        assertTrue(images.getStringArrayListExtra("urls").get(0).endsWith("img/p9.png"));
        ProfileUi.click(ProfileUi.row(rv, 0).findViewById(R.id.rl_video));
        Intent play = ProfileUi.next(a);
        is(VideoContentActivity.class, play);
        assertTrue(play.getStringExtra("urls").endsWith("files/v.mp4"));

        // Deletion needs confirmation through tv_confirm; the post then leaves the store and the
        // list loses one row.
        ProfileUi.click(ProfileUi.row(rv, 0).findViewById(R.id.tv_del));
        ProfileUi.click(ProfileUi.popup().findViewById(R.id.tv_confirm));
        ProfileUi.waitToast("删除成功，刷新试试");
        assertNull(st.find("posts", "id", video));
        assertEquals(11, ProfileUi.count(rv));

        // one post by id, as a message opens it: someone else's, so it can be followed
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyDynamicActivity.class).putExtra("PageType", "详情").putExtra("PageTypeId", 1);
        // PageType 详情 with PageTypeId 1 loads a single post by 李护士, so following it stores a
        // follow from uid 1 to tuid 2.
        MyDynamicActivity d = Robolectric.buildActivity(MyDynamicActivity.class, i).setup().get();
        RecyclerView one = d.findViewById(R.id.recy_data);
        TestServer.waitFor(() -> ProfileUi.count(one) == 1);
        assertEquals("李护士", ProfileUi.text(ProfileUi.row(one, 0), R.id.tv_user_name));
        ProfileUi.click(ProfileUi.row(one, 0).findViewById(R.id.ch_guanzhu));
        ProfileUi.waitToast("关注成功");
        assertTrue(st.where("follows", "uid", "1").stream().anyMatch(f -> "2".equals(Store.str(f, "tuid"))));
    }

    @Test
    public void aFailedLoadMoreOfMyPostsEndsSoTheNextScrollAsksForThatPageAgain() throws Exception {
        for (int i = 0; i < 10; i++) post("动态" + i, "1", "img/p" + i + ".png");
        MyDynamicActivity a = ProfileUi.open(MyDynamicActivity.class);
        RecyclerView rv = a.findViewById(R.id.recy_data);
        TestServer.waitFor(() -> ProfileUi.count(rv) == 10);
        // Drives a load-more that fails and then another scroll; the 11th row arriving shows that
        // the failed page was asked for again.
        TestServer.loadMoreOfflineThenAgain(rv);
        TestServer.waitFor(() -> ProfileUi.count(rv) == 11);
    }

    @Test
    public void accountSecurityShowsTheBindingsAndOpensEachBinding() {
        SafeSettingActivity a = ProfileUi.open(SafeSettingActivity.class);
        ProfileUi.waitText(a, R.id.tv_bangding, "未绑定");
        assertEquals("13800000001", ProfileUi.text(a, R.id.tv_phone));
        // Clearing lastReq makes the next assertion see only the request this tap sends.
        WXAPIStandIn.lastReq = null;
        ProfileUi.click(a, R.id.tv_bangding);
        // An unbound account sends a SendAuth request with scope snsapi_userinfo.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) WXAPIStandIn.lastReq).scope);
        ProfileUi.click(a, R.id.rl_btn_pass);
        is(ForgetRegisterActivity.class, ProfileUi.next(a));

        // With the phone emptied and a unionid set, the screen shows 已绑定, and tapping the phone
        // row opens BindPhoneActivity with a data extra.
        ProfileUi.user("1").addProperty("uphone", "");
        ProfileUi.user("1").addProperty("unionid", "wx-union-1");
        SafeSettingActivity b = ProfileUi.open(SafeSettingActivity.class);
        ProfileUi.waitText(b, R.id.tv_bangding, "已绑定");
        ProfileUi.click(b, R.id.tv_phone);
        Intent bind = ProfileUi.next(b);
        is(BindPhoneActivity.class, bind);
        assertTrue(bind.hasExtra("data"));
    }

    @Test
    public void settingsClearTheCacheCheckTheVersionAndOpenThePages() {
        SettingActivity a = ProfileUi.open(SettingActivity.class);
        // The version text is read at once, without waiting.
        assertEquals("当前版本1.5.1", ProfileUi.text(a, R.id.tv_update));
        ProfileUi.click(a, R.id.clear);
        ProfileUi.click(ProfileUi.popup().findViewById(R.id.tv_confirm));
        assertEquals("清理完毕", ShadowToast.getTextOfLatestToast());
        // After the confirmed clear, the cache size shows 0.00M.
        assertEquals("0.00M", ProfileUi.text(a, R.id.tv_num));
        ProfileUi.click(a, R.id.check_update);
        ProfileUi.waitToast("已是最新版");
        // Changing the app table's versionCode and version makes the next check show the update
        // popup, reading V1.6.0.
        st.tables.getAsJsonObject("app").addProperty("versionCode", 52);
        st.tables.getAsJsonObject("app").addProperty("version", "1.6.0");
        ProfileUi.click(a, R.id.check_update);
        TestServer.waitFor(() -> ProfileUi.popup().findViewById(R.id.tv_banben) != null);
        assertEquals("发现新版本\nV1.6.0", ProfileUi.text(ProfileUi.popup(), R.id.tv_banben));
        ProfileUi.click(ProfileUi.popup().findViewById(R.id.tv_btn_cancle));

        // Pairs each row id with the flag extra that YinsiZhengciActivity must receive.
        Object[][] rows = {{R.id.rl_yonghuxieyi, "user_register_agreement"}, {R.id.rl_yinsizhengce, "PrivacyPolicyAgreement"}};
        for (Object[] row : rows) {
            ProfileUi.click(a, (Integer) row[0]);
            Intent i = ProfileUi.next(a);
            is(YinsiZhengciActivity.class, i);
            assertEquals(row[1], i.getStringExtra("flag"));
        }
        ProfileUi.click(a, R.id.about_us);
        is(AboutUsActivity.class, ProfileUi.next(a));
        ProfileUi.click(a, R.id.zhuxiao);
        // Confirming the popup whose title contains 注销 only closes it; no screen is started.
        assertTrue(ProfileUi.text(ProfileUi.popup(), R.id.tv_title).contains("注销"));
        ProfileUi.click(ProfileUi.popup().findViewById(R.id.tv_confirm));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertNull(ProfileUi.next(a));
    }

    @Test
    public void logoutClearsTheStoredLoginOpensLoginAndClosesMain() {
        // MainActivity is opened first so the test can see logout finish it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity a = ProfileUi.open(SettingActivity.class);
        ProfileUi.click(a, R.id.exit_login);
        ProfileUi.click(ProfileUi.popup().findViewById(R.id.tv_confirm));
        // Logout removes the stored user object before opening LoginActivity.
        assertNull(SharedPrefrenceUtils.getObject(a, "user"));
        is(LoginActivity.class, ProfileUi.next(a));
        assertTrue(main.isFinishing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void svipShowsThePlanAndPayCreatesAnUnpaidOrderButAVipSeesNoPayButton() {
        SvipActivity a = ProfileUi.open(SvipActivity.class);
        RecyclerView rv = a.findViewById(R.id.recy_data);
        TestServer.waitFor(() -> ProfileUi.count(rv) == 3);
        assertEquals("课程免费", ProfileUi.text(ProfileUi.row(rv, 0), R.id.tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_btn_pay).getVisibility());
        ProfileUi.click(a, R.id.img_btn_pay);
        // Paying waits for the order request. The payment screen gets payType 123 and price
        // 198.00, and the store holds an unpaid vip order.
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = ProfileUi.next(a);
        is(PaymentActivity.class, pay);
        assertEquals(123, pay.getIntExtra("payType", 0));
        assertEquals("198.00", pay.getStringExtra("price"));
        JsonObject order = st.find("orders", "uid", "1");
        assertEquals("vip", Store.str(order, "type"));
        assertEquals("0", Store.str(order, "paid"));

        // Once user 1 is marked vip, a reopened screen hides the pay button.
        ProfileUi.user("1").addProperty("vip", 1);
        SvipActivity b = ProfileUi.open(SvipActivity.class);
        TestServer.waitFor(() -> b.findViewById(R.id.img_btn_pay).getVisibility() == View.GONE);
    }

    @Test
    public void teamShowsHeadsAndLetterGroupsWithTheIndexAndATypeThreeUserSwitchesTeam() {
        TeamListActivity a = ProfileUi.open(TeamListActivity.class);
        RecyclerView heads = a.findViewById(R.id.rec_kezhang), groups = a.findViewById(R.id.recy_keyuan);
        // Three letter groups load, and group 2 has the title W.
        TestServer.waitFor(() -> ProfileUi.count(groups) == 3);
        assertEquals("内科", ProfileUi.text(a, R.id.tv_bar_title));
        assertEquals("王科长", ProfileUi.text(ProfileUi.row(heads, 0), R.id.tv_name));
        assertEquals("W", ProfileUi.text(ProfileUi.row(groups, 2), R.id.tv_title));
        assertEquals(View.GONE, a.findViewById(R.id.img_btn_xiala).getVisibility());
        View nav = a.findViewById(R.id.nav);
        // A layout gives the index bar a height of 270, so the touch at y 225 selects a letter and
        // sets the list's pending scroll position to 2, the W group.
        nav.layout(0, 0, 20, 270);
        nav.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 225, 0));
        // scrollToPosition only records the target in LinearLayoutManager's private
        // mPendingScrollPosition until the next layout, so the field is read reflectively.
        assertEquals(2, ProfileUi.field(groups.getLayoutManager(), LinearLayoutManager.class, "mPendingScrollPosition"));

        // Setting user type "3" and storing the login again makes a reopened screen show the team
        // switcher.
        ProfileUi.user("1").addProperty("type", "3");
        TestServer.storeLogin("1");
        TeamListActivity b = ProfileUi.open(TeamListActivity.class);
        ProfileUi.waitText(b, R.id.tv_bar_title, "内科");
        assertEquals(View.VISIBLE, b.findViewById(R.id.img_btn_xiala).getVisibility());
        ProfileUi.click(b, R.id.img_btn_xiala);
        ListView teams = ProfileUi.popup().findViewById(R.id.list_data);
        assertEquals(2, teams.getAdapter().getCount());
        // Clicking the second team's row changes the title to 外科 and reloads the heads, the first
        // of which is then 周科长.
        ProfileUi.click(teams.getAdapter().getView(1, null, teams));
        ProfileUi.waitText(b, R.id.tv_bar_title, "外科");
        RecyclerView heads2 = b.findViewById(R.id.rec_kezhang);
        TestServer.waitFor(() -> "周科长".equals(ProfileUi.text(ProfileUi.row(heads2, 0), R.id.tv_name)));
        ProfileUi.click(b, R.id.img_btn_xiala);
        // tv_bar_move in the switcher opens DatiActivity with the title 邀请.
        ProfileUi.click(ProfileUi.popup().findViewById(R.id.tv_bar_move));
        Intent invite = ProfileUi.next(b);
        is(DatiActivity.class, invite);
        assertEquals("邀请", invite.getStringExtra("title"));
    }

    @Test
    public void documentUploadAndThePagesNothingOpensWorkWhenStartedDirectly() throws Exception {
        UploadDocumentsActivity a = ProfileUi.open(UploadDocumentsActivity.class);
        ProfileUi.click(a, R.id.img_document);
        ProfileUi.click(ProfileUi.dialog().findViewById(R.id.tv_btn_photo));
        // The picker result uses the same request code 1004 as the avatar flow.
        shadowOf(a).receiveResult(ProfileUi.next(a), 1004, ProfileUi.picked());
        TestServer.waitFor(() -> ProfileUi.field(a, "photo") != null);
        ProfileUi.click(a, R.id.tv_upload);
        // Upload returns result code 17, with the uploaded file's files/ path in the url extra.
        assertEquals(17, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("url").startsWith("files/"));
        // Each of these pages must stay open when started with no extras.
        for (Class<? extends Activity> c : java.util.Arrays.asList(MemberCenterActivity.class, VersionDetailsActivity.class, VersionRecordActivity.class)) {
            assertFalse(ProfileUi.open(c).isFinishing());
        }
    }
}
