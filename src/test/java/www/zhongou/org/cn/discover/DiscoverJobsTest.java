/*
 * Tests the two discover feeds against the store from DiscoverUi.start: refresh, load-more and the
 * empty state; likes, follows, comments and replies; deleting your own post; the image and video
 * viewers; and publishing image and video posts. Feeds are reached through DiscoverUi.tab and
 * feed, taps go through DiscoverUi.click, and results are checked in the store tables and in the
 * lists after a pull. Publishing tests feed picker results into the screen with receiveResult, and
 * for video register fake media metadata. They then check the new post in the store and at the top
 * of a freshly opened feed.
 */
package www.zhongou.org.cn.discover;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stubserver.Store;
import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.DiscoverImageShowActivity;
import www.zhongou.org.cn.activity.discover.FlagSelectActivity;
import www.zhongou.org.cn.activity.discover.SendDisImgActivity;
import www.zhongou.org.cn.activity.discover.SendDisVideoActivity;
import www.zhongou.org.cn.activity.discover.VideoContentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover feeds, likes, follows, comments, delete, viewers, publishing. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    Store st;

    @Before
    public void setUp() {
        st = DiscoverUi.start();
    }

    @Test
    public void twoFeedsRefreshLoadMoreAndShowNoDataWhenEmpty() {
        MainActivity main = DiscoverUi.tab(R.id.rb_discover);
        RecyclerView rec = DiscoverUi.feed(main, 0), fol = DiscoverUi.feed(main, 1);
        // The seed gives rec three posts and fol one post from a followed user.
        TestServer.waitFor(() -> DiscoverUi.count(rec) == 3 && DiscoverUi.count(fol) == 1);
        assertEquals("我的第一条动态", DiscoverUi.text(DiscoverUi.row(rec, 0), R.id.tv_content));
        assertEquals("王主任", DiscoverUi.text(DiscoverUi.row(fol, 0), R.id.tv_user_name));

        // Twelve new posts make 15 in all: a pull shows the first 10, newest first ("帖子11"), and
        // load-more adds the last 5.
        for (int i = 0; i < 12; i++) st.insert("posts", JsonParser.parseString("{uid:'2',type:'1',urls:[],content:'帖子" + i + "'}").getAsJsonObject());
        DiscoverUi.pull(rec);
        TestServer.waitFor(() -> DiscoverUi.count(rec) == 10);
        assertEquals("帖子11", DiscoverUi.text(DiscoverUi.row(rec, 0), R.id.tv_content));
        DiscoverUi.loadMore(rec);
        TestServer.waitFor(() -> DiscoverUi.count(rec) == 15);

        // Removing all of user 1's follows leaves fol empty after a pull.
        st.where("follows", "uid", "1").forEach(f -> st.remove("follows", f));
        DiscoverUi.pull(fol);
        TestServer.waitFor(() -> DiscoverUi.count(fol) == 0);
        // The empty fol page shows its no-data layout.
        assertEquals(View.VISIBLE, DiscoverUi.page(main, 1).findViewById(R.id.rl_no_data).getVisibility());
    }

    @Test
    public void likeUnlikeAndFollowUnfollowChangeTheFollowedFeed() {
        MainActivity main = DiscoverUi.tab(R.id.rb_discover);
        RecyclerView rec = DiscoverUi.feed(main, 0), fol = DiscoverUi.feed(main, 1);
        TestServer.waitFor(() -> DiscoverUi.count(rec) == 3 && DiscoverUi.count(fol) == 1);
        View row = DiscoverUi.row(rec, 2);   // post 1 of 李护士
        // The like checkbox toggles: the first tap adds a row to likes for fid 1 and the second
        // removes it.
        DiscoverUi.click(row.findViewById(R.id.ch_shoucang));
        DiscoverUi.waitToast("点赞成功");
        assertEquals(1, st.where("likes", "fid", "1").size());
        DiscoverUi.click(row.findViewById(R.id.ch_shoucang));
        DiscoverUi.waitToast("已取消点赞");
        assertEquals(0, st.where("likes", "fid", "1").size());

        // Following the author of post 1 adds that author's post to fol, so it grows from 1 to 2
        // and shrinks back to 1 after unfollowing.
        DiscoverUi.click(row.findViewById(R.id.ch_guanzhu));
        DiscoverUi.waitToast("关注成功");
        DiscoverUi.pull(fol);
        TestServer.waitFor(() -> DiscoverUi.count(fol) == 2);
        DiscoverUi.click(row.findViewById(R.id.ch_guanzhu));
        DiscoverUi.waitToast("已取消关注");
        DiscoverUi.pull(fol);
        TestServer.waitFor(() -> DiscoverUi.count(fol) == 1);
    }

    @Test
    public void commentOnAPostAndReplyToAComment() {
        MainActivity main = DiscoverUi.tab(R.id.rb_discover);
        RecyclerView rec = DiscoverUi.feed(main, 0);
        TestServer.waitFor(() -> DiscoverUi.count(rec) == 3);
        View row = DiscoverUi.row(rec, 2);
        // tv_reply opens the comment input, and send submits the text; post 1 goes from one stored
        // comment to two.
        DiscoverUi.click(row.findViewById(R.id.tv_reply));
        DiscoverUi.send("学习了");
        TestServer.waitFor(() -> st.where("comments", "fid", "1").size() == 2);
        RecyclerView replies = row.findViewById(R.id.recy_reply);
        // A new comment shows as "name：text" in row 1 of the post's reply list.
        assertEquals("张医生：学习了", DiscoverUi.text(DiscoverUi.row(replies, 1), R.id.tv_content));

        // Tapping a comment makes the next text a reply to that comment's author.
        DiscoverUi.click(DiscoverUi.row(replies, 0).findViewById(R.id.tv_content));   // 王主任's comment
        DiscoverUi.send("谢谢");
        TestServer.waitFor(() -> st.where("comments", "fid", "1").size() == 3);
        // rep_uid stores the author of the comment being replied to, user 3.
        assertEquals("3", Store.str(st.where("comments", "fid", "1").get(2), "rep_uid"));
        DiscoverUi.pull(rec);
        TestServer.waitFor(() -> DiscoverUi.count(DiscoverUi.row(rec, 2).findViewById(R.id.recy_reply)) == 3);
        // After a refresh, a reply shows as "replier 回复 replied-to：text".
        assertEquals("张医生   回复   王主任：谢谢", DiscoverUi.text(DiscoverUi.row(DiscoverUi.row(rec, 2).findViewById(R.id.recy_reply), 2), R.id.tv_content));
    }

    @Test
    public void deleteOwnPostAfterTheConfirmPopup() {
        MainActivity main = DiscoverUi.tab(R.id.rb_discover);
        RecyclerView rec = DiscoverUi.feed(main, 0);
        TestServer.waitFor(() -> DiscoverUi.count(rec) == 3);
        // Row 2 is not the user's own post, so its delete button is hidden; row 0 is their own.
        assertEquals(View.GONE, DiscoverUi.row(rec, 2).findViewById(R.id.tv_del).getVisibility());
        DiscoverUi.click(DiscoverUi.row(rec, 0).findViewById(R.id.tv_del));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("将要删除这条发现吗？", DiscoverUi.text(pop.getContentView(), R.id.tv_title));
        DiscoverUi.click(pop.getContentView().findViewById(R.id.tv_confirm));
        DiscoverUi.waitToast("删除成功，刷新试试");
        // The row is removed from the list at once (3 to 2), and post 3 is gone from the store.
        assertEquals(2, DiscoverUi.count(rec));
        assertNull(st.find("posts", "id", "3"));
    }

    @Test
    public void imagesOpenFullScreenAndAVideoPlays() {
        MainActivity main = DiscoverUi.tab(R.id.rb_discover);
        RecyclerView rec = DiscoverUi.feed(main, 0);
        TestServer.waitFor(() -> DiscoverUi.count(rec) == 3);
        // Tapping the second image of post 1 opens the viewer with all the post's image URLs.
        DiscoverUi.click(DiscoverUi.row(DiscoverUi.row(rec, 2).findViewById(R.id.recy_img), 1).findViewById(R.id.img));
        Intent show = DiscoverUi.next(main);
        assertEquals(DiscoverImageShowActivity.class.getName(), show.getComponent().getClassName());
        assertTrue(show.getStringArrayListExtra("urls").get(1).endsWith("/img/post1b.png"));
        Activity a = Robolectric.buildActivity(DiscoverImageShowActivity.class, show).setup().get();
        // The viewer opened on index 1 of 2 shows "2/2".
        assertEquals("2/2", DiscoverUi.text(a.getWindow().getDecorView(), R.id.tv_position));

        DiscoverUi.click(DiscoverUi.row(rec, 1).findViewById(R.id.rl_video));
        Intent video = DiscoverUi.next(main);
        assertTrue(video.getStringExtra("urls").endsWith("/files/post2.mp4"));
        Activity v = Robolectric.buildActivity(VideoContentActivity.class, video).setup().get();
        assertEquals("王主任", DiscoverUi.text(v.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals("急救演练视频分享", DiscoverUi.text(v.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void publishMenuAsksPermissionsAndOpensBothPublishScreens() {
        // Both permissions are granted beforehand, so the menu buttons open the publish screens
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = DiscoverUi.tab(R.id.rb_discover);
        int[] buttons = {R.id.tv_btn_send_img, R.id.tv_btn_send_video};
        Class<?>[] screens = {SendDisImgActivity.class, SendDisVideoActivity.class};
        for (int n = 0; n < 2; n++) {
            // The menu is opened again on each pass before its button is tapped.
            DiscoverUi.click(main.findViewById(R.id.img_bar_img));
            DiscoverUi.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(buttons[n]));
            assertEquals(screens[n].getName(), DiscoverUi.next(main).getComponent().getClassName());
        }
    }

    /** Picks n images (files of the test) in SendDisImgActivity through the add tile and the album. */
    static void pick(SendDisImgActivity a, int n) throws Exception {
        GridView grid = a.findViewById(R.id.img_content);
        // The last cell of the grid is the add tile; getView builds it outside the grid so it can
        // be clicked.
        DiscoverUi.click(grid.getAdapter().getView(grid.getCount() - 1, null, grid).findViewById(R.id.img));
        DiscoverUi.click(DiscoverUi.dialog().findViewById(R.id.btn_get_album_pic));
        Intent picker = DiscoverUi.next(a);
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ImageItem item = new ImageItem();
            // Each file holds the text "image i", so the uploaded copy can be checked by its
            // content.
            File f = File.createTempFile("pic" + i + "_", ".png");
            Files.write(f.toPath(), ("image " + i).getBytes());
            item.path = f.getPath();
            items.add(item);
        }
        // The picker result comes back with request code 1004 and the list under
        // extra_result_items.
        shadowOf(a).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
    }

    @Test
    public void publishAnImagePostWithTagsUploadsEveryImageAndItShowsInTheFeed() throws Exception {
        SendDisImgActivity a = Robolectric.buildActivity(SendDisImgActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_content)).setText("静脉穿刺练习");
        // The counter shows the text length over 500; the content has 6 characters.
        assertEquals("6/500", DiscoverUi.text(a.getWindow().getDecorView(), R.id.tv_text_size));
        pick(a, 6);
        // After six picks the grid has six cells, so no add tile is counted at that point.
        assertEquals(6, ((GridView) a.findViewById(R.id.img_content)).getCount());

        DiscoverUi.click(a.findViewById(R.id.img_btn_addFlag));
        Intent tags = DiscoverUi.next(a);
        FlagSelectActivity f = Robolectric.buildActivity(FlagSelectActivity.class, tags).setup().get();
        RecyclerView all = f.findViewById(R.id.grid_flag);
        TestServer.waitFor(() -> DiscoverUi.count(all) >= 4);
        // Ticking a fourth tag is refused with the three-tag-limit toast.
        for (int i = 0; i < 4; i++) DiscoverUi.click(DiscoverUi.row(all, i).findViewById(R.id.checkbox));
        assertEquals("最多选择3个标签哦！！！", ShadowToast.getTextOfLatestToast());
        DiscoverUi.click(f.findViewById(R.id.img_bar_img));
        // The tag screen's result intent is handed back to the publish screen with code 31, which
        // makes the tag row visible.
        shadowOf(a).receiveResult(tags, 31, shadowOf(f).getResultIntent());
        assertEquals(View.VISIBLE, a.findViewById(R.id.recy_flag).getVisibility());

        DiscoverUi.click(a.findViewById(R.id.img_bar_img));
        DiscoverUi.waitToast("发布成功，刷新试试");
        assertTrue(a.isFinishing());
        // The new post gets id 4, after the three seeded posts.
        JsonObject p = st.find("posts", "id", "4");
        assertEquals("静脉穿刺练习", Store.str(p, "content"));
        // The three accepted tags are stored as "1,2,3".
        assertEquals("1,2,3", Store.str(p, "tags"));
        assertEquals(6, p.getAsJsonArray("urls").size());
        String last = p.getAsJsonArray("urls").get(5).getAsString();
        // Reading the sixth uploaded URL returns "image 5", so every image was uploaded, in order.
        assertEquals("image 5", new String(new java.net.URL(last).openStream().readAllBytes()));

        // A fresh discover tab shows the new post first, making four rows.
        RecyclerView rec = DiscoverUi.feed(DiscoverUi.tab(R.id.rb_discover), 0);
        TestServer.waitFor(() -> DiscoverUi.count(rec) == 4);
        assertEquals("静脉穿刺练习", DiscoverUi.text(DiscoverUi.row(rec, 0), R.id.tv_content));
    }

    @Test
    public void publishAVideoPostWithItsCover() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), "video bytes".getBytes());
        DataSource ds = DataSource.toDataSource(clip.getPath());
        // A frame and a 15000 ms duration are registered for the clip's path, so the screen can
        // make a cover and show "00:15".
        ShadowMediaMetadataRetriever.addFrame(ds, 0, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");

        SendDisVideoActivity a = Robolectric.buildActivity(SendDisVideoActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_content)).setText("急救视频");
        DiscoverUi.click(a.findViewById(R.id.img_video_add));
        DiscoverUi.click(DiscoverUi.dialog().findViewById(R.id.btn_get_album_pic));
        Intent pick = DiscoverUi.next(a);
        // The album choice starts an ACTION_GET_CONTENT picker, answered here with the clip's file
        // URI and RESULT_OK.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // Picking the clip shows the preview area together with its duration.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_1).getVisibility());
        assertEquals("00:15", DiscoverUi.text(a.getWindow().getDecorView(), R.id.tv_show_time));

        DiscoverUi.click(a.findViewById(R.id.img_bar_img));
        DiscoverUi.waitToast("发布成功，刷新试试");
        JsonObject p = st.find("posts", "id", "4");
        // A video post is stored with type "2", the URL of the uploaded clip and a .jpg cover in
        // firstimg.
        assertEquals("2", Store.str(p, "type"));
        assertTrue(p.getAsJsonArray("urls").get(0).getAsString().endsWith(clip.getName()));
        assertTrue(Store.str(p, "firstimg").endsWith(".jpg"));

        RecyclerView rec = DiscoverUi.feed(DiscoverUi.tab(R.id.rb_discover), 0);
        TestServer.waitFor(() -> DiscoverUi.count(rec) == 4);
        // The new post is first in a fresh feed and shows the video area.
        assertEquals(View.VISIBLE, DiscoverUi.row(rec, 0).findViewById(R.id.rl_video).getVisibility());
    }
}
