/*
 * Checks the refusals the login jobs depend on, with the same per-test server that LoginUi.start()
 * prepares. Each test sends something that must fail, then checks that nothing moved on: no
 * started screen, no saved user, no new or changed row, or no issued code. Checks made on the
 * device show their toast at once and are read with toast(). Refusals from the server are awaited
 * with waitToast. The codes for the older screens are read back through LoginUi.code, so a wrong
 * code can be built from the right one.
 */
package www.zhongou.org.cn.login;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.SetupPageActivity;
import www.zhongou.org.cn.activity.login.PassLoginActivity;
import www.zhongou.org.cn.activity.login.PhoneLoginActivity;
import www.zhongou.org.cn.activity.login.SetPassWordActivity;
import www.zhongou.org.cn.activity.login.VerificationCodeActivity;
import www.zhongou.org.cn.activity.login_copy.ForgetRegisterActivity;
import www.zhongou.org.cn.activity.login_copy.LoginActivity;
import www.zhongou.org.cn.activity.login_copy.RegisterActivity;
import www.zhongou.org.cn.frame.config.NetConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zhongou.org.cn.login.LoginUi.click;
import static www.zhongou.org.cn.login.LoginUi.next;
import static www.zhongou.org.cn.login.LoginUi.sendCode;
import static www.zhongou.org.cn.login.LoginUi.toast;
import static www.zhongou.org.cn.login.LoginUi.type;
import static www.zhongou.org.cn.login.LoginUi.waitToast;

