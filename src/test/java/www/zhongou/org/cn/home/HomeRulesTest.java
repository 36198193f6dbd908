package www.zhongou.org.cn.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.act.ActContentActivity;
import www.zhongou.org.cn.activity.home.CourseActivity;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.activity.home.type.HospitalActivity;
import www.zhongou.org.cn.activity.self.ZhengshuContentActivity;

import static org.junit.Assert.assertEquals;
import static www.zhongou.org.cn.home.HomeJobsTest.extras;
import static www.zhongou.org.cn.home.HomeJobsTest.open;

/** Issue 6: the rules the home jobs rest on: routing by jump type, empty sections, paging to the end, the user's hospital. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Before
    public void setUp() {
        H.start();
    }

    @Test
    public void bannerOpensItsTargetByJumpType() {
        MainActivity main = HomeJobsTest.home();
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        Class<?>[] screens = {ClassMenuActivity.class, ZhengshuContentActivity.class, ActContentActivity.class, MusicCatalogueActivity.class};
        String[][] extras = {{"cid", "5", "ftype", "0"}, {"certid", "1"}, {"id", "1"}, {"cid", "7", "ftype", "1"}};
        for (int i = 0; i < screens.length; i++) {
            pager.setCurrentItem(i, false);
            H.layout(main);
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) H.click(pager.getChildAt(c));
            }
            Intent open = H.next(main, screens[i]);
            for (int k = 0; k < extras[i].length; k += 2) assertEquals(extras[i][k + 1], open.getStringExtra(extras[i][k]));
        }
    }

    @Test
    public void homeSectionsWithNothingToShowAreHidden() {
        for (String t : new String[]{"courses", "teachers", "activities", "labels", "menus", "topics", "banners"}) {
            while (H.st.table(t).size() > 0) H.st.table(t).remove(0);
        }
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> main.findViewById(R.id.rl_4).getVisibility() == View.GONE && main.findViewById(R.id.rl_5_1).getVisibility() == View.GONE
                && HomeJobsTest.count(main, R.id.recy_main_menu) == 4);
        for (int id : new int[]{R.id.rl_2, R.id.rl_3, R.id.rl_5, R.id.rl_6, R.id.rl_7, R.id.rl_mainfei_huodong}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void menuCourseListStopsAtItsLastPage() {
        JsonArray ids = H.st.find("menus", "id", "1").getAsJsonArray("courses");
        for (int i = 0; i < 9; i++) ids.add(H.row("courses", "title", "栏目课" + i, "filetype", "0").get("id"));
        CourseActivity c = open(CourseActivity.class, extras(CourseActivity.class, "id", "1", "title", "精品推荐"));
        RecyclerView rv = c.findViewById(R.id.recy_data);
        H.rows(rv, 10);
        H.loadMore(c, rv);
        H.rows(rv, 12);
        H.loadMore(c, rv);
        TestServer.waitFor(() -> !H.loading(rv));
        assertEquals(12, H.count(rv));
        assertEquals(View.GONE, c.findViewById(R.id.rl_no_data).getVisibility());
    }

    @Test
    public void hospitalCoursesAreThoseOfTheUsersOwnHospital() {
        H.st.find("hospitals", "id", "1").getAsJsonArray("members").remove(0);
        HospitalActivity a = HomeJobsTest.hospital();
        ViewPager pager = a.findViewById(R.id.vp);
        TestServer.waitFor(() -> pager.getAdapter() != null);
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_no_data).getVisibility());
    }
}
