package www.zhongou.org.cn.course;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import stubserver.Store;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.activity.PaymentActivity;
import www.zhongou.org.cn.activity.home.music.MusicActivity;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.music.MusicClassActivity;
import www.zhongou.org.cn.utils.MediaPlayerUtils;
import www.zhongou.org.cn.utils.MusicBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 7, jobs 1-3: the audio course list, the catalogue, the player. */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {

    Store st;

    @Before
    public void setUp() throws Exception {
        st = C.start();
        // one player per app process: a new one for each test's app
        java.lang.reflect.Field f = MediaPlayerUtils.class.getDeclaredField("mediaPlayerUtils");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The catalogue of an audio course once its tracks arrived. */
    static MusicCatalogueActivity catalogue(String cid) {
        MusicCatalogueActivity a = C.open(MusicCatalogueActivity.class, "cid", cid, "ftype", "1");
        RecyclerView rv = a.findViewById(R.id.recy_data);
        TestServer.waitFor(() -> C.count(rv) > 0);
        return a;
    }

    static List<MusicBean> tracks() {
        return MediaPlayerUtils.getInstance().getMusicList().getList();
    }

    static MediaPlayer player() throws Exception {
        java.lang.reflect.Field f = MediaPlayerUtils.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return (MediaPlayer) f.get(MediaPlayerUtils.getInstance());
    }

    @Test
    public void audioListRefreshesLoadsMoreAndOpensACatalogue() {
        for (int k = 0; k < 7; k++) {
            JsonObject c = new JsonObject();
            c.addProperty("title", "音频" + k);
            c.addProperty("filetype", "1");
            c.addProperty("price", "0.00");
            st.insert("courses", c);
        }
        MusicClassActivity a = C.open(MusicClassActivity.class);
        RecyclerView rv = a.findViewById(R.id.recy_data);
        TestServer.waitFor(() -> C.count(rv) == 10);
        View first = C.row(rv, 0);
        assertEquals("健康讲堂（音频）", C.text(first, R.id.tv_class_title));
        assertEquals("健康知识音频", C.text(first, R.id.tv_class_content));
        assertEquals("45听过", C.text(first, R.id.tv_class_num_people));
        C.loadMore(rv);
        TestServer.waitFor(() -> C.count(rv) == 12);
        rv.scrollToPosition(0);
        C.row(rv, 0);
        C.pull(rv);
        TestServer.waitFor(() -> C.count(rv) == 10);
        C.click(C.row(rv, 1));
        Intent i = C.next(a);
        assertEquals(MusicCatalogueActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("4", i.getStringExtra("cid"));
        assertEquals("1", i.getStringExtra("ftype"));
    }

    @Test
    public void catalogueShowsPriceProgressBoughtStateAndHandsTheTracksToThePlayer() {
        MusicCatalogueActivity a = catalogue("9");
        assertEquals("￥29.00", C.text(a, R.id.tv_jiage));
        assertEquals("0%", C.text(a, R.id.tv_jindu));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.card_yigoumai).getVisibility());
        assertEquals(2, tracks().size());
        assertEquals(C.base + "files/audio9-1.mp3", tracks().get(0).getPath());
        assertEquals("质量改进工具", tracks().get(1).getName());
        C.click(a, R.id.img_btn_buy);
        Intent i = C.next(a);
        assertEquals(PaymentActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("9", i.getStringExtra("cid"));
        assertEquals("29.00", i.getStringExtra("price"));
        assertEquals(213, i.getIntExtra("payType", 0));

        C.row("bought", "1", "9");
        C.row("history", "1", "9", "chapter", "0", "status", "1");
        a = catalogue("9");
        assertEquals("50%", C.text(a, R.id.tv_jindu));
        assertEquals(View.VISIBLE, a.findViewById(R.id.card_yigoumai).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_1).getVisibility());
    }

    @Test
    public void playerPlaysPausesSkipsSeeksAndShowsTheCatalogue() throws Exception {
        MusicCatalogueActivity c = catalogue("7");
        // the device's media player knows the tracks: 3:20 each
        for (MusicBean t : tracks()) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(t.getPath()), new ShadowMediaPlayer.MediaInfo(200000, 0));
        RecyclerView rows = c.findViewById(R.id.recy_data);
        C.click(C.row(rows, 1));
        MusicActivity a = C.follow(c, MusicActivity.class);
        assertEquals("常见急症处理", C.text(a, R.id.tv_class_name));
        assertEquals("03:20", C.text(a, R.id.tv_time_end));
        assertTrue(player().isPlaying());

        C.click(a, R.id.img_btn_play);
        assertFalse(player().isPlaying());
        C.click(a, R.id.img_btn_play);
        assertTrue(player().isPlaying());
        C.click(a, R.id.img_the_speed_15);
        assertEquals(15000, player().getCurrentPosition(), 500);
        C.click(a, R.id.img_the_fast_15);
        assertEquals(0, player().getCurrentPosition(), 500);

        C.click(a, R.id.img_the_speed);
        assertEquals("急救包的使用", C.text(a, R.id.tv_class_name));
        assertEquals(2, MediaPlayerUtils.getInstance().getMusicList().getPosition());
        C.click(a, R.id.img_the_fast);
        C.click(a, R.id.img_the_fast);
        assertEquals("急救知识概述", C.text(a, R.id.tv_class_name));

        // a free course counts as bought: the catalogue dialog locks no track
        C.click(a, R.id.tv_btn_mulu);
        RecyclerView mulu = C.dialog().findViewById(R.id.recy_mulu_item);
        assertEquals(3, C.count(mulu));
        assertEquals(View.GONE, C.row(mulu, 2).findViewById(R.id.img_lock).getVisibility());
    }
}
