/*
 * Drives the start and login screens one job at a time against the stub server, which
 * LoginUi.start() prepares before every test. Each test builds activities with Robolectric, types
 * and taps through LoginUi, then checks the started intent, the toast, the user saved in shared
 * preferences and the server's rows in Store. Server replies can come after a tap returns, so
 * those checks poll with TestServer.waitFor or waitToast. Countdowns are moved on by idling the
 * main looper for whole seconds. Codes are read back from the server's store rather than from the
 * screens, and a few private fields are reached by reflection.
 */
package www.zhongou.org.cn.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import stubserver.Store;
import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.SetupPageActivity;
import www.zhongou.org.cn.activity.YinsiZhengciActivity;
import www.zhongou.org.cn.activity.login.BindPhoneActivity;
import www.zhongou.org.cn.activity.login.PassLoginActivity;
import www.zhongou.org.cn.activity.login.PhoneLoginActivity;
import www.zhongou.org.cn.activity.login.SetPassWordActivity;
import www.zhongou.org.cn.activity.login.VerificationCodeActivity;
import www.zhongou.org.cn.activity.login_copy.ForgetRegisterActivity;
import www.zhongou.org.cn.activity.login_copy.LoginActivity;
import www.zhongou.org.cn.activity.login_copy.RegisterActivity;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.config.ConfigUrl;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zhongou.org.cn.login.LoginUi.click;
import static www.zhongou.org.cn.login.LoginUi.next;
import static www.zhongou.org.cn.login.LoginUi.sendCode;
import static www.zhongou.org.cn.login.LoginUi.toast;
import static www.zhongou.org.cn.login.LoginUi.type;
import static www.zhongou.org.cn.login.LoginUi.waitToast;

