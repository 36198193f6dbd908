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

/** Issue 8, jobs 1-8: the discover feeds, likes, follows, comments, delete, viewers, publishing. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    Store st;

    @Before
    public void setUp() {
        st = D.start();
    }

    @Test
    public void twoFeedsRefreshLoadMoreAndShowNoDataWhenEmpty() {
        MainActivity main = D.tab(R.id.rb_discover);
        RecyclerView rec = D.feed(main, 0), fol = D.feed(main, 1);
        TestServer.waitFor(() -> D.count(rec) == 3 && D.count(fol) == 1);
        assertEquals("我的第一条动态", D.text(D.row(rec, 0), R.id.tv_content));
        assertEquals("王主任", D.text(D.row(fol, 0), R.id.tv_user_name));

        for (int i = 0; i < 12; i++) st.insert("posts", JsonParser.parseString("{uid:'2',type:'1',urls:[],content:'帖子" + i + "'}").getAsJsonObject());
        D.pull(rec);
        TestServer.waitFor(() -> D.count(rec) == 10);
        assertEquals("帖子11", D.text(D.row(rec, 0), R.id.tv_content));
        D.loadMore(rec);
        TestServer.waitFor(() -> D.count(rec) == 15);

        st.where("follows", "uid", "1").forEach(f -> st.remove("follows", f));
        D.pull(fol);
        TestServer.waitFor(() -> D.count(fol) == 0);
        assertEquals(View.VISIBLE, D.page(main, 1).findViewById(R.id.rl_no_data).getVisibility());
    }

    @Test
    public void likeUnlikeAndFollowUnfollowChangeTheFollowedFeed() {
        MainActivity main = D.tab(R.id.rb_discover);
        RecyclerView rec = D.feed(main, 0), fol = D.feed(main, 1);
        TestServer.waitFor(() -> D.count(rec) == 3 && D.count(fol) == 1);
        View row = D.row(rec, 2);   // post 1 of 李护士
        D.click(row.findViewById(R.id.ch_shoucang));
        D.waitToast("点赞成功");
        assertEquals(1, st.where("likes", "fid", "1").size());
        D.click(row.findViewById(R.id.ch_shoucang));
        D.waitToast("已取消点赞");
        assertEquals(0, st.where("likes", "fid", "1").size());

        D.click(row.findViewById(R.id.ch_guanzhu));
        D.waitToast("关注成功");
        D.pull(fol);
        TestServer.waitFor(() -> D.count(fol) == 2);
        D.click(row.findViewById(R.id.ch_guanzhu));
        D.waitToast("已取消关注");
        D.pull(fol);
        TestServer.waitFor(() -> D.count(fol) == 1);
    }

    @Test
    public void commentOnAPostAndReplyToAComment() {
        MainActivity main = D.tab(R.id.rb_discover);
        RecyclerView rec = D.feed(main, 0);
        TestServer.waitFor(() -> D.count(rec) == 3);
        View row = D.row(rec, 2);
        D.click(row.findViewById(R.id.tv_reply));
        D.send("学习了");
        TestServer.waitFor(() -> st.where("comments", "fid", "1").size() == 2);
        RecyclerView replies = row.findViewById(R.id.recy_reply);
        assertEquals("张医生：学习了", D.text(D.row(replies, 1), R.id.tv_content));

        D.click(D.row(replies, 0).findViewById(R.id.tv_content));   // 王主任's comment
        D.send("谢谢");
        TestServer.waitFor(() -> st.where("comments", "fid", "1").size() == 3);
        assertEquals("3", Store.str(st.where("comments", "fid", "1").get(2), "rep_uid"));
        D.pull(rec);
        TestServer.waitFor(() -> D.count(D.row(rec, 2).findViewById(R.id.recy_reply)) == 3);
        assertEquals("张医生   回复   王主任：谢谢", D.text(D.row(D.row(rec, 2).findViewById(R.id.recy_reply), 2), R.id.tv_content));
    }

    @Test
    public void deleteOwnPostAfterTheConfirmPopup() {
        MainActivity main = D.tab(R.id.rb_discover);
        RecyclerView rec = D.feed(main, 0);
        TestServer.waitFor(() -> D.count(rec) == 3);
        assertEquals(View.GONE, D.row(rec, 2).findViewById(R.id.tv_del).getVisibility());
        D.click(D.row(rec, 0).findViewById(R.id.tv_del));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("将要删除这条发现吗？", D.text(pop.getContentView(), R.id.tv_title));
        D.click(pop.getContentView().findViewById(R.id.tv_confirm));
        D.waitToast("删除成功，刷新试试");
        assertEquals(2, D.count(rec));
        assertNull(st.find("posts", "id", "3"));
    }

    @Test
    public void imagesOpenFullScreenAndAVideoPlays() {
        MainActivity main = D.tab(R.id.rb_discover);
        RecyclerView rec = D.feed(main, 0);
        TestServer.waitFor(() -> D.count(rec) == 3);
        D.click(D.row(D.row(rec, 2).findViewById(R.id.recy_img), 1).findViewById(R.id.img));
        Intent show = D.next(main);
        assertEquals(DiscoverImageShowActivity.class.getName(), show.getComponent().getClassName());
        assertTrue(show.getStringArrayListExtra("urls").get(1).endsWith("/img/post1b.png"));
        Activity a = Robolectric.buildActivity(DiscoverImageShowActivity.class, show).setup().get();
        assertEquals("2/2", D.text(a.getWindow().getDecorView(), R.id.tv_position));

        D.click(D.row(rec, 1).findViewById(R.id.rl_video));
        Intent video = D.next(main);
        assertTrue(video.getStringExtra("urls").endsWith("/files/post2.mp4"));
        Activity v = Robolectric.buildActivity(VideoContentActivity.class, video).setup().get();
        assertEquals("王主任", D.text(v.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals("急救演练视频分享", D.text(v.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void publishMenuAsksPermissionsAndOpensBothPublishScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = D.tab(R.id.rb_discover);
        int[] buttons = {R.id.tv_btn_send_img, R.id.tv_btn_send_video};
        Class<?>[] screens = {SendDisImgActivity.class, SendDisVideoActivity.class};
        for (int n = 0; n < 2; n++) {
            D.click(main.findViewById(R.id.img_bar_img));
            D.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(buttons[n]));
            assertEquals(screens[n].getName(), D.next(main).getComponent().getClassName());
        }
    }

    /** Picks n images (files of the test) in SendDisImgActivity through the add tile and the album. */
    static void pick(SendDisImgActivity a, int n) throws Exception {
        GridView grid = a.findViewById(R.id.img_content);
        D.click(grid.getAdapter().getView(grid.getCount() - 1, null, grid).findViewById(R.id.img));
        D.click(D.dialog().findViewById(R.id.btn_get_album_pic));
        Intent picker = D.next(a);
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ImageItem item = new ImageItem();
            File f = File.createTempFile("pic" + i + "_", ".png");
            Files.write(f.toPath(), ("image " + i).getBytes());
            item.path = f.getPath();
            items.add(item);
        }
        shadowOf(a).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
    }

    @Test
    public void publishAnImagePostWithTagsUploadsEveryImageAndItShowsInTheFeed() throws Exception {
        SendDisImgActivity a = Robolectric.buildActivity(SendDisImgActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_content)).setText("静脉穿刺练习");
        assertEquals("6/500", D.text(a.getWindow().getDecorView(), R.id.tv_text_size));
        pick(a, 6);
        assertEquals(6, ((GridView) a.findViewById(R.id.img_content)).getCount());

        D.click(a.findViewById(R.id.img_btn_addFlag));
        Intent tags = D.next(a);
        FlagSelectActivity f = Robolectric.buildActivity(FlagSelectActivity.class, tags).setup().get();
        RecyclerView all = f.findViewById(R.id.grid_flag);
        TestServer.waitFor(() -> D.count(all) >= 4);
        for (int i = 0; i < 4; i++) D.click(D.row(all, i).findViewById(R.id.checkbox));
        assertEquals("最多选择3个标签哦！！！", ShadowToast.getTextOfLatestToast());
        D.click(f.findViewById(R.id.img_bar_img));
        shadowOf(a).receiveResult(tags, 31, shadowOf(f).getResultIntent());
        assertEquals(View.VISIBLE, a.findViewById(R.id.recy_flag).getVisibility());

        D.click(a.findViewById(R.id.img_bar_img));
        D.waitToast("发布成功，刷新试试");
        assertTrue(a.isFinishing());
        JsonObject p = st.find("posts", "id", "4");
        assertEquals("静脉穿刺练习", Store.str(p, "content"));
        assertEquals("1,2,3", Store.str(p, "tags"));
        assertEquals(6, p.getAsJsonArray("urls").size());
        String last = p.getAsJsonArray("urls").get(5).getAsString();
        assertEquals("image 5", new String(new java.net.URL(last).openStream().readAllBytes()));

        RecyclerView rec = D.feed(D.tab(R.id.rb_discover), 0);
        TestServer.waitFor(() -> D.count(rec) == 4);
        assertEquals("静脉穿刺练习", D.text(D.row(rec, 0), R.id.tv_content));
    }

    @Test
    public void publishAVideoPostWithItsCover() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), "video bytes".getBytes());
        DataSource ds = DataSource.toDataSource(clip.getPath());
        ShadowMediaMetadataRetriever.addFrame(ds, 0, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");

        SendDisVideoActivity a = Robolectric.buildActivity(SendDisVideoActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_content)).setText("急救视频");
        D.click(a.findViewById(R.id.img_video_add));
        D.click(D.dialog().findViewById(R.id.btn_get_album_pic));
        Intent pick = D.next(a);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_1).getVisibility());
        assertEquals("00:15", D.text(a.getWindow().getDecorView(), R.id.tv_show_time));

        D.click(a.findViewById(R.id.img_bar_img));
        D.waitToast("发布成功，刷新试试");
        JsonObject p = st.find("posts", "id", "4");
        assertEquals("2", Store.str(p, "type"));
        assertTrue(p.getAsJsonArray("urls").get(0).getAsString().endsWith(clip.getName()));
        assertTrue(Store.str(p, "firstimg").endsWith(".jpg"));

        RecyclerView rec = D.feed(D.tab(R.id.rb_discover), 0);
        TestServer.waitFor(() -> D.count(rec) == 4);
        assertEquals(View.VISIBLE, D.row(rec, 0).findViewById(R.id.rl_video).getVisibility());
    }
}
