/*
 * Tests the activities tab of MainActivity and an activity's detail screen against the store from
 * DiscoverUi.start. actTab finds the tab's fragment view and ids collects one section's row
 * titles, so the sections, the banner and the header buttons can be checked for the screen and
 * extra each tap starts. A city saved before the tab opens picks the nearby activities, and a
 * refresh after emptying the data shows the no-data image. The detail tests check its fields, the
 * sign-up form's validation, the unpaid order and the payment screen it opens, and the disabled
 * button of an expired activity.
 */
package www.zhongou.org.cn.discover;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.act.ActContentActivity;
import www.zhongou.org.cn.activity.home.MessageActivity;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.search.SearchHistoryActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.activity.PaymentActivity;
import www.zhongou.org.cn.fragment.MainActFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activities tab and an activity's detail with the sign-up. */
@RunWith(RobolectricTestRunner.class)
public class ActJobsTest {

    /**
     * The store from DiscoverUi.start; tests edit its tables and read back what the app wrote.
     */
    Store st;

    @Before
    public void setUp() {
        st = DiscoverUi.start();
    }

    static View actTab(MainActivity main) {
        // Returns the view of the first MainActFragment among MainActivity's fragments; it throws
        // if the tab was not created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainActFragment) return f.getView();
        }
        throw new AssertionError("no activities tab");
    }

    /** The ids of one section's rows. */
    static String ids(RecyclerView sections, int section) {
        // Collects titles, not ids: each title is followed by ";", so two rows give "A;B;" and an
        // empty section gives "".
        RecyclerView rows = DiscoverUi.row(sections, section).findViewById(R.id.recy_data);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < DiscoverUi.count(rows); i++) s.append(DiscoverUi.text(DiscoverUi.row(rows, i), R.id.tv_title)).append(";");
        return s.toString();
    }

    @Test
    public void activitiesTabShowsBannerHotAndNearbyAndRoutesEveryTap() {
        MainActivity main = DiscoverUi.tab(R.id.rb_activity);
        View v = actTab(main);
        RecyclerView rv = v.findViewById(R.id.recy_data);
        // The tab's list holds two sections, hot activities and then nearby activities.
        TestServer.waitFor(() -> DiscoverUi.count(rv) == 2);
        assertEquals("热门活动", DiscoverUi.text(DiscoverUi.row(rv, 0), R.id.tv_title));
        assertEquals("急救技能培训;院感防控研讨会;", ids(rv, 0));
        assertEquals("附近活动", DiscoverUi.text(DiscoverUi.row(rv, 1), R.id.tv_title));
        assertEquals("急救技能培训;护理管理论坛;", ids(rv, 1));

        RecyclerView nearby = DiscoverUi.row(rv, 1).findViewById(R.id.recy_data);
        // Tapping nearby row 1 opens the detail with id "4".
        DiscoverUi.click(DiscoverUi.row(nearby, 1));
        Intent i = DiscoverUi.next(main);
        assertEquals(ActContentActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("4", i.getStringExtra("id"));

        // The banner's first child is a ViewPager; page 1 is selected without animation, and the
        // big layout then creates its page views.
        ViewPager pages = (ViewPager) ((ViewGroup) v.findViewById(R.id.banner)).getChildAt(0);
        pages.setCurrentItem(1, false);
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
        // The banner pages go to an activity detail (id 3), a course menu (cid 1) and a music
        // catalogue (cid 2), in this child order.
        String[][] want = {{ActContentActivity.class.getName(), "id", "3"}, {ClassMenuActivity.class.getName(), "cid", "1"}, {MusicCatalogueActivity.class.getName(), "cid", "2"}};
        for (int n = 0; n < 3; n++) {
            DiscoverUi.click(pages.getChildAt(n));
            i = DiscoverUi.next(main);
            assertEquals(want[n][0], i.getComponent().getClassName());
            assertEquals(want[n][2], i.getStringExtra(want[n][1]));
        }

        DiscoverUi.click(v.findViewById(R.id.tv_btn_search));
        assertEquals(SearchHistoryActivity.class.getName(), DiscoverUi.next(main).getComponent().getClassName());
        DiscoverUi.click(v.findViewById(R.id.img_message));
        // Messages are opened for a result, so the intent is read from the started-for-result
        // queue.
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void storedCityChoosesTheNearbyActivitiesAndNoneShowsNoData() throws Exception {
        // The city is written to the mmkv_default preferences before the tab opens, so the first
        // load uses it.
        RuntimeEnvironment.getApplication().getSharedPreferences("mmkv_default", 0).edit().putString("city", "北京市").commit();
        MainActivity main = DiscoverUi.tab(R.id.rb_activity);
        View v = actTab(main);
        RecyclerView rv = v.findViewById(R.id.recy_data);
        TestServer.waitFor(() -> DiscoverUi.count(rv) == 2);
        assertEquals("北京市", DiscoverUi.text(v, R.id.tv_gps_name));
        assertTrue(ids(rv, 1).contains("院感防控研讨会"));
        // With the saved city, the nearby section keeps the activity from that city and drops the
        // one from elsewhere.
        assertFalse(ids(rv, 1).contains("急救技能培训"));

        // Moving every activity to another city and removing hot leaves both sections empty after
        // a reload.
        st.table("activities").forEach(a -> {
            a.getAsJsonObject().addProperty("city", "上海");
            a.getAsJsonObject().remove("hot");
        });
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // on it reloads without a touch gesture.
        java.lang.reflect.Field f = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) f.get(v.findViewById(R.id.refresh_layout))).onRefresh();
        TestServer.waitFor(() -> DiscoverUi.count(rv) == 0);
        // With no rows, the no-data image is shown.
        assertEquals(View.VISIBLE, v.findViewById(R.id.img_no_data).getVisibility());
    }

    @Test
    public void detailShowsItsFieldsViewerAndHtmlAndSignUpCreatesAnUnpaidOrder() {
        // Builds the detail for activity 3 with only an id extra.
        ActContentActivity a = Robolectric.buildActivity(ActContentActivity.class, new Intent().putExtra("id", "3")).setup().get();
        View w = a.getWindow().getDecorView();
        // The fields are filled when the activity data arrives, so the test waits on the title.
        TestServer.waitFor(() -> "急救技能培训".equals(DiscoverUi.text(w, R.id.tv_act_title)));
        assertEquals("时间：2030-06-01 09:00至2030-06-03 17:00", DiscoverUi.text(w, R.id.tv_act_time));
        assertEquals("报名费用：200.00", DiscoverUi.text(w, R.id.tv_act_money));
        assertEquals("浏览：11", DiscoverUi.text(w, R.id.tv_liulan));
        assertEquals("立即报名", DiscoverUi.text(w, R.id.tv_btn_baoming));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("三天实操培训"));
        // Tapping the head image opens a dialog.
        DiscoverUi.click(a.findViewById(R.id.img_head));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Fills four of the sign-up boxes but leaves the unit empty, so the first tap must fail
        // validation.
        int[] boxes = {R.id.edit_name, R.id.edit_phone, R.id.edit_identity, R.id.edit_duty};
        String[] values = {"张三", "13800000001", "130100199001011234", "护士长"};
        for (int n = 0; n < 4; n++) ((EditText) a.findViewById(boxes[n])).setText(values[n]);
        DiscoverUi.click(a.findViewById(R.id.tv_btn_baoming));
        assertEquals("请输入单位信息", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_unit)).setText("市一院");
        DiscoverUi.click(a.findViewById(R.id.tv_btn_baoming));
        // The order call is asynchronous, so the test waits for a started screen without consuming
        // it.
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = DiscoverUi.next(a);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // Sign-up opens payment with payType 321 and the fee as a String price.
        assertEquals(321, pay.getIntExtra("payType", 0));
        assertEquals("200.00", pay.getStringExtra("price"));
        // Takes the last order for cid 3, the one this sign-up just created.
        JsonObject order = st.where("orders", "cid", "3").get(st.where("orders", "cid", "3").size() - 1);
        assertEquals("1", Store.str(order, "uid"));
        assertEquals("0", Store.str(order, "paid"));
    }

    @Test
    public void expiredActivityCannotBeSignedUp() {
        ActContentActivity a = Robolectric.buildActivity(ActContentActivity.class, new Intent().putExtra("id", "4")).setup().get();
        View w = a.getWindow().getDecorView();
        TestServer.waitFor(() -> "护理管理论坛".equals(DiscoverUi.text(w, R.id.tv_act_title)));
        // An expired activity shows the expired label on the button and disables it.
        assertEquals("已过期", DiscoverUi.text(w, R.id.tv_btn_baoming));
        assertFalse(a.findViewById(R.id.tv_btn_baoming).isEnabled());
    }
}
