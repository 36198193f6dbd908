/*
 * Checks the server rules behind the study and profile screens by posting through the app's own
 * request layer, CommonModuleImp.post_data, rather than through the UI, and then reading the JSON
 * reply. post blocks in TestServer.waitFor until one of the two callbacks has written its text. A
 * transport error is turned into a reply with code -1, so every test gets a JsonObject back. Each
 * test seeds its rows with Ui after setUp has reset the store and logged user 1 in.
 */
package www.zhongou.org.cn.study;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.TestServer;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.interfaces.ICommonView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the study and profile jobs rest on, asked of the server through the app's request layer. */
@RunWith(RobolectricTestRunner.class)
public class StudyRulesTest {

    @Before
    public void setUp() {
        Ui.start();
    }

    /** Posts the pairs to the path as the screens do (uid "1" unless given) and returns the parsed reply. */
    private static JsonObject post(String path, String... pairs) {
        Map<String, Object> map = new HashMap<>();
        // uid goes in first, so a "uid" pair can override it.
        map.put("uid", "1");
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        // A one-element array lets the anonymous callback hand its result back to the enclosing
        // method.
        String[] out = new String[1];
        new CommonModuleImp().post_data(new ICommonView() {
            @Override
            public void onSuccess(RequestConfig c, ApiConfig a, Object o) {
                out[0] = (String) o;
            }

            @Override
            public void onError(RequestConfig c, ApiConfig a, String msg) {
                out[0] = "{\"code\":-1,\"msg\":\"" + msg + "\"}";
            }
        }, RequestConfig.POST_DATA, ApiConfig.ONE, path, map);
        TestServer.waitFor(() -> out[0] != null);
        return JsonParser.parseString(out[0]).getAsJsonObject();
    }

    private static String titles(JsonArray rows) {
        StringBuilder b = new StringBuilder();
        // Joins the title of each row with commas and no leading comma, giving e.g. "A,B"; an
        // empty array gives an empty string.
        for (int i = 0; i < rows.size(); i++) b.append(i == 0 ? "" : ",").append(rows.get(i).getAsJsonObject().get("title").getAsString());
        return b.toString();
    }

    @Test
    public void historyHasOneRowPerCourseNewestFirstAndTheSummedTime() {
        // User 1 has 100 + 200 + 50 = 350 s of history, which is 5 whole minutes. User 2's 9000 s
        // must not be counted.
        String a = Ui.course("A", "0"), b = Ui.course("B", "1");
        Ui.row("history", "1", a, "filetype", "0", "seconds", "100", "time", "1614600000");
        Ui.row("history", "1", b, "filetype", "1", "seconds", "200");
        Ui.row("history", "1", a, "filetype", "0", "seconds", "50", "time", "1614600000");
        Ui.row("history", "2", b, "filetype", "1", "seconds", "9000");
        JsonObject data = post("Study/allHis", "page", "1").getAsJsonObject("data");
        assertEquals("5分钟", data.get("times").getAsString());
        JsonArray rows = data.getAsJsonObject("list").getAsJsonArray("data");
        // The two rows of course A collapse into one, so the list has one entry per course, with A
        // first.
        assertEquals("A,B", titles(rows));
        // create_time is the row's time field formatted as a date, and the relative image path is
        // made absolute on the local server.
        assertTrue(rows.get(0).getAsJsonObject().get("create_time").getAsString().startsWith("2021-03-01"));
        assertTrue(rows.get(0).getAsJsonObject().get("img").getAsString().startsWith("http://127.0.0.1:"));
        // Both entries fit on page 1, so page 2 is empty.
        assertEquals(0, post("Study/allHis", "page", "2").getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("data").size());
    }

    @Test
    public void boughtAndFavouriteListsAreTheUsersOwnPerTypeAndPaged() {
        // Both tables get the same seed: one audio row and eleven video rows for user 1, plus an
        // audio row of user 2 that must never show.
        for (String table : new String[]{"bought", "collections"}) {
            Ui.row(table, "1", Ui.course("音频", "1"), "filetype", "1");
            for (int i = 0; i < 11; i++) Ui.row(table, "1", Ui.course("视频" + i, "0"), "filetype", "0");
            Ui.row(table, "2", Ui.course("别人的", "1"), "filetype", "1");
        }
        JsonObject videos = post("Courses/buyCour", "ftype", "0", "page", "1").getAsJsonObject("data");
        assertEquals(10, videos.getAsJsonArray("data").size());
        // Newest first: the last video inserted, 视频10, heads page 1, and the first one, 视频0, is
        // alone on page 2.
        assertEquals("视频10", videos.getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString());
        assertEquals("视频0", titles(post("Courses/buyCour", "ftype", "0", "page", "2").getAsJsonObject("data").getAsJsonArray("data")));
        assertEquals("音频", titles(post("Courses/buyCour", "ftype", "1", "page", "1").getAsJsonObject("data").getAsJsonArray("data")));
        // The favourites reply nests its page one level deeper, under data.res.
        assertEquals("音频", titles(post("Users/myColl", "ftype", "1", "page", "1").getAsJsonObject("data").getAsJsonObject("res").getAsJsonArray("data")));

        // an uncollected course (Courses/delColl removes its row) leaves the list
        Ui.st.remove("collections", Ui.st.where("collections", "filetype", "1").get(0));
        assertEquals(0, post("Users/myColl", "ftype", "1", "page", "1").getAsJsonObject("data").getAsJsonObject("res").getAsJsonArray("data").size());
    }

    @Test
    public void oneApplicationPerUserAndItsStatusAsTheCaption() {
        JsonObject none = post("Lecturers/findTeach");
        // With no application, the caption msg is absent or JSON null and status is 0.
        assertTrue(!none.getAsJsonObject("data").has("msg") || none.getAsJsonObject("data").get("msg").isJsonNull());
        assertEquals(0, none.getAsJsonObject("data").get("status").getAsInt());
        String[] form = {"name", "王", "phone", "13800000009", "tags", "护理", "company", "医院", "con", ""};
        assertEquals(1, post("Lecturers/addTeach", form).get("code").getAsInt());
        // A second application from the same user is refused with a message.
        JsonObject second = post("Lecturers/addTeach", form);
        assertEquals("您已提交过申请", second.get("msg").getAsString());
        assertEquals("待审核", post("Lecturers/findTeach").get("msg").getAsString());
        // The stored row is changed in place to status 3. findTeach then reports it as refused and
        // returns the stored application under data.msg.
        Ui.st.find("lecturers", "uid", "1").addProperty("status", 3);
        JsonObject refused = post("Lecturers/findTeach");
        assertEquals("审核未通过", refused.get("msg").getAsString());
        assertEquals("王", refused.getAsJsonObject("data").getAsJsonObject("msg").get("name").getAsString());
    }
}
