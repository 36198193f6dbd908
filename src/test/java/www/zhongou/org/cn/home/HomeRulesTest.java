/*
 * Checks the edge rules behind the home screens: banner routing by jump type, hidden empty
 * sections, the end of paging, hospital membership, recovery after failed loads and pager pages
 * after a recreate. It reuses HomeJobsTest's helpers. failedLoads puts a list through refused and
 * offline refreshes and load-mores, then expects the next load more to bring the missed page.
 * recreated builds a screen, waits for its second pager page and re-creates it; shown finds pager
 * fragments by the tag their fragment manager keeps.
 */
package www.zhongou.org.cn.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.act.ActContentActivity;
import www.zhongou.org.cn.activity.home.CourseActivity;
import www.zhongou.org.cn.activity.home.MessageActivity;
import www.zhongou.org.cn.activity.home.flag.FlagListActivity;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.newlist.NewListActivity;
import www.zhongou.org.cn.activity.home.search.SearchActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.activity.home.teacher.TeacherListActivity;
import www.zhongou.org.cn.activity.home.type.ActSortActivity;
import www.zhongou.org.cn.activity.home.type.HospitalActivity;
import www.zhongou.org.cn.activity.home.zhuanti.ZhuantiListActivity;
import www.zhongou.org.cn.activity.self.ZhengshuContentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static www.zhongou.org.cn.home.HomeJobsTest.extras;
import static www.zhongou.org.cn.home.HomeJobsTest.open;

