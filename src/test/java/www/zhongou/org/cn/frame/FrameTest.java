/*
 * Exercises the request and storage layer beneath the screens: CommonModuleImp posts to the stub
 * server and reports through an ICommonView that records every success and error, so tests count
 * callbacks as well as read them. Some tests point the static NetConfig.BASE_URL at a closed or
 * silent local port to force failures, restoring it in finally because later tests share it. The
 * rest check BaseBean's request maps and signing, objects and lists kept by SharedPrefrenceUtils,
 * the loading popup of CommonPresenterImp, and dp and layout helpers.
 */
package www.zhongou.org.cn.frame;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.OverAppLocation;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.home.search.SearchHistoryActivity;
import www.zhongou.org.cn.activity.home.type.SoppedClassActivity;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.NetConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.interfaces.ICommonView;
import www.zhongou.org.cn.frame.utils.DensityUtil;
import www.zhongou.org.cn.frame.utils.MyPopWindow;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.utils.DpUtils;
import www.zhongou.org.cn.utils.Md5Encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The frame layer every screen stands on: requests, replies, signing, stored objects. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    /**
     * Every object onSuccess received, in order; for POST_DATA it is the raw reply text.
     */
    private final List<Object> successes = new ArrayList<>();
    /**
     * Every message onError received, counted so a duplicate callback shows up.
     */
    private final List<String> errors = new ArrayList<>();
    private final ICommonView view = new ICommonView() {
        @Override
        public void onSuccess(RequestConfig requestConfig, ApiConfig api, Object obj) {
            successes.add(obj);
        }

        @Override
        public void onError(RequestConfig requestConfig, ApiConfig api, String msg) {
            errors.add(msg);
        }
    };

    @Before
    public void setUp() {
        // Starts the stub server fresh; tests that need a session call storeLogin themselves.
        TestServer.start();
    }

    @Test
    public void postReachesOnSuccessWithTheRawJson() {
        new CommonModuleImp().post_data(view, RequestConfig.POST_DATA, ApiConfig.ONE, "Users/curVer", new HashMap<String, Object>());
        // Waits for either callback, so a failure shows as a failed assertion rather than a
        // timeout.
        TestServer.waitFor(() -> successes.size() + errors.size() > 0);
        assertTrue(errors.isEmpty());
        String json = (String) successes.get(0);
        // The reply is passed on unparsed: a JSON string starting with code 1 and holding
        // versionCode 51.
        assertTrue(json, json.startsWith("{\"code\":1") && json.contains("\"versionCode\":51"));
    }

    @Test
    public void refusedConnectionGivesExactlyOneErrorWithAMessage() throws Exception {
        String base = NetConfig.BASE_URL;
        // Binding port 0 gets a free port; closing it at once leaves a port where connections are
        // refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        NetConfig.BASE_URL = "http://127.0.0.1:" + port + "/api/";
        try {
            new CommonModuleImp().post_data(view, RequestConfig.POST_DATA, ApiConfig.ONE, "Users/curVer", new HashMap<String, Object>());
            TestServer.waitFor(() -> !errors.isEmpty());
            // Sleeping and then draining once more gives a second, late error callback the chance
            // to arrive and be counted.
            Thread.sleep(300);
            TestServer.waitFor(() -> true);
            assertEquals(1, errors.size());
            assertNotNull(errors.get(0));
            assertTrue(successes.isEmpty());
        } finally {
            // Restored so tests after this one reach the stub server again.
            NetConfig.BASE_URL = base;
        }
    }

    @Test
    public void toMapAddsTheSessionKeepsAGivenUidAndSignsLast() {
        UserBean user = new com.google.gson.Gson().fromJson("{\"id\":\"7\",\"token\":\"tk\"}", UserBean.class);
        // Stores user id "7" with token "tk" as the session toMap reads.
        SharedPrefrenceUtils.putObject(OverAppLocation.getOverAppLocation(), "user", user);
        Map<String, Object> plain = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> m = new HashMap<>();
                m.put("page", "2");
                return m;
            }
        }.toMap();
        // toMap adds the stored token and id to the request's own entries.
        assertEquals("tk", plain.get("token"));
        assertEquals("7", plain.get("uid"));
        Map<String, Object> unsigned = new HashMap<>(plain);
        unsigned.remove("sign");
        // The sign covers every other entry, token and uid included, so it must be added last;
        // recomputing it over the map without sign gives the same value.
        assertEquals(Md5Encrypt.createSign(unsigned), plain.get("sign"));

        Map<String, Object> own = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> m = new HashMap<>();
                m.put("uid", "42");
                return m;
            }
        }.toMap();
        // A uid the request sets itself is kept over the logged-in user's "7".
        assertEquals("42", own.get("uid"));
    }

    @Test
    public void storedUserComesBackAsAUserBeanAndAMissingKeyAsNull() {
        UserBean user = new com.google.gson.Gson().fromJson("{\"id\":\"7\",\"token\":\"tk\",\"jpush_tag\":[\"a\",\"b\"]}", UserBean.class);
        SharedPrefrenceUtils.putObject(OverAppLocation.getOverAppLocation(), "user", user);
        Object back = SharedPrefrenceUtils.getObject(OverAppLocation.getOverAppLocation(), "user");
        assertTrue(back instanceof UserBean);
        assertEquals("7", ((UserBean) back).getId());
        // The list field survives the round trip, so nested values are kept in the stored form.
        assertEquals(2, ((UserBean) back).getJpush_tag().size());
        // A key never stored reads back as null rather than throwing.
        assertNull(SharedPrefrenceUtils.getObject(OverAppLocation.getOverAppLocation(), "nothing"));
    }

    // a reply that comes after the user left the screen reaches its fragments
    @Test
    public void aLateReplyToAFragmentThatLeftItsScreenShowsNothing() throws Exception {
        TestServer.storeLogin("1");
        String base = NetConfig.BASE_URL;
        // Unlike the refused port, this socket stays bound while the test never reads from it or
        // answers, so requests wait until it closes.
        java.net.ServerSocket silent = new java.net.ServerSocket(0);
        NetConfig.BASE_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/api/";
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        // Exceptions reaching this thread's handler are collected here so the test can assert
        // there were none.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            ActivityController<SoppedClassActivity> c = Robolectric.buildActivity(SoppedClassActivity.class).setup();
            // The activity is destroyed while its fragments' requests still wait on the silent
            // port.
            c.pause().stop().destroy();
            // Closing the socket only now makes the pending requests fail after their fragments
            // are gone.
            silent.close();
            TestServer.waitFor(() -> !crashes.isEmpty() || ShadowLog.getLogsForTag("SoppedVideoListFragment").size()
                    + ShadowLog.getLogsForTag("SoppedMusicListFragment").size() >= 2);
            assertEquals("[]", crashes.toString());
            // The late failure must show no toast.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // The handler and the base url are put back even when an assertion fails.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
            NetConfig.BASE_URL = base;
        }
    }

    // a request that is not sent leaves no loading popup up
    @Test
    public void aRequestThatIsNotSentShowsNoLoadingPopup() throws Exception {
        java.lang.reflect.Field f = MyPopWindow.class.getDeclaredField("pw");
        f.setAccessible(true);
        // The popup lives in a static field, so one left showing by an earlier test is dismissed
        // first.
        if (f.get(null) != null) ((PopupWindow) f.get(null)).dismiss();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CommonPresenterImp p = new CommonPresenterImp();
        CommonModuleImp module = new CommonModuleImp();
        p.attach(view, module);
        // A JSON_COMMIT call while attached, then a POST_DATA call after dettach; neither may
        // leave the popup showing.
        p.universalNode(a, RequestConfig.JSON_COMMIT, ApiConfig.ONE, "Users/curVer", new HashMap<String, Object>());
        p.dettach();
        p.universalNode(a, RequestConfig.POST_DATA, ApiConfig.ONE, "Users/curVer", new HashMap<String, Object>());
        PopupWindow pw = (PopupWindow) f.get(null);
        assertTrue(pw == null || !pw.isShowing());
    }

    @Test
    public void dpValuesAreTheScreensPixels() {
        Context app = OverAppLocation.getOverAppLocation();
        // DpUtils' dp_10 must equal DensityUtil's conversion of 10 dp for the same context.
        assertEquals(DensityUtil.dip2px(app, 10), DpUtils.getInstance(app).dp_10);
    }

    // the search history's tags wrap onto a second row at the left padding
    @Test
    public void wrappedTagsStartAtTheLeftPadding() {
        List<String> history = new ArrayList<>();
        // Thirty long entries are more than one row can hold, so the flow layout has to wrap.
        for (int k = 0; k < 30; k++) history.add("历史搜索" + k);
        SharedPrefrenceUtils.putStringList(OverAppLocation.getOverAppLocation(), "history", history);
        SearchHistoryActivity a = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        ViewGroup flow = a.findViewById(R.id.flow_layout);
        View first = flow.getChildAt(0);
        int k = 1;
        while (flow.getChildAt(k).getTop() == first.getTop()) k++;
        // That child must start at the same left as the first one, the layout's left padding.
        assertEquals(first.getLeft(), flow.getChildAt(k).getLeft());
    }
}
