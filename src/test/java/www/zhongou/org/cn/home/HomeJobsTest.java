/*
 * Drives the home tab of MainActivity and the screens it opens under Robolectric, against data
 * kept as JSON tables in HomeUi.store. Each test builds a screen with buildActivity(...).setup(),
 * then waits through TestServer.waitFor until the asynchronous loads have filled the expected
 * rows. It then taps items by their visible text and checks the Intent the screen started. The
 * static helpers home, count, page, open, extras, hospital and hospitalIntent are also called from
 * HomeRulesTest, so a change to their signatures or waits affects both classes.
 */
package www.zhongou.org.cn.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.OverAppLocation;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.config.ConfigUrl;
import www.zhongou.org.cn.activity.LiveActivity;
import www.zhongou.org.cn.activity.YinsiZhengciActivity;
import www.zhongou.org.cn.activity.act.ActContentActivity;
import www.zhongou.org.cn.activity.home.CourseActivity;
import www.zhongou.org.cn.activity.home.MessageActivity;
import www.zhongou.org.cn.activity.home.VipJieshaoActivity;
import www.zhongou.org.cn.activity.home.flag.FlagListActivity;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.music.MusicClassActivity;
import www.zhongou.org.cn.activity.home.newlist.NewListActivity;
import www.zhongou.org.cn.activity.home.search.SearchActivity;
import www.zhongou.org.cn.activity.home.search.SearchHistoryActivity;
import www.zhongou.org.cn.activity.home.search.TeacherSearchHistoryActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.activity.home.teacher.RecommendTeacherActivity;
import www.zhongou.org.cn.activity.home.teacher.TeacherListActivity;
import www.zhongou.org.cn.activity.home.type.ActSortActivity;
import www.zhongou.org.cn.activity.home.type.HospitalActivity;
import www.zhongou.org.cn.activity.home.type.SortDetailsActivity;
import www.zhongou.org.cn.activity.home.zhuanti.ZhuantiListActivity;
import www.zhongou.org.cn.activity.self.MyDynamicActivity;
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;
import www.zhongou.org.cn.fragment.MainClassFragment;
import www.zhongou.org.cn.frame.base.BaseActivity;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page, its routing and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Runs before every test, so HomeUi.start() comes before any test adds rows to HomeUi.store or
     * changes its fields; every count asserted below assumes the data that call leaves.
     */
    @Before
    public void setUp() {
        HomeUi.start();
    }

    /** The main screen with the home tab loaded. */
    static MainActivity home() {
        // setup() takes the activity through create, start, resume and visible, which is what
        // sends the home requests that the wait below depends on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView newest = main.findViewById(R.id.recy_zuixin_data);
        RecyclerView topics = main.findViewById(R.id.recy_zhuanti_data);
        // Both lists fill only after responses arrive, so returning earlier would hand tests empty
        // RecyclerViews; if the seeded newest or topic rows change from 3 and 2, this condition
        // stays false.
        TestServer.waitFor(() -> HomeUi.count(newest) == 3 && HomeUi.count(topics) == 2);
        // Lays out the window after the loads so the freshly bound rows have positions and
        // HomeUi.find and tap can reach them.
        HomeUi.layout(main);
        return main;
    }

    /**
     * Looks the view up by id in the given activity and passes it to HomeUi.count, the same count
     * home() waits on.
     */
    static int count(FragmentActivity a, int list) {
        return HomeUi.count(a.findViewById(list));
    }

    /**
     * Returns whatever the app's FragmentPagerAdapter.getItem gives for position i; the callers
     * use getView() on it, which is non-null only when that is the fragment the pager already
     * attached. For re-created screens HomeRulesTest looks fragments up by tag instead.
     */
    static Fragment page(View pager, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) pager).getAdapter()).getItem(i);
    }

    /**
     * The ActivityController is dropped here, so a screen opened this way cannot be re-created
     * later; HomeRulesTest.recreated keeps the controller for that.
     */
    static <T extends FragmentActivity> T open(Class<T> screen, Intent i) {
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /**
     * Builds an explicit Intent for the screen and reads pairs as key, value, key, value. For
     * example, extras(FlagListActivity.class, "id", "2") adds one string extra, id = 2. With no
     * pairs it is a plain Intent. An odd count throws on pairs[k + 1].
     */
    static Intent extras(Class<?> screen, String... pairs) {
        Intent i = new Intent(OverAppLocation.getOverAppLocation(), screen);
        for (int k = 0; k < pairs.length; k += 2) i.putExtra(pairs[k], pairs[k + 1]);
        return i;
    }

    /** The hospital screen as the home icon opens it. */
    static HospitalActivity hospital() {
        return open(HospitalActivity.class, hospitalIntent());
    }

    /**
     * Carries an IconBean under iconBean, titled like the home menu entry. The routing test reads
     * the same extra back with getSerializableExtra from the Intent the menu tap builds.
     */
    static Intent hospitalIntent() {
        ResponseHomeBean.IconBean icon = new ResponseHomeBean.IconBean();
        icon.setTitle("医院课程");
        return extras(HospitalActivity.class).putExtra("iconBean", icon);
    }

    @Test
    public void homePageShowsEverySectionTheVipFlagAndTheMessageDotAndRefreshes() throws Exception {
        // Sets vip on user 1 before the screen loads, so the IS_VIP assertion below checks what
        // the home load read from the user record.
        HomeUi.store.find("users", "id", "1").addProperty("vip", 1);
        MainActivity main = home();
        assertEquals(1, OverAppLocation.IS_VIP);
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_new_message).getVisibility());
        // The lists and sizes arrays are parallel. Main menu (4) and music (3) are fixed. The
        // other sizes come from the store: every hot label, teachers capped at 8, activities
        // capped at 3, and every menu. With 10 teachers, for example, 8 rows are expected.
        int[] lists = {R.id.recy_main_menu, R.id.recy_hot_flag, R.id.recy_music_data, R.id.recy_teacher, R.id.recy_xianxia_data, R.id.recy_home_new_unknown};
        int[] sizes = {4, HomeUi.store.where("labels", "hot", "1").size(), 3, Math.min(8, HomeUi.store.table("teachers").size()),
                Math.min(3, HomeUi.store.table("activities").size()), HomeUi.store.table("menus").size()};
        for (int i = 0; i < lists.length; i++) assertEquals(sizes[i], count(main, lists[i]));
        // The banner's first child is its ViewPager; 4 pages means one per seeded banner.
        assertEquals(4, ((ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        View free = main.findViewById(R.id.lin_nf_content);
        // Inside the free-course section, the first child of its first child is a RadioGroup with
        // two options.
        assertEquals(2, ((RadioGroup) ((ViewGroup) ((ViewGroup) free).getChildAt(0)).getChildAt(0)).getChildCount());
        View v = main.findViewById(R.id.refresh_layout);
        // Each text is searched anywhere under the refresh layout. Passing the text as the message
        // names the one that is missing when the assertion fails.
        for (String s : new String[]{"06-02 10:00", "内科护理要点", "心内科查房实录", "外科急救实操", "李主任", "医院管理沙龙", "精品推荐", "护理必修", "急救"}) {
            assertNotNull(s, HomeUi.find(v, s));
        }

        // Marks every message read before the refresh, so the dot can only go GONE if the refresh
        // re-reads the unread state.
        for (com.google.gson.JsonElement m : HomeUi.store.table("messages")) m.getAsJsonObject().addProperty("read", "1");
        // Reads SwipeRefreshLayout's private listener by reflection and calls onRefresh directly,
        // which runs the same code as a pull gesture without touch events. This depends on the
        // library keeping that private field name.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(v)).onRefresh();
        // Waits for the three effects of the refresh together: dot hidden, topics bound again,
        // indicator stopped.
        TestServer.waitFor(() -> main.findViewById(R.id.view_new_message).getVisibility() == View.GONE
                && count(main, R.id.recy_zhuanti_data) == 2 && !((SwipeRefreshLayout) v).isRefreshing());
        // The counts match those before the refresh, which shows the refresh replaced the rows
        // rather than appending a second copy.
        assertEquals(3, count(main, R.id.recy_zuixin_data));
        assertEquals(2, ((ViewGroup) free).getChildCount());
    }

    @Test
    public void homePageRoutesEachSectionToItsScreen() {
        MainActivity main = home();
        View menu = main.findViewById(R.id.recy_main_menu);
        // Each tap is followed by HomeUi.next on the same activity, which yields the Intent of the
        // screen just started. A tap that starts nothing, or the wrong screen, fails at that step.
        HomeUi.tap(menu, "医院管理");
        assertEquals("2", HomeUi.next(main, ActSortActivity.class).getStringExtra("id"));
        HomeUi.tap(menu, "医院课程");
        assertEquals("医院课程", ((ResponseHomeBean.IconBean) HomeUi.next(main, HospitalActivity.class).getSerializableExtra("iconBean")).getTitle());
        HomeUi.tap(menu, "直播");
        HomeUi.next(main, LiveActivity.class);
        HomeUi.tap(main.findViewById(R.id.recy_hot_flag), "急救");
        assertEquals("2", HomeUi.next(main, FlagListActivity.class).getStringExtra("id"));
        View free = main.findViewById(R.id.lin_nf_content);
        HomeUi.tap(free, "内科护理要点");
        // In every HomeUi.course check in these tests, ftype 0 goes with ClassMenuActivity and
        // ftype 1 with MusicCatalogueActivity, so the file type picks the course screen.
        HomeUi.course(main, ClassMenuActivity.class, "5", "0");
        // Tapping this entry switches the free-course section to its other option; the relayout
        // lets the new option's rows be found by text.
        HomeUi.tap(free, "06-02 10:00");
        HomeUi.layout(main);
        HomeUi.tap(free, "质量管理精讲（音频）");
        HomeUi.course(main, ClassMenuActivity.class, "9", "1");
        HomeUi.tap(main.findViewById(R.id.recy_zuixin_data), "护患沟通技巧（音频）");
        HomeUi.course(main, MusicCatalogueActivity.class, "10", "1");
        // The topic row is clicked by position because the assertions check its extras, id 1 and
        // its title.
        HomeUi.click(((RecyclerView) main.findViewById(R.id.recy_zhuanti_data)).getChildAt(0));
        Intent topic = HomeUi.next(main, ZhuantiListActivity.class);
        assertEquals("1", topic.getStringExtra("id"));
        assertEquals("急救专题", topic.getStringExtra("title"));
        HomeUi.tap(main.findViewById(R.id.grid_data), "外科急救实操");
        HomeUi.course(main, ClassMenuActivity.class, "6", "0");
        HomeUi.tap(main.findViewById(R.id.recy_music_data), "急救知识讲座（音频）");
        HomeUi.course(main, MusicCatalogueActivity.class, "7", "1");
        HomeUi.tap(main.findViewById(R.id.recy_teacher), "李主任");
        assertEquals("2", HomeUi.next(main, RecommendTeacherActivity.class).getStringExtra("tid"));
        HomeUi.tap(main.findViewById(R.id.recy_xianxia_data), "医院管理沙龙");
        assertEquals("2", HomeUi.next(main, ActContentActivity.class).getStringExtra("id"));
        View groups = main.findViewById(R.id.recy_home_new_unknown);
        HomeUi.tap(groups, "心内科查房实录");
        HomeUi.course(main, ClassMenuActivity.class, "11", "0");

        // buttons and screens are parallel: button i must start screens[i]. Both arrays must keep
        // the same length and order.
        int[] buttons = {R.id.img_btn_all, R.id.img_btn_show_all, R.id.img_btn_show_all_zuixin, R.id.img_btn_show_all_teacher,
                R.id.tv_btn_search, R.id.img_message, R.id.img_guanggao};
        Class<?>[] screens = {MusicClassActivity.class, MusicClassActivity.class, NewListActivity.class, TeacherListActivity.class,
                SearchHistoryActivity.class, MessageActivity.class, YinsiZhengciActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            HomeUi.click(main.findViewById(buttons[i]));
            HomeUi.next(main, screens[i]);
        }
    }

    @Test
    public void messagesArePagedOpenTheirPostOrCourseAndBackClearsTheHomeDot() {
        for (int i = 1; i <= 9; i++) {
            // Adds nine unread messages for user 1. With the rows already seeded for that user
            // this makes 12, which pages as 10 then 2 below.
            HomeUi.row("messages", "uid", "1", "fid", 0, "ftype", 0, "cid", 1, "content", "旧消息" + i, "img", "img/m.png", "create_time", "2021-04-0" + i, "read", "0");
        }
        MainActivity main = home();
        HomeUi.click(main.findViewById(R.id.img_message));
        Intent open = HomeUi.next(main, MessageActivity.class);
        MessageActivity m = open(MessageActivity.class, open);
        RecyclerView rv = m.findViewById(R.id.recy_data);
        // The first page holds 10 rows. One load more brings the total to 12, and the next load
        // more finds nothing and shows the end-of-data toast.
        HomeUi.rows(rv, 10);
        HomeUi.loadMore(m, rv);
        HomeUi.rows(rv, 12);
        HomeUi.loadMore(m, rv);
        TestServer.waitFor(() -> "数据全部加载完毕".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, HomeUi.count(rv));
        // a swipe after the last page asks past it again and adds nothing
        rv.scrollBy(0, -100000);
        HomeUi.loadMore(m, rv);
        // The indicator is on right after the request starts and must end with the count still 12.
        assertTrue(HomeUi.loading(rv));
        TestServer.waitFor(() -> !HomeUi.loading(rv));
        assertEquals(12, HomeUi.count(rv));
        View root = HomeUi.layout(m);
        HomeUi.tap(root, "查看评论");
        Intent post = HomeUi.next(m, MyDynamicActivity.class);
        assertEquals("详情", post.getStringExtra("PageType"));
        assertEquals(1, post.getIntExtra("PageTypeId", 0));
        HomeUi.tap(root, "音频课《急救知识讲座》上新了");
        HomeUi.course(m, MusicCatalogueActivity.class, "7", "1");
        // Clicking the picture of the third row, position 2, opens that message's course,
        // separately from the row's text links tapped above.
        HomeUi.click(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_pic));
        HomeUi.course(m, ClassMenuActivity.class, "5", "0");

        // Back must finish with result code 17. Robolectric does not pass results between
        // separately built activities, so receiveResult feeds the same request Intent and result
        // into main by hand; main then hides the dot.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(17, shadowOf(m).getResultCode());
        shadowOf(main).receiveResult(open, 17, shadowOf(m).getResultIntent());
        assertEquals(View.GONE, main.findViewById(R.id.view_new_message).getVisibility());
    }

    @Test
    public void searchHistoryIsKeptTappedAndClearedAndResultsShowInFourTabs() throws Exception {
        SearchHistoryActivity a = open(SearchHistoryActivity.class, extras(SearchHistoryActivity.class));
        // Searching with an empty box shows the prompt toast and starts no screen.
        HomeUi.click(a.findViewById(R.id.tv_btn_search));
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        ((EditText) a.findViewById(R.id.edit_content)).setText("护");
        HomeUi.click(a.findViewById(R.id.tv_btn_search));
        Intent search = HomeUi.next(a, SearchActivity.class);
        assertEquals("护", search.getStringExtra("content"));

        // A second instance shows the term saved by the first search as a tag in its flow layout,
        // so the history survives across screens.
        SearchHistoryActivity b = open(SearchHistoryActivity.class, extras(SearchHistoryActivity.class));
        HomeUi.tap(b.findViewById(R.id.flow_layout), "护");
        assertEquals("护", HomeUi.next(b, SearchActivity.class).getStringExtra("content"));
        HomeUi.click(b.findViewById(R.id.img_btn_clear));
        // The clear button opens a confirm popup kept in BaseActivity's private popWindow field;
        // reflection reaches its confirm button. Confirming empties the history list and removes
        // the tag.
        java.lang.reflect.Field f = BaseActivity.class.getDeclaredField("popWindow");
        f.setAccessible(true);
        HomeUi.click(((PopupWindow) f.get(b)).getContentView().findViewById(R.id.tv_confirm));
        assertTrue(SharedPrefrenceUtils.getStringList(b, "history").isEmpty());
        assertNull(HomeUi.find(b.findViewById(R.id.flow_layout), "护"));

        SearchActivity s = open(SearchActivity.class, search);
        View pager = s.findViewById(R.id.view_page);
        // Four tabs: the assertions use page 0 for all results, page 2 for audio only and, after
        // the second search, page 3 for activities.
        assertEquals(4, ((ViewPager) pager).getAdapter().getCount());
        View all = page(pager, 0).getView(), audio = page(pager, 2).getView();
        TestServer.waitFor(() -> HomeUi.layout(s) != null && HomeUi.find(all, "护理技能培训班") != null && HomeUi.find(audio, "护患沟通技巧（音频）") != null);
        // Audio results leave out a matching non-audio course.
        assertNull(HomeUi.find(audio, "内科护理要点"));
        HomeUi.tap(all, "内科护理要点");
        HomeUi.course(s, ClassMenuActivity.class, "5", "0");
        HomeUi.tap(audio, "护患沟通技巧（音频）");
        HomeUi.course(s, MusicCatalogueActivity.class, "10", "1");
        HomeUi.tap(all, "护理技能培训班");
        assertEquals("1", HomeUi.next(s, ActContentActivity.class).getStringExtra("id"));

        EditText term = s.findViewById(R.id.edit_content);
        // A term of a single space is treated like an empty box and gets the same toast.
        term.setText(" ");
        HomeUi.click(s.findViewById(R.id.tv_btn_search));
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        term.setText("管理");
        HomeUi.click(s.findViewById(R.id.tv_btn_search));
        // A new term re-runs the search in the already open tabs; the wait covers page 3, which
        // the first search did not check.
        View acts = page(pager, 3).getView();
        TestServer.waitFor(() -> HomeUi.layout(s) != null && HomeUi.find(all, "绩效管理入门") != null && HomeUi.find(audio, "质量管理精讲（音频）") != null
                && HomeUi.find(acts, "医院管理沙龙") != null);
    }

    @Test
    public void teacherSearchKeepsItsOwnHistoryAndOpensTheTeacherListWithTheTerm() {
        TeacherSearchHistoryActivity a = open(TeacherSearchHistoryActivity.class, extras(TeacherSearchHistoryActivity.class));
        ((EditText) a.findViewById(R.id.edit_content)).setText("王");
        HomeUi.click(a.findViewById(R.id.tv_btn_search));
        Intent list = HomeUi.next(a, TeacherListActivity.class);
        // The teacher search saves its term under Teacherhistory and leaves the general history
        // key untouched, so that key reads null.
        assertEquals("[王]", String.valueOf(SharedPrefrenceUtils.getStringList(a, "Teacherhistory")));
        assertNull(SharedPrefrenceUtils.getStringList(a, "history"));
        TeacherListActivity t = open(TeacherListActivity.class, list);
        TestServer.waitFor(() -> HomeUi.find(HomeUi.layout(t), "王教授") != null);
        // The teacher list shows only teachers matching the term passed in the Intent.
        assertNull(HomeUi.find(t.getWindow().getDecorView(), "李主任"));
    }

    @Test
    public void newestListIsPagedAndOpensCoursesByFileType() {
        NewListActivity a = open(NewListActivity.class, extras(NewListActivity.class));
        assertEquals("最新管理课", ((TextView) a.findViewById(R.id.tv_bar_title)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.recy_data);
        // Ten rows on the first page, 11 after one load more. The next load more adds nothing and
        // shows this screen's own end toast, whose text differs from the message list's.
        HomeUi.rows(rv, 10);
        HomeUi.loadMore(a, rv);
        HomeUi.rows(rv, 11);
        HomeUi.tap(HomeUi.layout(a), "医患沟通（音频）");
        HomeUi.course(a, MusicCatalogueActivity.class, "4", "1");
        HomeUi.loadMore(a, rv);
        TestServer.waitFor(() -> "全部加载完毕".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, HomeUi.count(rv));
    }

    @Test
    public void topicPageHasATabPerTypeWithItsCourses() {
        ZhuantiListActivity a = open(ZhuantiListActivity.class, extras(ZhuantiListActivity.class, "id", "1", "title", "急救专题"));
        View pager = a.findViewById(R.id.vip);
        // The pager adapter is set only after the topic's types arrive, so page and tab lookups
        // must wait for it.
        TestServer.waitFor(() -> ((ViewPager) pager).getAdapter() != null);
        assertEquals("院前急救", ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).getText().toString());
        View second = page(pager, 1).getView();
        HomeUi.rows(second.findViewById(R.id.recy_data), 2);
        HomeUi.layout(a);
        HomeUi.tap(second, "急救知识讲座（音频）");
        HomeUi.course(a, MusicCatalogueActivity.class, "7", "1");
    }

    @Test
    public void labelPagePreselectsTheTappedLabelAndListsItsCourses() {
        // Label 2 must open on the pager page at index 1 of 4, with that page's tab titled after
        // the label.
        FlagListActivity a = open(FlagListActivity.class, extras(FlagListActivity.class, "id", "2"));
        ViewPager pager = a.findViewById(R.id.vip);
        TestServer.waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("急救", ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).getText().toString());
        View list = page(pager, 1).getView();
        HomeUi.rows(list.findViewById(R.id.recy_data), 3);
        HomeUi.layout(a);
        HomeUi.tap(list, "外科急救实操");
        HomeUi.course(a, ClassMenuActivity.class, "6", "0");
    }

    @Test
    public void categoryPageHasTabsSubTabsAndTheirCourses() {
        // Category 2 opens on page 1. The selected tab's custom view is drawn in white, and the
        // no-data view stays hidden.
        ActSortActivity a = open(ActSortActivity.class, extras(ActSortActivity.class, "id", "2"));
        ViewPager pager = a.findViewById(R.id.vp);
        TestServer.waitFor(() -> pager.getAdapter() != null);
        assertEquals(1, pager.getCurrentItem());
        TextView tab = (TextView) ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).getCustomView();
        assertEquals("医院管理", tab.getText().toString());
        assertEquals(a.getResources().getColor(R.color.white), tab.getCurrentTextColor());
        assertEquals(View.GONE, a.findViewById(R.id.rl_no_data).getVisibility());
        // Each category page holds a second TabLayout and ViewPager of sub-categories; the course
        // list lives in the sub-page's fragment.
        View sort = page(pager, 1).getView();
        assertEquals("质量管理", ((TabLayout) sort.findViewById(R.id.tab)).getTabAt(1).getText().toString());
        View child = page(sort.findViewById(R.id.vip), 0).getView();
        HomeUi.rows(child.findViewById(R.id.recy_data), 2);
        HomeUi.layout(a);
        HomeUi.tap(child, "绩效管理入门");
        HomeUi.course(a, ClassMenuActivity.class, "8", "0");
    }

    @Test
    public void hospitalCoursesArePagedPerTypeAndOpenWithTheirFileType() {
        // Adds ten free courses of type 1 for hospital 1. The first tab pages them as 10, then 13
        // after load more, with the three already seeded for it.
        for (int i = 0; i < 10; i++) HomeUi.row("courses", "title", "院内课" + i, "filetype", "0", "is_free", "1", "type", "1", "hospital", "1");
        HospitalActivity a = hospital();
        ViewPager pager = a.findViewById(R.id.vp);
        TestServer.waitFor(() -> pager.getAdapter() != null);
        assertEquals("医院管理", ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).getText().toString());
        View first = page(pager, 0).getView(), second = page(pager, 1).getView();
        RecyclerView rv = first.findViewById(R.id.recy_data);
        HomeUi.rows(rv, 10);
        HomeUi.rows(second.findViewById(R.id.recy_data), 2);
        HomeUi.loadMore(a, rv);
        HomeUi.rows(rv, 13);
        HomeUi.layout(a);
        HomeUi.tap(first, "内科护理要点");
        HomeUi.course(a, ClassMenuActivity.class, "5", "0");
        HomeUi.tap(second, "护患沟通技巧（音频）");
        HomeUi.course(a, MusicCatalogueActivity.class, "10", "1");
    }

    @Test
    public void menuCourseListVipIntroAndSortDetailsWorkWhenStartedDirectly() {
        // Started directly with menu 2 rather than from a home tap, to show the screen needs only
        // the id and title extras.
        CourseActivity c = open(CourseActivity.class, extras(CourseActivity.class, "id", "2", "title", "护理必修"));
        HomeUi.rows(c.findViewById(R.id.recy_data), 3);
        HomeUi.tap(HomeUi.layout(c), "护患沟通技巧（音频）");
        HomeUi.course(c, MusicCatalogueActivity.class, "10", "1");

        // MainActivity fills the address from Login/getUrl at the start
        ConfigUrl.VIPH5 = System.getProperty("zhongou.base_url").replace("api/", "h5/vip");
        // The WebView must load exactly ConfigUrl.VIPH5, which is built from the base_url system
        // property by replacing its api/ segment.
        VipJieshaoActivity v = open(VipJieshaoActivity.class, extras(VipJieshaoActivity.class));
        assertEquals("vip介绍", ((TextView) v.findViewById(R.id.tv_bar_title)).getText().toString());
        assertEquals(ConfigUrl.VIPH5, shadowOf((WebView) v.findViewById(R.id.web_view)).getLastLoadedUrl());
        HomeUi.click(v.findViewById(R.id.img_finish));
        assertTrue(v.isFinishing());

        // SortDetailsActivity gets no extras; the check is that setup completes without throwing.
        open(SortDetailsActivity.class, extras(SortDetailsActivity.class));
    }
}