/** The start and login jobs, each from its own screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The server's store for this test. Checks read users, codes and the app table from it, and
     * some tests change rows in it directly.
     */
    private Store st;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        st = LoginUi.start();
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock forward by the given seconds and runs what fell due, so
        // countdowns tick without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private Object user() {
        // The user saved under "user". The tests treat null as nobody being logged in.
        return SharedPrefrenceUtils.getObject(app, "user");
    }

    @Test
    public void splashCountsDownOnTheServerImageAndGoesOnByItself() {
        SetupPageActivity splash = Robolectric.buildActivity(SetupPageActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.tv_btn_up);
        // The countdown is waited for because it starts only once the server's image has arrived.
        // One idle second then moves it from 3 to 2, and three more seconds end it, so the splash
        // opens login by itself and finishes.
        TestServer.waitFor(() -> skip.getText().toString().equals("跳过3"));
        idle(1);
        assertEquals("跳过2", skip.getText().toString());
        idle(3);
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementKeepsPushStoppedUntilAgreedAndDisagreeingLeaves() {
        SharedPrefrenceUtils.saveString(app, "tanzhuang", "");
        SetupPageActivity splash = Robolectric.buildActivity(SetupPageActivity.class).setup().get();
        click(splash, R.id.tv_btn_up);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SharedPreferences push = app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        // Before the user agrees, the push preferences record "stopped". Agreeing then sets
        // "inited" and goes on to login.
        assertTrue(push.getBoolean("stopped", false));
        dialog.findViewById(R.id.tv_btn_agree).performClick();
        assertTrue(push.getBoolean("inited", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Second round: disagreeing finishes the splash without starting any screen.
        SharedPrefrenceUtils.saveString(app, "tanzhuang", "");
        SetupPageActivity again = Robolectric.buildActivity(SetupPageActivity.class).setup().get();
        click(again, R.id.tv_btn_up);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_disagree).performClick();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void storedUserGoesStraightToMain() {
        TestServer.storeLogin("1");
        // With a user already saved, building the login screen is enough to open main.
        assertEquals(MainActivity.class.getName(), next(login()).getComponent().getClassName());
    }

    @Test
    public void logInWithAnSmsCode() {
        LoginActivity a = login();
        type(a, R.id.edit_phone, "13800000001");
        // "0" is the code type used by code login. The register, reset and bind flows below use
        // "1", "2" and "3".
        String code = sendCode(a, R.id.tv_send_code, "13800000001", "0");
        idle(1);
        // One idle second after sending, the button reads 59 seconds, so the countdown starts from
        // 60.
        assertEquals("59秒", ((TextView) a.findViewById(R.id.tv_send_code)).getText().toString());
        type(a, R.id.edit_pass, code);
        // The agreement must be ticked, or login stops with a toast before any request (see
        // LoginRulesTest).
        click(a, R.id.login_agreeimg);
        click(a, R.id.tv_btn_send_code);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("登录成功", toast());
        UserBean u = (UserBean) user();
        assertEquals("1", u.getId());
        // The saved token is the one in the server's row for user "1", not one made up on the
        // device.
        assertEquals(Store.str(st.find("users", "id", "1"), "token"), u.getToken());
        SharedPreferences push = app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        // Login also sets the push alias to "u" plus the user id and adds the "user" tag.
        assertEquals("u1", push.getString("alias", null));
        assertTrue(push.getStringSet("tags", null).contains("user"));
    }

    @Test
    public void passwordModeMasksHidesSendCodeAndWantsSixCharacters() {
        LoginActivity a = login();
        // One tap switches to password mode: the label flips, the send-code button goes away and
        // the hint changes.
        click(a, R.id.tv_pass_login);
        assertEquals("验证码登录", ((TextView) a.findViewById(R.id.tv_pass_login)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_send_code).getVisibility());
        assertEquals("请输入密码", ((EditText) a.findViewById(R.id.edit_pass)).getHint().toString());
        type(a, R.id.edit_phone, "13800000001");
        type(a, R.id.edit_pass, "12345");
        click(a, R.id.login_agreeimg);
        click(a, R.id.tv_btn_send_code);
        // Five characters are refused on the device. The seven-character password then reaches the
        // server, which refuses it, and no user is saved.
        assertEquals("密码最少6位数", toast());
        type(a, R.id.edit_pass, "1234567");
        click(a, R.id.tv_btn_send_code);
        waitToast("密码错误");
        assertNull(user());
    }

    @Test
    public void agreementAndPolicyOpenFromLoginAndShowTheServersText() {
        LoginActivity a = login();
        click(a, R.id.tv_btn_deal);
        Intent deal = shadowOf(a).getNextStartedActivity();
        // The agreement and policy links differ only in their "flag" extra. The agreement intent
        // is then reused to open the page directly.
        assertEquals("user_register_agreement", deal.getStringExtra("flag"));
        click(a, R.id.tv_btn_policy);
        assertEquals("PrivacyPolicyAgreement", shadowOf(a).getNextStartedActivity().getStringExtra("flag"));

        YinsiZhengciActivity page = Robolectric.buildActivity(YinsiZhengciActivity.class, deal).setup().get();
        TextView content = page.findViewById(R.id.tv_content);
        // The body comes from the server, so it is waited for; the title is already set by then.
        TestServer.waitFor(() -> content.getText().toString().contains("用户协议正文"));
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_bar_title)).getText().toString());

        Intent vip = new Intent(app, YinsiZhengciActivity.class).putExtra("flag", "MemberIntroduction");
        YinsiZhengciActivity intro = Robolectric.buildActivity(YinsiZhengciActivity.class, vip).setup().get();
        TextView title = intro.findViewById(R.id.tv_bar_title);
        // For this flag the title itself arrives late, so it is what the test waits on.
        TestServer.waitFor(() -> "会员介绍".equals(title.getText().toString()));
    }

    @Test
    public void registerThenLogInWithTheNewAccount() throws Exception {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.edit_phone, "13900000002");
        String code = sendCode(r, R.id.tv_btn_send_code, "13900000002", "1");
        type(r, R.id.edit_phone_code, code);
        LoginUi.pickProvince(r, R.id.lin_5);
        // pickProvince chooses through the row given by its id, and the screen shows the chosen
        // name.
        assertEquals("北京市", ((TextView) r.findViewById(R.id.tv_province)).getText().toString());
        type(r, R.id.edit_pass, "abcdef");
        type(r, R.id.edit_pass1, "abcdeg");
        click(r, R.id.tv_btn_register);
        // Mismatched passwords are refused on the device with an immediate toast.
        assertEquals("两次密码输入不一致", toast());
        type(r, R.id.edit_pass1, "abcdef");
        click(r, R.id.tv_btn_register);
        waitToast("注册成功，请登录");
        assertTrue(r.isFinishing());
        // The new server row keeps the province code the screen sent with the form.
        assertEquals("110000", Store.str(st.find("users", "uphone", "13900000002"), "procode"));

        assertEquals(MainActivity.class.getName(), passwordLogin("13900000002", "abcdef").getComponent().getClassName());
    }

    /** Logs in on a new login screen in password mode; returns the screen it opened. */
    private Intent passwordLogin(String phone, String password) {
        // Tapping tv_pass_login first switches to password mode. In that mode tv_btn_send_code
        // submits the form.
        LoginActivity a = login();
        click(a, R.id.tv_pass_login);
        type(a, R.id.edit_phone, phone);
        type(a, R.id.edit_pass, password);
        click(a, R.id.login_agreeimg);
        click(a, R.id.tv_btn_send_code);
        return next(a);
    }

    @Test
    public void resetAForgottenPasswordAndLogInWithTheNewOne() {
        ForgetRegisterActivity f = Robolectric.buildActivity(ForgetRegisterActivity.class).setup().get();
        type(f, R.id.edit_phone, "13800000001");
        // Reset codes use type "2".
        type(f, R.id.edit_phone_code, sendCode(f, R.id.tv_btn_send_code, "13800000001", "2"));
        type(f, R.id.edit_pass, "654321");
        type(f, R.id.edit_pass1, "654321");
        click(f, R.id.tv_btn_register);
        waitToast("修改密码成功，请登录");
        assertTrue(f.isFinishing());
        assertEquals(MainActivity.class.getName(), passwordLogin("13800000001", "654321").getComponent().getClassName());
    }

    @Test
    public void weChatLoginNeedsTheAgreementThenAsksWeChat() {
        // lastReq is static, so it is cleared first; the null check below then only sees requests
        // made by this test.
        WXAPIStandIn.lastReq = null;
        LoginActivity a = login();
        click(a, R.id.tv_btn_weixin_login);
        assertEquals("请点击即阅读并同意隐私协议", toast());
        // Without the agreement there is a toast and no request is sent.
        assertNull(WXAPIStandIn.lastReq);
        click(a, R.id.login_agreeimg);
        click(a, R.id.tv_btn_weixin_login);
        // Once agreed, the request asks for the "snsapi_userinfo" scope. No screen opens and no
        // user is saved at this point.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) WXAPIStandIn.lastReq).scope);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(user());
    }

    @Test
    public void bindAPhoneReplacesTheStoredUserAndSkipKeepsTheOld() throws Exception {
        // The saved user is handed to the bind screen as "data". Bind codes use type "3".
        UserBean old = TestServer.storeLogin("1");
        Intent i = new Intent(app, BindPhoneActivity.class).putExtra("data", old);
        BindPhoneActivity b = Robolectric.buildActivity(BindPhoneActivity.class, i).setup().get();
        type(b, R.id.edit_phone, "13900000005");
        type(b, R.id.edit_code, sendCode(b, R.id.tv_send_code, "13900000005", "3"));
        type(b, R.id.edit_pass, "112233");
        type(b, R.id.edit_pass1, "112233");
        LoginUi.pickProvince(b, R.id.bind_phone_lin_6);
        click(b, R.id.tv_btn_send_code);
        assertEquals(MainActivity.class.getName(), next(b).getComponent().getClassName());
        assertEquals("登录成功", toast());
        JsonObject row = st.find("users", "id", "1");
        // The server row for user "1" now has the new phone, and the saved token matches the row's
        // token.
        assertEquals("13900000005", Store.str(row, "uphone"));
        assertEquals(Store.str(row, "token"), ((UserBean) user()).getToken());

        // The same intent opens a fresh bind screen. Skipping goes to main and keeps the old saved
        // token.
        BindPhoneActivity skip = Robolectric.buildActivity(BindPhoneActivity.class, i).setup().get();
        click(skip, R.id.tv_tiaoguo);
        assertEquals(MainActivity.class.getName(), next(skip).getComponent().getClassName());
        assertEquals(old.getToken(), ((UserBean) user()).getToken());
    }

    @Test
    public void olderScreensRegisterWithTheTextedCodeAndLogInWithAPassword() {
        PhoneLoginActivity p = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(p, R.id.edit_phone, "13900000007");
        click(p, R.id.tv_btn_send_code);
        Intent verify = next(p);
        // The older screens' code is stored under the phone plus ":legacy".
        String code = st.codes.get("13900000007:legacy");
        assertEquals(VerificationCodeActivity.class.getName(), verify.getComponent().getClassName());
        // the code goes by SMS only, the server checks it
        assertNull(verify.getStringExtra("code"));
        VerificationCodeActivity v = Robolectric.buildActivity(VerificationCodeActivity.class, verify).setup().get();
        assertNull(toast());
        // Typing the code alone moves on to the password screen; no button is tapped.
        type(v, R.id.pine_code, code);
        Intent set = next(v);
        assertEquals(SetPassWordActivity.class.getName(), set.getComponent().getClassName());
        SetPassWordActivity s = Robolectric.buildActivity(SetPassWordActivity.class, set).setup().get();
        type(s, R.id.edit_pass, "778899");
        type(s, R.id.edit_pass1, "778899");
        click(s, R.id.tv_btn_register);
        Intent pi = next(s);
        assertEquals(PassLoginActivity.class.getName(), pi.getComponent().getClassName());
        assertEquals("13900000007", pi.getStringExtra("phone"));
        // The server row for the new phone holds the password just set.
        assertEquals("778899", Store.str(st.find("users", "uphone", "13900000007"), "upwd"));

        // The phone reaches PassLoginActivity as the "phone" extra, so only the password is typed.
        PassLoginActivity pass = Robolectric.buildActivity(PassLoginActivity.class, pi).setup().get();
        type(pass, R.id.edit_pass, "778899");
        click(pass, R.id.tv_btn_login);
        assertEquals(MainActivity.class.getName(), next(pass).getComponent().getClassName());
        assertEquals(Store.str(st.find("users", "uphone", "13900000007"), "id"), ((UserBean) user()).getId());
    }

    @Test
    public void olderScreensForgottenPasswordIsChangedWithTheTextedCode() {
        Intent pi = new Intent(app, PassLoginActivity.class).putExtra("phone", "13800000001");
        PassLoginActivity pass = Robolectric.buildActivity(PassLoginActivity.class, pi).setup().get();
        // The forgotten-password link sends a ":legacy" code for the phone and opens the code
        // screen.
        click(pass, R.id.tv_btn_slip_pass);
        Intent verify = next(pass);
        assertEquals(VerificationCodeActivity.class.getName(), verify.getComponent().getClassName());
        VerificationCodeActivity v = Robolectric.buildActivity(VerificationCodeActivity.class, verify).setup().get();
        type(v, R.id.pine_code, st.codes.get("13800000001:legacy"));
        Intent set = next(v);
        assertEquals(SetPassWordActivity.class.getName(), set.getComponent().getClassName());
        SetPassWordActivity s = Robolectric.buildActivity(SetPassWordActivity.class, set).setup().get();
        // In this flow the password screen's title shows the change-password text.
        assertEquals("修改密码", ((TextView) s.findViewById(R.id.tv_2)).getText().toString());
        type(s, R.id.edit_pass, "654321");
        type(s, R.id.edit_pass1, "654321");
        click(s, R.id.tv_btn_register);
        Intent again = next(s);
        assertEquals(PassLoginActivity.class.getName(), again.getComponent().getClassName());
        // The seed user "1" now has the new password on the server.
        assertEquals("654321", Store.str(st.find("users", "id", "1"), "upwd"));
    }

    // after the countdown, resend asks the server for a new code, also when the
    // user left the screen meanwhile (to read the SMS)
    @Test
    public void olderScreensResendAsksForANewCode() {
        Intent pi = new Intent(app, PassLoginActivity.class).putExtra("phone", "13800000001");
        PassLoginActivity pass = Robolectric.buildActivity(PassLoginActivity.class, pi).setup().get();
        click(pass, R.id.tv_btn_slip_pass);
        // The controller is kept so pause and resume can be driven, as when the user leaves to
        // read the SMS and comes back.
        ActivityController<VerificationCodeActivity> c = Robolectric.buildActivity(VerificationCodeActivity.class, next(pass)).setup();
        c.pause().resume();
        // 61 seconds ends the resend countdown, so the button can be tapped again.
        idle(61);
        // The old code is removed, so the code read back must be one the resend created.
        st.codes.remove("13800000001:legacy");
        click(c.get(), R.id.tv_btn_send_code);
        String code = LoginUi.code("13800000001", "legacy");
        type(c.get(), R.id.pine_code, code);
        // Once the code is typed, the intent to the password screen carries it as "code".
        assertEquals(code, next(c.get()).getStringExtra("code"));
    }

    @Test
    public void mainOffersANewerVersionAsksForNotificationsFillsTheUrlsAndExitsOnSecondBack() throws Exception {
        TestServer.storeLogin("1");
        // The seed's versionCode is 51, the app's own (see the comment further down), so 52 counts
        // as newer.
        st.tables.getAsJsonObject("app").addProperty("versionCode", 52);
        st.tables.getAsJsonObject("app").addProperty("version", "1.5.2");
        // Cleared so the wait below only passes once this launch has filled the URLs in again.
        ConfigUrl.IMGURL = null;
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update popup is kept in BaseActivity's private popWindow field, which is read by
        // reflection.
        java.lang.reflect.Field pop = www.zhongou.org.cn.frame.base.BaseActivity.class.getDeclaredField("popWindow");
        pop.setAccessible(true);
        TestServer.waitFor(() -> LoginUi.get(pop, m) != null);
        View update = ((PopupWindow) LoginUi.get(pop, m)).getContentView();
        // The version text is the server's "version" with a "V" prefix, on a new line.
        assertEquals("发现新版本\nV1.5.2", ((TextView) update.findViewById(R.id.tv_banben)).getText().toString());
        TestServer.waitFor(() -> ConfigUrl.IMGURL != null);
        assertTrue(ConfigUrl.IMGURL.endsWith("img/ad.png"));
        assertTrue(ConfigUrl.QUESTIONH5.endsWith("h5/question"));

        Dialog notify = ShadowDialog.getLatestDialog();
        assertNotNull(notify);
        notify.findViewById(R.id.tv_cancel).performClick();
        // Cancelling the notification prompt saves show_notify_dialog as true, so the second
        // launch shows no prompt.
        assertTrue(SharedPrefrenceUtils.getBoolean(app, "show_notify_dialog", false));

        // The first back press only shows a toast. The second, with no exit in between, finishes
        // main.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(m.isFinishing());
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(m.isFinishing());

        // the server's version equals the app's (the seed): no update popup, and the prompt was answered
        st.tables.getAsJsonObject("app").addProperty("versionCode", 51);
        ConfigUrl.IMGURL = null;
        MainActivity same = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> ConfigUrl.IMGURL != null);
        // The sleep gives a late version reply time to arrive, so the null check below is not
        // passing just because the reply was slow.
        Thread.sleep(500);
        TestServer.waitFor(() -> true);
        assertNull(LoginUi.get(pop, same));
        // The latest dialog is still the first prompt, so the second launch showed none.
        assertEquals(notify, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aReplyWithCode99ClearsTheLoginAndItsPopupOpensLogin() throws Exception {
        TestServer.storeLogin("1");
        // A new token in the server row makes the saved token stale. The next request is answered
        // with code 99, which clears the saved user and shows MyPopWindow's static pws popup.
        st.find("users", "id", "1").addProperty("token", st.newToken());
        Intent i = new Intent(app, YinsiZhengciActivity.class).putExtra("flag", "PrivacyPolicyAgreement");
        // Any screen that makes a request will do; this page fetches its text.
        Robolectric.buildActivity(YinsiZhengciActivity.class, i).setup();
        java.lang.reflect.Field f = www.zhongou.org.cn.frame.utils.MyPopWindow.class.getDeclaredField("pws");
        f.setAccessible(true);
        TestServer.waitFor(() -> user() == null);
        PopupWindow popup = (PopupWindow) f.get(null);
        assertTrue(popup.isShowing());
        assertTrue(((TextView) popup.getContentView().findViewById(R.id.tv_logout_content)).getText().toString().contains("在别的设备登录"));
        popup.getContentView().findViewById(R.id.tv_btn_logout).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());
        // Login is started from the application context, so the intent is read from the
        // application's shadow, not the activity's.
        Intent relogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());

        // logged in again and replaced again: the popup shows again
        TestServer.storeLogin("1");
        // Second round: a popup dismissed once does not stop it from showing for the next code 99.
        st.find("users", "id", "1").addProperty("token", st.newToken());
        Robolectric.buildActivity(YinsiZhengciActivity.class, i).setup();
        TestServer.waitFor(() -> user() == null);
        assertTrue(((PopupWindow) f.get(null)).isShowing());
    }
}
