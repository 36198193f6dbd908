/*
 * Helpers for the login tests, built around the static store that start() sets. start() must run
 * first in each test: code() and sendCode() poll that store, and start() also initialises MMKV,
 * saves the "tanzhuang" flag and clears the JPushManager singleton. click() and pickProvince()
 * drain the main looper after each tap, so posted work has run before the test asserts. Every wait
 * goes through TestServer.waitFor with a condition lambda that is polled until it holds.
 */
package www.zhongou.org.cn.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.utils.jpushutils.JPushManager;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers of the login tests: taps, typing, toasts, issued codes, the province wheel. */
final class LoginUi {

    /**
     * Store of the server from the latest start(). It is null until start() runs, so code() and
     * sendCode() depend on start() being called first.
     */
    static Store st;

    /** Per test: the server started (store back to the seed), MMKV ready, the agreement accepted earlier. */
    static Store start() {
        st = TestServer.start().store;
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication());
        SharedPrefrenceUtils.saveString(RuntimeEnvironment.getApplication(), "tanzhuang", "1");
        // the push manager is a process-wide singleton: drop the one an earlier test's application made
        try {
            java.lang.reflect.Field f = JPushManager.class.getDeclaredField("jPushManager");
            f.setAccessible(true);
            // Null works as the target object because the field is static; the instance it held is
            // dropped.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return st;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the tasks the click posted on the main looper, so views and toasts show the tap's
        // effect when this returns.
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the toast with this text was shown. */
    static void waitToast(String text) {
        TestServer.waitFor(() -> text.equals(toast()));
    }

    /** Waits for the next screen the activity opens and returns its intent. */
    static Intent next(Activity a) {
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The code the server issued to the phone for the type (0 login, 1 register, 2 reset, 3 bind). */
    static String code(String phone, String type) {
        // Issued codes are keyed as phone + ":" + type, e.g. phone 13800000001 with type "1" gives
        // "13800000001:1". The entry appears only after the server has handled the request, hence
        // the wait.
        TestServer.waitFor(() -> st.codes.containsKey(phone + ":" + type));
        return st.codes.get(phone + ":" + type);
    }

    /** Taps the send-code view and waits for "发送成功"; returns the issued code. */
    static String sendCode(Activity a, int id, String phone, String type) {
        click(a, id);
        waitToast("发送成功");
        return code(phone, type);
    }

    /** Opens the province wheel (the row with this id), waits for the list and taps OK on the first province. */
    static void pickProvince(Activity a, int row) throws Exception {
        click(a, row);
        // The field is looked up on the concrete activity class, so getDeclaredField throws
        // NoSuchFieldException if that class does not declare popupWindow; pickProvince passes it
        // on.
        java.lang.reflect.Field f = a.getClass().getDeclaredField("popupWindow");
        f.setAccessible(true);
        // The popup field is polled until it is non-null, because the wheel is shown only once the
        // province list has loaded.
        TestServer.waitFor(() -> get(f, a) != null);
        View content = ((PopupWindow) get(f, a)).getContentView();
        content.findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Object get(java.lang.reflect.Field f, Object o) {
        try {
            // Wraps the checked IllegalAccessException so get can be called inside waitFor
            // lambdas, which cannot throw checked exceptions.
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
