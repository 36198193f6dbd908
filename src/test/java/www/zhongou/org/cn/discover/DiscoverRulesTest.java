/*
 * Drives the discover screens under Robolectric against the stub server, whose store
 * DiscoverUi.start resets to its seed before each test, then checks both what the screens show and
 * what the store holds afterwards. Each test taps views through DiscoverUi, which idles the main
 * looper, and waits on toasts or row counts with TestServer.waitFor because replies arrive
 * asynchronously. The seed holds three posts, so every new post a test makes gets id "4". The
 * server is switched offline and back online around single actions to make exactly one request
 * fail.
 */
package www.zhongou.org.cn.discover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import stubserver.Store;
import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.discover.FlagSelectActivity;
import www.zhongou.org.cn.activity.discover.SendDisImgActivity;
import www.zhongou.org.cn.activity.discover.SendDisVideoActivity;
import www.zhongou.org.cn.fragment.discover.DiscoverFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the discover screens rest on (own-post delete, failed like, tag limit, upload chain). */
@RunWith(RobolectricTestRunner.class)
public class DiscoverRulesTest {

    /**
     * The running server's store, read and edited directly to change what the next request will
     * find.
     */
    Store st;

    @Before
    public void setUp() {
        // Runs before each test so every test starts from the seed; the returned store is the one
        // the server reads.
        st = DiscoverUi.start();
    }

