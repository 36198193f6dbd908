/*
 * Keeps one StubServer per Robolectric sandbox in a static field and points the app's
 * NetConfig.BASE_URL either at it or at a closed port to act as if offline. start() must run
 * before every other method here, since online() and storeLogin() use the field it sets. Replies
 * to the app's requests reach the UI as messages on the main looper, which Robolectric only runs
 * when idled, so tests wait with waitFor(), which idles and sleeps until their condition holds or
 * 10 s pass.
 */
package www.zhongou.org.cn;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.Store;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.frame.config.NetConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import stubserver.StubServer;

/** The stub server for the tests: started once on a free loopback port, NetConfig pointed at it. */
public final class TestServer {

    /**
     * Null until the first start(); shared by every test in the same sandbox after that.
     */
    private static StubServer server;

    public static synchronized StubServer start() {
        try {
            if (server == null) {
                server = new StubServer(Store.load());
                // Port 0 lets the system choose a free loopback port; base() then gives the
                // address with that port.
                server.start(0);
            }
            // each Robolectric sandbox has its own server: the property names this one's
            System.setProperty("zhongou.base_url", server.base() + "api/");
            // Undoes an offline() left by an earlier test, then resets the store, so each test
            // begins from the store's reset state rather than from rows an earlier test wrote.
            online();
            server.store.reset();
            // ButterKnife ignores clicks until a posted runnable ran; a test that ended before it ran leaves them off
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so it is set with a null target; setAccessible is needed
            // because it is not public.
            enabled.setBoolean(null, true);
            return server;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Makes the app's requests fail as with no network: NetConfig points at a closed port until online() or start(). */
    public static void offline() {
        // Binds a free port and closes it when the try block ends, so nothing listens there
        // afterwards and the app's connections to it are refused.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            NetConfig.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/api/";
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void online() {
        // Uses the running server, so start() must have been called.
        NetConfig.BASE_URL = server.base() + "api/";
    }

    /** Lays a list out 400 px high, scrolls to its end offline until the "网络异常" toast, then to its end again online. */
    public static void loadMoreOfflineThenAgain(androidx.recyclerview.widget.RecyclerView rv) throws java.io.IOException {
        // Exact measure specs give the list a fixed 480 × 400 viewport, so it has rows laid out
        // and an end it can scroll to.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 400);
        offline();
        // 100000 px is far past any content, so the scroll always reaches the end and triggers
        // loading the next page.
        rv.scrollBy(0, 100000);
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        online();
        // A list already at its end doesn't scroll further, so it goes back 100 px first to make
        // the second scroll to the end a real one.
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
    }

    /** Stores the login of a user of the seed (by id) as the app does after logging in, with a fresh token. */
    public static UserBean storeLogin(String id) {
        JsonObject u = server.store.find("users", "id", id);
        // The token comes from the store, so the server accepts it on later requests.
        u.addProperty("token", server.store.newToken());
        UserBean user = new Gson().fromJson(u, UserBean.class);
        // Saved under "user" in the app's preferences through the application, where the screens
        // read the logged-in user.
        SharedPrefrenceUtils.putObject(OverAppLocation.getOverAppLocation(), "user", user);
        return user;
    }

    /** Idles the main looper (where the replies arrive) until the condition holds, 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        // Wall-clock deadline: 10 000 ms from now.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper();
            try {
                // The 20 ms sleep gives the background threads doing HTTP time to post their
                // replies before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle after the condition holds, so whatever the step that satisfied it posted
        // (for example the UI update after a reply) has also run.
        ShadowLooper.idleMainLooper();
    }
}