/**
 * The rules the home jobs rest on: routing by jump type, empty sections, paging to the end, the user's hospital;
 * lists after a failed load, pages of re-created screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    /**
     * Runs before every test; the row totals asserted here add up from the data HomeUi.start()
     * leaves plus the rows each test adds.
     */
    @Before
    public void setUp() {
        HomeUi.start();
    }

    @Test
    public void bannerOpensItsTargetByJumpType() {
        MainActivity main = HomeJobsTest.home();
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        Class<?>[] screens = {ClassMenuActivity.class, ZhengshuContentActivity.class, ActContentActivity.class, MusicCatalogueActivity.class};
        String[][] extras = {{"cid", "5", "ftype", "0"}, {"certid", "1"}, {"id", "1"}, {"cid", "7", "ftype", "1"}};
        for (int i = 0; i < screens.length; i++) {
            // The pager keeps neighbouring pages laid out too, so only the child whose left edge
            // equals scrollX is clicked. That is the page on screen; with page width W at item 2,
            // it is the child at left 2W.
            pager.setCurrentItem(i, false);
            HomeUi.layout(main);
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) HomeUi.click(pager.getChildAt(c));
            }
            Intent open = HomeUi.next(main, screens[i]);
            // extras[i] holds key, value pairs for screens[i], checked pairwise like the input to
            // HomeJobsTest.extras.
            for (int k = 0; k < extras[i].length; k += 2) assertEquals(extras[i][k + 1], open.getStringExtra(extras[i][k]));
        }
    }

    @Test
    public void homeSectionsWithNothingToShowAreHidden() {
        // Empties each table by removing index 0 until its size is 0.
        for (String t : new String[]{"courses", "teachers", "activities", "labels", "menus", "topics", "banners"}) {
            while (HomeUi.store.table(t).size() > 0) HomeUi.store.table(t).remove(0);
        }
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sections hide only after their responses arrive, so the wait covers two of them plus the
        // main menu, which still shows 4 entries with these tables empty.
        TestServer.waitFor(() -> main.findViewById(R.id.rl_4).getVisibility() == View.GONE && main.findViewById(R.id.rl_5_1).getVisibility() == View.GONE
                && HomeJobsTest.count(main, R.id.recy_main_menu) == 4);
        for (int id : new int[]{R.id.rl_2, R.id.rl_3, R.id.rl_5, R.id.rl_6, R.id.rl_7, R.id.rl_mainfei_huodong}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void menuCourseListStopsAtItsLastPage() {
        JsonArray ids = HomeUi.store.find("menus", "id", "1").getAsJsonArray("courses");
        // Appends nine new course ids to menu 1. With its three existing courses that makes 12: a
        // page of 10, a page of 2, then an empty third load. The no-data view stays hidden because
        // rows are present.
        for (int i = 0; i < 9; i++) ids.add(HomeUi.row("courses", "title", "栏目课" + i, "filetype", "0").get("id"));
        CourseActivity c = open(CourseActivity.class, extras(CourseActivity.class, "id", "1", "title", "精品推荐"));
        RecyclerView rv = c.findViewById(R.id.recy_data);
        HomeUi.rows(rv, 10);
        HomeUi.loadMore(c, rv);
        HomeUi.rows(rv, 12);
        HomeUi.loadMore(c, rv);
        TestServer.waitFor(() -> !HomeUi.loading(rv));
        assertEquals(12, HomeUi.count(rv));
        assertEquals(View.GONE, c.findViewById(R.id.rl_no_data).getVisibility());
    }

    @Test
    public void hospitalCoursesAreThoseOfTheUsersOwnHospital() {
        // Removing the first member of hospital 1 takes the user out of it, so the pager gets no
        // pages and the no-data view shows.
        HomeUi.store.find("hospitals", "id", "1").getAsJsonArray("members").remove(0);
        HospitalActivity a = HomeJobsTest.hospital();
        ViewPager pager = a.findViewById(R.id.vp);
        TestServer.waitFor(() -> pager.getAdapter() != null);
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_no_data).getVisibility());
    }

    /**
     * A refresh, then a load more, fails with an error code and then without a network: each ends
     * its indicator, and the next load more asks for the page they missed.
     */
    static void failedLoads(Activity a, RecyclerView rv, int rows) {
        // The first loop fails pull-to-refresh once with an error code and once offline. The
        // second loop fails load more the same two ways. Going online after each failure makes the
        // next step start with the server reachable.
        Runnable[] fails = {HomeUi::refuse, TestServer::offline};
        for (Runnable fail : fails) {
            fail.run();
            // Scrolls to the top so the list is in a position where the pull can start a refresh.
            rv.scrollBy(0, -100000);
            www.zhongou.org.cn.discover.DiscoverUi.pull(rv);
            TestServer.waitFor(() -> !HomeUi.refreshing(rv));
            TestServer.online();
        }
        for (Runnable fail : fails) {
            fail.run();
            rv.scrollBy(0, -100000);
            HomeUi.loadMore(a, rv);
            TestServer.waitFor(() -> !HomeUi.loading(rv));
            TestServer.online();
        }
        // The final load more must ask for the page the failures missed; rows is the total once it
        // arrives, for example 12 for the messages.
        rv.scrollBy(0, -100000);
        HomeUi.loadMore(a, rv);
        HomeUi.rows(rv, rows);
    }

    static RecyclerView list(View root, int rows) {
        // Finds the list under root and waits until it shows the first page, rows long.
        RecyclerView rv = root.findViewById(R.id.recy_data);
        HomeUi.rows(rv, rows);
        return rv;
    }

    @Test
    public void messageNewestAndTeacherListsGetOverAFailedLoad() {
        for (int i = 1; i <= 9; i++) {
            HomeUi.row("messages", "uid", "1", "fid", 0, "ftype", 0, "cid", 1, "content", "旧消息" + i, "img", "img/m.png", "create_time", "2021-04-0" + i, "read", "0");
        }
        // Nine extra messages give 12 in all, and eight extra teachers give 11 in all, matching
        // the totals passed to failedLoads below.
        for (int i = 0; i < 8; i++) HomeUi.row("teachers", "name", "讲师" + i, "photo", "img/t.png", "duty", "医师");
        MessageActivity m = open(MessageActivity.class, extras(MessageActivity.class));
        failedLoads(m, list(m.getWindow().getDecorView(), 10), 12);
        NewListActivity n = open(NewListActivity.class, extras(NewListActivity.class));
        failedLoads(n, list(n.getWindow().getDecorView(), 10), 11);
        TeacherListActivity t = open(TeacherListActivity.class, extras(TeacherListActivity.class));
        failedLoads(t, list(t.getWindow().getDecorView(), 10), 11);
    }

    @Test
    public void menuCourseAndHospitalListsGetOverAFailedLoad() {
        // A first load that starts offline must still end its refresh indicator before the screen
        // is opened again online.
        TestServer.offline();
        CourseActivity offline = open(CourseActivity.class, extras(CourseActivity.class, "id", "1", "title", "精品推荐"));
        TestServer.waitFor(() -> !((SwipeRefreshLayout) offline.findViewById(R.id.refresh_layout)).isRefreshing());
        TestServer.online();
        JsonArray ids = HomeUi.store.find("menus", "id", "1").getAsJsonArray("courses");
        for (int i = 0; i < 9; i++) ids.add(HomeUi.row("courses", "title", "栏目课" + i, "filetype", "0").get("id"));
        CourseActivity c = open(CourseActivity.class, extras(CourseActivity.class, "id", "1", "title", "精品推荐"));
        failedLoads(c, list(c.getWindow().getDecorView(), 10), 12);

        // Ten extra hospital courses on top of the three seeded make the 13 that the first tab
        // reaches after the missed page loads.
        for (int i = 0; i < 10; i++) HomeUi.row("courses", "title", "院内课" + i, "filetype", "0", "is_free", "1", "type", "1", "hospital", "1");
        HospitalActivity a = HomeJobsTest.hospital();
        // Waits for the pager to attach page 0 before its view is used.
        TestServer.waitFor(() -> shown(a, R.id.vp, 0) != null);
        failedLoads(a, list(shown(a, R.id.vp, 0).getView(), 10), 13);
    }

    /** The fragment a pager shows as page i, as its fragment manager keeps it. */
    static Fragment shown(FragmentActivity a, int pager, int i) {
        // The tag is android:switcher: followed by the pager id and the position,
        // FragmentPagerAdapter's default when item ids equal positions.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + i);
    }

    /** The screen once its pager has pages, then re-created as after a rotation. */
    static <T extends FragmentActivity> T recreated(Class<T> screen, Intent i, int pager) {
        // Keeps the controller so recreate() can be called. The wait makes sure page 1 exists, so
        // the recreate has pager fragments to restore.
        ActivityController<T> c = Robolectric.buildActivity(screen, i).setup();
        TestServer.waitFor(() -> shown(c.get(), pager, 1) != null);
        // recreate() destroys the activity and builds a new instance from its saved state; only
        // the returned instance is live after this.
        T again = c.recreate().get();
        TestServer.waitFor(() -> ((ViewPager) again.findViewById(pager)).getAdapter() != null);
        return again;
    }

    static View rows(Fragment f, int rows) {
        // Waits for the rows, then lays out the fragment's activity so HomeUi.find can see them.
        HomeUi.rows(f.getView().findViewById(R.id.recy_data), rows);
        HomeUi.layout(f.getActivity());
        return f.getView();
    }

    @Test
    public void searchTabsComeBackWithTheirTermAfterARecreate() {
        SearchActivity s = recreated(SearchActivity.class, extras(SearchActivity.class, "content", "管理"), R.id.view_page);
        // Restored tabs must search with the term from the original Intent. Results for the other
        // term stay absent, which shows the tabs did not come back empty or with a different term.
        View all = shown(s, R.id.view_page, 0).getView(), audio = shown(s, R.id.view_page, 2).getView();
        TestServer.waitFor(() -> HomeUi.layout(s) != null && HomeUi.find(all, "绩效管理入门") != null && HomeUi.find(audio, "质量管理精讲（音频）") != null);
        assertNull(HomeUi.find(all, "内科护理要点"));
        assertNull(HomeUi.find(audio, "护患沟通技巧（音频）"));
    }

    @Test
    public void topicLabelCategoryAndHospitalPagesComeBackWithTheirListsAfterARecreate() {
        ZhuantiListActivity z = recreated(ZhuantiListActivity.class, extras(ZhuantiListActivity.class, "id", "1", "title", "急救专题"), R.id.vip);
        assertNotNull(HomeUi.find(rows(shown(z, R.id.vip, 1), 2), "急救知识讲座（音频）"));
        FlagListActivity f = recreated(FlagListActivity.class, extras(FlagListActivity.class, "id", "2"), R.id.vip);
        assertNotNull(HomeUi.find(rows(shown(f, R.id.vip, 1), 3), "外科急救实操"));
        ActSortActivity a = recreated(ActSortActivity.class, extras(ActSortActivity.class, "id", "2"), R.id.vp);
        Fragment sort = shown(a, R.id.vp, 1);
        // A category page keeps its sub-category pager in its child fragment manager, so the tag
        // lookup goes through that manager with the inner pager's id.
        assertNotNull(HomeUi.find(rows(sort.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vip + ":0"), 2), "绩效管理入门"));
        HospitalActivity h = recreated(HospitalActivity.class, HomeJobsTest.hospitalIntent(), R.id.vp);
        assertNotNull(HomeUi.find(rows(shown(h, R.id.vp, 1), 2), "护患沟通技巧（音频）"));
    }
}