    @Test
    public void onlyTheAuthorDeletesAndAFailedLikeRevertsTheCheckbox() throws Exception {
        MainActivity main = DiscoverUi.tab(R.id.rb_discover);
        RecyclerView rec = DiscoverUi.feed(main, 0);
        // The seed gives the feed three posts; waiting for them ensures rows exist before they are
        // indexed.
        TestServer.waitFor(() -> DiscoverUi.count(rec) == 3);
        // the server refuses another user's post even when asked
        ((DiscoverFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vip)).getAdapter()).getItem(0)).delDiscover(2);
        DiscoverUi.waitToast("删除失败:只能删除自己的发现");
        assertNotNull(st.find("posts", "id", "1"));

        // Row 1 holds post 2, which the seed marks as liked by user 1; row 2 holds post 1.
        CheckBox liked = DiscoverUi.row(rec, 1).findViewById(R.id.ch_shoucang), like = DiscoverUi.row(rec, 2).findViewById(R.id.ch_shoucang);
        assertTrue(liked.isChecked());   // seeded like of post 2, since taken back elsewhere
        // Deleting the like from the store makes the unlike request target a like that no longer
        // exists.
        st.remove("likes", st.find("likes", "fid", "2"));
        DiscoverUi.click(liked);
        DiscoverUi.waitToast("还没有点赞");
        // The refused unlike must leave the box checked rather than flipping it.
        assertTrue(liked.isChecked());
        // With post 1 gone the like request fails, and the box must return to unchecked.
        st.remove("posts", st.find("posts", "id", "1"));
        DiscoverUi.click(like);
        DiscoverUi.waitToast("发现不存在");
        assertFalse(like.isChecked());
    }

    @Test
    public void atMostThreeTagsAndAChosenTagIsRemovedByATap() {
        FlagSelectActivity f = Robolectric.buildActivity(FlagSelectActivity.class).setup().get();
        RecyclerView all = f.findViewById(R.id.grid_flag), chosen = f.findViewById(R.id.grid_select);
        // The tag list loads from the server; at least four tags are needed so a fourth can be
        // chosen after one is dropped.
        TestServer.waitFor(() -> DiscoverUi.count(all) >= 4);
        for (int i = 0; i < 3; i++) DiscoverUi.click(DiscoverUi.row(all, i).findViewById(R.id.checkbox));
        assertEquals(3, DiscoverUi.count(chosen));
        // Tapping a chosen tag's checkbox removes it, and the rest shift up: the second pick now
        // sits at position 0.
        DiscoverUi.click(DiscoverUi.row(chosen, 0).findViewById(R.id.checkbox));
        assertEquals(2, DiscoverUi.count(chosen));
        assertEquals("#管理", DiscoverUi.text(DiscoverUi.row(chosen, 0), R.id.checkbox));
        // With two chosen, a fourth tag can be added, bringing the count back to three.
        DiscoverUi.click(DiscoverUi.row(all, 3).findViewById(R.id.checkbox));
        assertEquals(3, DiscoverUi.count(chosen));
    }

    @Test
    public void fiveImagesKeepTheAddTileAndAllFiveArePosted() throws Exception {
        SendDisImgActivity a = Robolectric.buildActivity(SendDisImgActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.img_content);
        // pick is a DiscoverJobsTest helper that feeds that many images to the activity.
        DiscoverJobsTest.pick(a, 5);
        // Five images plus the add tile give six grid cells; cell 5 is the add tile, which has no
        // delete button.
        assertEquals(6, grid.getCount());
        assertEquals(View.GONE, grid.getAdapter().getView(5, null, grid).findViewById(R.id.img_btn_cha).getVisibility());
        // Picking one more image leaves the grid at six cells.
        DiscoverJobsTest.pick(a, 1);
        assertEquals(6, grid.getCount());
        DiscoverUi.click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_btn_cha));
        assertEquals(6, grid.getCount());   // 5 images and the add tile again

        // The send button uploads the images and then creates the post; the success toast appears
        // only once that whole chain has finished.
        DiscoverUi.click(a.findViewById(R.id.img_bar_img));
        DiscoverUi.waitToast("发布成功，刷新试试");
        // With three seeded posts this is the fourth; it must list all five uploaded urls and
        // carry type "1".
        JsonObject p = st.find("posts", "id", "4");
        assertEquals(5, p.getAsJsonArray("urls").size());
        assertEquals("1", Store.str(p, "type"));
    }

    @Test
    public void anEmptyPostIsRefusedAndTextAloneIsPosted() {
        SendDisImgActivity a = Robolectric.buildActivity(SendDisImgActivity.class).setup().get();
        // With neither text nor images the send is refused and the screen stays open.
        DiscoverUi.click(a.findViewById(R.id.img_bar_img));
        DiscoverUi.waitToast("请输入内容");
        assertFalse(a.isFinishing());
        ((android.widget.EditText) a.findViewById(R.id.edit_content)).setText("只有文字");
        DiscoverUi.click(a.findViewById(R.id.img_bar_img));
        DiscoverUi.waitToast("发布成功，刷新试试");
        // A text-only post is stored with an empty urls array rather than being refused.
        assertEquals(0, st.find("posts", "id", "4").getAsJsonArray("urls").size());
    }

    @Test
    public void aFailedFeedRequestStopsItsSpinnersAndAsksForTheSamePageAgainAndAReturnReloadsThePage() {
        // Twelve extra posts on top of the three seeded give fifteen: a first page of ten and a
        // second of five.
        for (int i = 0; i < 12; i++) st.insert("posts", JsonParser.parseString("{uid:'2',type:'1',urls:[],content:'帖子" + i + "'}").getAsJsonObject());
        // Going offline before the tab opens makes the very first feed request fail.
        TestServer.offline();
        MainActivity main = DiscoverUi.tab(R.id.rb_discover);
        DiscoverUi.waitToast("网络异常");
        // The failure must stop the refresh spinner rather than leave it turning.
        assertFalse(((SwipeRefreshLayout) DiscoverUi.page(main, 0).findViewById(R.id.refresh_layout)).isRefreshing());
        TestServer.online();
        RecyclerView rec = DiscoverUi.page(main, 0).findViewById(R.id.recy_data);
        DiscoverUi.pull(rec);
        TestServer.waitFor(() -> DiscoverUi.count(rec) == 10);

        // Clears the last toast so waitToast cannot match the earlier identical one.
        ShadowToast.reset();
        TestServer.offline();
        DiscoverUi.loadMore(rec);
        DiscoverUi.waitToast("网络异常");
        TestServer.online();
        // The retry must ask for page 2 again; had the failed attempt advanced the page, the count
        // could not reach fifteen.
        DiscoverUi.loadMore(rec);
        TestServer.waitFor(() -> DiscoverUi.count(rec) == 15);
        // Newest first, positions 0 to 11 hold 帖子11 down to 帖子0, so position 10, the first row of
        // page 2, is 帖子1.
        assertEquals("帖子1", DiscoverUi.text(DiscoverUi.row(rec, 10), R.id.tv_content));

        ShadowToast.reset();
        TestServer.offline();
        // A refresh that fails after earlier successful loads.
        DiscoverUi.pull(rec);
        DiscoverUi.waitToast("网络异常");
        TestServer.online();
        st.insert("posts", JsonParser.parseString("{uid:'2',type:'1',urls:[],content:'新帖'}").getAsJsonObject());
        DiscoverUi.pull(rec);
        // The next refresh restarts at page 1 with the newly inserted post on top.
        TestServer.waitFor(() -> "新帖".equals(DiscoverUi.text(DiscoverUi.row(rec, 0), R.id.tv_content)));
        DiscoverUi.loadMore(rec);
        // Sixteen posts now exist, so a load-more after that refresh must bring in the remaining
        // six, which only works if the refresh reset paging to page 1.
        TestServer.waitFor(() -> DiscoverUi.count(rec) == 16);

        ViewPager vip = main.findViewById(R.id.vip);
        // Leaving for the followed feed and coming back reloads the first page.
        vip.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        vip.setCurrentItem(0);
        // The reload replaces the sixteen rows with a fresh first page of ten.
        TestServer.waitFor(() -> DiscoverUi.count(rec) == 10);
    }

    @Test
    public void anUploadFailingMidwayStartsAgainWithoutTheEarlierUrls() throws Exception {
        SendDisImgActivity a = Robolectric.buildActivity(SendDisImgActivity.class).setup().get();
        DiscoverJobsTest.pick(a, 2);
        // performClick without idling lets the first upload start before the network goes down, so
        // the failure lands on the second image.
        a.findViewById(R.id.img_bar_img).performClick();   // the first image goes up; the second finds no network
        TestServer.offline();
        DiscoverUi.waitToast("网络异常");
        TestServer.online();
        DiscoverUi.click(a.findViewById(R.id.img_bar_img));
        DiscoverUi.waitToast("发布成功，刷新试试");
        // The retry uploads both images afresh: the post holds two urls, not three with the first
        // image's url kept from the failed attempt.
        assertEquals(2, st.find("posts", "id", "4").getAsJsonArray("urls").size());
    }

    /** Taps the video tile and the album button; returns the picker's intent. */
    private static Intent pickVideo(SendDisVideoActivity a) {
        DiscoverUi.click(a.findViewById(R.id.img_video_add));
        DiscoverUi.click(DiscoverUi.dialog().findViewById(R.id.btn_get_album_pic));
        // Returns the intent the album button started, so receiveResult can answer that exact
        // request.
        return DiscoverUi.next(a);
    }

    @Test
    public void aMissingVideoIsToldAndAVideoWhoseCoverCannotBeWrittenIsPostedWithoutOneAndOpensInAViewer() throws Exception {
        SendDisVideoActivity a = Robolectric.buildActivity(SendDisVideoActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_content)).setText("急救视频");
        // The shadow retriever throws for this path, as a device's retriever would for a file that
        // is not there.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/nowhere/clip.mp4"), new IllegalArgumentException());   // as a device
        shadowOf(a).receiveResult(pickVideo(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/nowhere/clip.mp4"))));
        // A failed read is reported by toast at once, during receiveResult.
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        // Clears the slot so the next pick starts from an empty tile.
        DiscoverUi.click(a.findViewById(R.id.img_btn_cha));

        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), "video bytes".getBytes());
        DataSource ds = DataSource.toDataSource(clip.getPath());
        // One 40 by 30 frame at time 0 and a duration of 15000 ms make the temp file readable as a
        // video with a cover frame.
        ShadowMediaMetadataRetriever.addFrame(ds, 0, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        shadowOf(a).receiveResult(pickVideo(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // Cleared again so the third pick goes through the same path with the cover folder gone.
        DiscoverUi.click(a.findViewById(R.id.img_btn_cha));
        File covers = new File(Environment.getExternalStorageDirectory(), "cmmcc");
        for (File f : covers.listFiles()) f.delete();
        // Replacing the folder with a plain file of the same name means no cover image can be
        // written there.
        assertTrue(covers.delete() && covers.createNewFile());   // no folder for covers any more
        shadowOf(a).receiveResult(pickVideo(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // With a video chosen, tapping the tile starts a viewer for the clip's own uri instead of
        // the picker.
        DiscoverUi.click(a.findViewById(R.id.img_video_add));
        assertEquals(Uri.fromFile(clip), DiscoverUi.next(a).getData());

        DiscoverUi.click(a.findViewById(R.id.img_bar_img));
        DiscoverUi.waitToast("发布成功，刷新试试");
        JsonObject p = st.find("posts", "id", "4");
        assertTrue(p.getAsJsonArray("urls").get(0).getAsString().endsWith(clip.getName()));
        // The post keeps the video url but an empty cover field, since no cover file could be
        // written.
        assertEquals("", Store.str(p, "firstimg"));
    }
}
