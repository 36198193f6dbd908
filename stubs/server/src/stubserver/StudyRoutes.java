// Backend stand-in: study history, bought courses, profile summary, favourites, timetable, certificates,
// lecturer and agent applications. Reads the tables the course paths write: "history" (Courses/addSeeHis),
// "collections" (Courses/addColl), "schedules" (Courses/workOutTeachingSchedule), "bought", "courses".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;

class StudyRoutes {

    static final int SIZE = 10;

    static void register(StubServer s) {
        Store st = s.store;
        // 学习记录：每门课一行（最近看的在前），累计学习时长为所有记录的秒数之和
        s.route("Study/allHis", r -> {
            long seconds = 0;
            List<JsonObject> rows = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            List<JsonObject> his = st.where("history", "uid", r.get("uid"));
            for (int i = his.size() - 1; i >= 0; i--) {
                JsonObject h = his.get(i);
                seconds += num(Store.str(h, "seconds"));
                if (seen.contains(Store.str(h, "cid"))) continue;
                seen.add(Store.str(h, "cid"));
                JsonObject row = course(r, Store.str(h, "cid"));
                if (row == null) continue;
                if (Store.str(h, "filetype") != null) row.addProperty("filetype", Store.str(h, "filetype"));
                row.addProperty("create_time", time(Store.str(h, "time")));
                rows.add(row);
            }
            JsonObject list = new JsonObject();
            list.add("data", Store.page(rows, r.page(), SIZE));
            JsonObject data = new JsonObject();
            data.addProperty("times", (seconds / 60) + "分钟");
            data.add("list", list);
            return ok(data);
        });
        // 已购课程，按类型（"0" 视频 / "1" 音频）
        s.route("Courses/buyCour", r -> {
            JsonObject data = new JsonObject();
            data.add("data", Store.page(courses(r, st.where("bought", "uid", r.get("uid")), r.get("ftype")), r.page(), SIZE));
            return ok(data);
        });
        // 我的收藏，按类型
        s.route("Users/myColl", r -> {
            JsonObject res = new JsonObject();
            res.add("data", Store.page(courses(r, st.where("collections", "uid", r.get("uid")), r.get("ftype")), r.page(), SIZE));
            JsonObject data = new JsonObject();
            data.add("res", res);
            return ok(data);
        });
        // 个人中心：名字、头像、手机、关注/粉丝数（"follows" {uid 关注者, tuid 被关注者}）、认证、VIP、身份类型
        s.route("Users/follow", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("用户不存在");
            JsonObject data = new JsonObject();
            data.addProperty("type", Store.str(u, "type") == null ? "0" : Store.str(u, "type"));
            data.addProperty("photo", img(r, Store.str(u, "photo")));
            data.addProperty("phone", Store.str(u, "uphone"));
            data.addProperty("username", Store.str(u, "username"));
            data.addProperty("is_ident", num(Store.str(u, "is_ident")));
            data.addProperty("is_vip", num(Store.str(u, "vip")));
            data.addProperty("follow_num", st.where("follows", "uid", r.get("uid")).size());
            data.addProperty("fans_num", st.where("follows", "tuid", r.get("uid")).size());
            return ok(data);
        });
        // 课表：当月每天是否有课（课表里每门课从开始到结束的每一天都算有课）
        s.route("Courses/selTeachingSchedule", r -> {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(Integer.parseInt(r.get("year")), Integer.parseInt(r.get("month")) - 1, 1);
            int max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            JsonArray days = new JsonArray();
            for (int d = 1; d <= max; d++) {
                Calendar from = (Calendar) month.clone();
                from.set(Calendar.DAY_OF_MONTH, d);
                long start = from.getTimeInMillis() / 1000, end = start + 24 * 3600;
                boolean have = false;
                for (JsonObject c : st.where("schedules", "uid", r.get("uid"))) {
                    if (num(Store.str(c, "stime")) < end && num(Store.str(c, "etime")) >= start) have = true;
                }
                JsonObject day = new JsonObject();
                day.addProperty("day", d);
                day.addProperty("isHaveClass", have ? "1" : "0");
                days.add(day);
            }
            return ok(days);
        });
        // 证书：type 1 已获取，2 未获取
        s.route("Courses/myCerts", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : st.where("certificates", "id", null)) {
                JsonObject got = got(st, r.get("uid"), Store.str(c, "id"));
                if ((got != null) == "1".equals(r.get("type"))) list.add(cert(r, c, got));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ok(data);
        });
        s.route("Courses/certInfo", r -> {
            JsonObject c = st.find("certificates", "id", r.get("certid"));
            return c == null ? fail("证书不存在") : ok(cert(r, c, got(st, r.get("uid"), r.get("certid"))));
        });
        // 讲师申请：每个用户一份，status 1 待审核 / 2 审核通过 / 3 审核未通过；msg 为按钮上的文字
        s.route("Lecturers/findTeach", r -> {
            JsonObject a = st.find("lecturers", "uid", r.get("uid"));
            JsonObject data = new JsonObject();
            data.addProperty("status", a == null ? 0 : num(Store.str(a, "status")));
            data.add("msg", a == null ? JsonNull.INSTANCE : a);
            String[] captions = {"提交申请", "待审核", "审核通过", "审核未通过"};
            return reply(1, captions[a == null ? 0 : (int) num(Store.str(a, "status"))], data);
        });
        s.route("Lecturers/addTeach", r -> {
            if (st.find("lecturers", "uid", r.get("uid")) != null) return fail("您已提交过申请");
            if (r.get("name", "").isEmpty() || r.get("phone", "").isEmpty() || r.get("tags", "").isEmpty()) return fail("请填写完整信息");
            JsonObject a = new JsonObject();
            for (String k : new String[]{"uid", "name", "phone", "company", "tags", "con"}) a.addProperty(k, r.get(k, ""));
            a.addProperty("status", 1);
            st.insert("lecturers", a);
            return reply(1, "提交成功，请等待审核", null);
        });
        // 代理申请：每个用户一份，status "1" 申请中 / "2" 已通过 / "3" 未通过；没有申请时 "-1"
        s.route("Agencys/findAgen", r -> {
            JsonObject a = st.find("agents", "uid", r.get("uid"));
            JsonObject data = new JsonObject();
            data.addProperty("status", a == null ? "-1" : Store.str(a, "status"));
            data.add("msg", a == null ? JsonNull.INSTANCE : a);
            String[] captions = {"提交申请", "申请中", "已通过", "未通过"};
            return reply(1, captions[a == null ? 0 : (int) num(Store.str(a, "status"))], data);
        });
        s.route("Agencys/addAgen", r -> {
            if (st.find("agents", "uid", r.get("uid")) != null) return fail("您已提交过申请");
            if (r.get("name", "").isEmpty() || r.get("proid", "").isEmpty() || r.get("phone", "").length() != 11) return fail("请填写完整信息");
            JsonObject a = new JsonObject();
            for (String k : new String[]{"uid", "name", "proid", "career", "phone"}) a.addProperty(k, r.get(k, ""));
            a.addProperty("status", "1");
            st.insert("agents", a);
            return ok(null);
        });
    }

    /** The courses of rows {cid} (newest first) whose filetype is ftype, as list rows. */
    static List<JsonObject> courses(StubServer.Req r, List<JsonObject> rows, String ftype) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject c = course(r, Store.str(row, "cid"));
            if (c != null && (ftype == null || ftype.equals(Store.str(c, "filetype")))) out.add(c);
        }
        Collections.reverse(out);
        return out;
    }

    /** One course as the list beans read it: id, title, img (full address), filetype, viewcounts. */
    static JsonObject course(StubServer.Req r, String cid) {
        JsonObject c = r.store.find("courses", "id", cid);
        if (c == null) return null;
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.str(c, "id"));
        row.addProperty("title", Store.str(c, "title"));
        row.addProperty("img", img(r, Store.str(c, "img")));
        row.addProperty("filetype", Store.str(c, "filetype"));
        row.addProperty("viewcounts", Store.str(c, "viewcounts") == null ? "0" : Store.str(c, "viewcounts"));
        return row;
    }

    static JsonObject got(Store st, String uid, String certid) {
        for (JsonObject g : st.where("user_certificates", "uid", uid)) {
            if (String.valueOf(certid).equals(Store.str(g, "certid"))) return g;
        }
        return null;
    }

    static JsonObject cert(StubServer.Req r, JsonObject c, JsonObject got) {
        JsonObject row = c.deepCopy();
        row.addProperty("img", img(r, Store.str(c, "img")));
        row.addProperty("create_time", got == null ? "" : time(Store.str(got, "create_time")));
        return row;
    }

    static String img(StubServer.Req r, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : r.base + path;
    }

    /** Epoch seconds as a date and time; any other text as it is. */
    static String time(String t) {
        if (t == null || !t.matches("\\d{9,}")) return t == null ? "" : t;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(t) * 1000));
    }

    static long num(String v) {
        try {
            return v == null ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