/** The rules the login jobs rest on: codes per phone and type and checked once, and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    private Store st;

    @Before
    public void setUp() {
        st = LoginUi.start();
    }

    /** A login screen in code mode, agreement ticked, phone and code typed, login tapped. */
    private LoginActivity codeLogin(String phone, String code) {
        // The screen opens in code mode, so edit_pass takes the code and tv_btn_send_code submits
        // the login.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.edit_phone, phone);
        type(a, R.id.edit_pass, code);
        click(a, R.id.login_agreeimg);
        click(a, R.id.tv_btn_send_code);
        return a;
    }

    @Test
    public void aCodeWorksOnceAndOnlyForItsOwnType() {
        ForgetRegisterActivity f = Robolectric.buildActivity(ForgetRegisterActivity.class).setup().get();
        type(f, R.id.edit_phone, "13800000001");
        // A reset code (type "2") is refused by the login, which expects type "0".
        String reset = sendCode(f, R.id.tv_btn_send_code, "13800000001", "2");
        LoginActivity wrongType = codeLogin("13800000001", reset);
        waitToast("验证码错误");
        assertNull(shadowOf(wrongType).getNextStartedActivity());

        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.edit_phone, "13800000001");
        String code = sendCode(a, R.id.tv_send_code, "13800000001", "0");
        next(codeLogin("13800000001", code));
        // The first login saves a user. Clearing it keeps the next login screen from opening main
        // on its own, which would hide the refusal.
        SharedPrefrenceUtils.clear();
        // The same code a second time is refused: it was used up by the first login.
        LoginActivity again = codeLogin("13800000001", code);
        waitToast("验证码错误");
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAnUntickedAgreementWithoutAsking() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks run in order (phone, then code or password, then agreement), and each tap
        // shows only the first one that fails.
        click(a, R.id.tv_btn_send_code);
        assertEquals("请输入手机号", toast());
        type(a, R.id.edit_phone, "13800000001");
        click(a, R.id.tv_btn_send_code);
        assertEquals("请输入验证码或密码", toast());
        type(a, R.id.edit_pass, "1234");
        click(a, R.id.tv_btn_send_code);
        assertEquals("请先同意协议与隐私政策", toast());
        TestServer.waitFor(() -> true);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void codesAreRefusedToUnknownPhonesForLoginAndToKnownOnesForRegistering() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.edit_phone, "13911112222");
        click(a, R.id.tv_send_code);
        waitToast("该手机号未注册");
        // The button keeps its label, so no countdown started for the refused phone.
        assertEquals("发送验证码", ((TextView) a.findViewById(R.id.tv_send_code)).getText().toString());

        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.edit_phone, "13800000001");
        click(r, R.id.tv_btn_send_code);
        waitToast("该手机号已注册");
        // Both refusals left the store with no codes, so neither request issued one.
        assertTrue(st.codes.isEmpty());
    }

    @Test
    public void registerNeedsAProvinceAndTheRightCode() throws Exception {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.edit_phone, "13900000002");
        // Everything else is valid, so the missing province is the only refusal.
        String code = sendCode(r, R.id.tv_btn_send_code, "13900000002", "1");
        type(r, R.id.edit_pass, "abcdef");
        type(r, R.id.edit_pass1, "abcdef");
        type(r, R.id.edit_phone_code, code);
        click(r, R.id.tv_btn_register);
        assertEquals("请选择所在省份", toast());
        LoginUi.pickProvince(r, R.id.lin_5);
        // The wrong code always differs from the real one: for a real "1000" it types "1001",
        // otherwise "1000".
        type(r, R.id.edit_phone_code, code.equals("1000") ? "1001" : "1000");
        click(r, R.id.tv_btn_register);
        waitToast("验证码错误");
        assertFalse(r.isFinishing());
        // The refused registration made no server row.
        assertNull(st.find("users", "uphone", "13900000002"));
    }

    // the screens no longer know the code; the server refuses a wrong one
    @Test
    public void aWrongCodeOnTheOlderScreensIsRefusedByTheServer() {
        PhoneLoginActivity p = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(p, R.id.edit_phone, "13900000007");
        click(p, R.id.tv_btn_send_code);
        // The code screen accepts any code and moves on. The server only refuses it when the
        // password is submitted.
        SetPassWordActivity s = setPassword(next(p), wrong("13900000007"));
        waitToast("验证码错误");
        assertNull(st.find("users", "uphone", "13900000007"));
        assertNull(shadowOf(s).getNextStartedActivity());

        Intent pi = new Intent(RuntimeEnvironment.getApplication(), PassLoginActivity.class).putExtra("phone", "13800000001");
        PassLoginActivity pass = Robolectric.buildActivity(PassLoginActivity.class, pi).setup().get();
        click(pass, R.id.tv_btn_slip_pass);
        s = setPassword(next(pass), wrong("13800000001"));
        waitToast("验证码错误");
        // "123456" is the seed password of user "1", left unchanged by the refused reset.
        assertEquals("123456", Store.str(st.find("users", "id", "1"), "upwd"));
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    /** A code other than the one issued to the phone. */
    private String wrong(String phone) {
        // The same flip as in the register test: "1001" if the issued code is "1000", otherwise
        // "1000".
        return LoginUi.code(phone, "legacy").equals("1000") ? "1001" : "1000";
    }

    /** On the code screen the intent opens, types the code, then on the password screen a new password and taps. */
    private SetPassWordActivity setPassword(Intent verify, String code) {
        VerificationCodeActivity v = Robolectric.buildActivity(VerificationCodeActivity.class, verify).setup().get();
        type(v, R.id.pine_code, code);
        // The intent is read from the code screen, which moves on as soon as the code is typed.
        SetPassWordActivity s = Robolectric.buildActivity(SetPassWordActivity.class, next(v)).setup().get();
        type(s, R.id.edit_pass, "778899");
        type(s, R.id.edit_pass1, "778899");
        click(s, R.id.tv_btn_register);
        return s;
    }

    @Test
    public void splashWithoutTheServerWaitsForTheSkip() throws Exception {
        String base = NetConfig.BASE_URL;
        // Binds a free local port and closes it at once, so the URL points where nothing listens
        // and the connection is refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        NetConfig.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/api/";
        closed.close();
        try {
            SetupPageActivity splash = Robolectric.buildActivity(SetupPageActivity.class).setup().get();
            waitToast("网络异常");
            // Five idle seconds is more than the four after which the splash goes on by itself
            // when the server answers. Here it stays put until skip is tapped.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            assertNull(shadowOf(splash).getNextStartedActivity());
            click(splash, R.id.tv_btn_up);
            assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Restored even when an assertion fails, because BASE_URL is static and later code
            // reads it.
            NetConfig.BASE_URL = base;
        }
    }
}
