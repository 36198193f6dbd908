// Backend stand-in: courses, audio classes, teachers, live, favourites, timetable, payment orders.
// Tables: "courses" (filetype "0" video / "1" audio, lecturer = teachers id), "course_info" (cid, desc, details html,
// pdf, tid when the course row names no lecturer), "chapters" (cid, title, url, img_url, timel, sort), "teachers",
// "teacher_info" (tid, tags, introduction), "bought" (uid, cid; only a test fills it), "history" (uid, cid, filetype,
// seconds, chapter, watched, status, time, stime, etime), "collections" (uid, cid, filetype), "schedules" (uid, cid, stime, etime),
// "lives" (url, cid, content, img, answer_stime, answer_etime), "live_history" (uid, live_id, seconds, time),
// "orders" (uid, type, cid, price, paid 0). Media and pdf paths are served under the server's own address.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Store.str;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;

class ClassRoutes {

    static final int SIZE = 10;

    static void register(StubServer s) {
        Store st = s.store;
        // 音频课程列表，分页
        s.route("Courses/allAudio", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : audio(st)) rows.add(listRow(r, c));
            JsonArray page = new JsonArray();
            for (int i = (r.page() - 1) * SIZE; i < Math.min(rows.size(), r.page() * SIZE); i++) page.add(rows.get(i));
            JsonObject res = new JsonObject();
            res.add("data", page);
            JsonObject data = new JsonObject();
            data.add("res", res);
            return ok(data);
        });
        // 课程详情：音频（ftype 不是 "0"）只有 det 和 list；视频还有相关课程、讲师和学习记录
        s.route("Courses/courDet", r -> {
            JsonObject c = st.find("courses", "id", r.get("cid"));
            if (c == null) return fail("课程不存在");
            String uid = r.get("uid"), cid = str(c, "id");
            boolean buy = bought(st, uid, c);
            JsonObject det = new JsonObject();
            det.addProperty("id", cid);
            det.addProperty("title", str(c, "title"));
            det.addProperty("price", str(c, "price"));
            det.addProperty("img", HomeRoutes.img(r, str(c, "img")));
            JsonArray list = new JsonArray();
            for (JsonObject ch : chapters(st, cid)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(ch, "id"));
                row.addProperty("title", str(ch, "title"));
                row.addProperty("url", HomeRoutes.img(r, str(ch, "url")));
                row.addProperty("img_url", HomeRoutes.img(r, str(ch, "img_url")));
                row.addProperty("timel", str(ch, "timel"));
                row.addProperty("create_time", str(ch, "create_time"));
                row.addProperty("update_time", str(ch, "create_time"));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("det", det);
            data.add("list", list);
            int rate = rate(st, uid, cid, list.size());
            if (!"0".equals(str(c, "filetype"))) {
                det.addProperty("rate", rate);
                det.addProperty("isBuy", buy ? 1 : 0);
                return ok(data);
            }
            JsonObject info = st.find("course_info", "cid", cid);
            det.addProperty("viewcounts", str(c, "viewcounts"));
            det.addProperty("create_time", str(c, "create_time") == null ? "" : str(c, "create_time"));
            det.addProperty("isCol", has(st, "collections", uid, cid) ? "1" : "0");
            det.addProperty("isBuy", buy ? "1" : "0");
            det.addProperty("rate", "" + rate);
            det.addProperty("pdf", HomeRoutes.img(r, str(info, "pdf")));
            det.addProperty("details", str(info, "details") == null ? "" : str(info, "details"));
            det.addProperty("filetype", str(c, "filetype"));
            JsonArray cc = new JsonArray();
            for (JsonObject o : st.where("courses", "id", null)) {
                if (cc.size() >= 4 || o == c || !String.valueOf(str(c, "type")).equals(String.valueOf(str(o, "type")))
                        || !String.valueOf(str(c, "filetype")).equals(str(o, "filetype"))) continue;
                JsonObject row = listRow(r, o);
                row.addProperty("ftype", str(o, "filetype"));
                cc.add(row);
            }
            data.add("cc", cc);
            JsonObject t = st.find("teachers", "id", str(c, "lecturer") != null ? str(c, "lecturer") : str(info, "tid"));
            data.add("tdet", t == null ? JsonNull.INSTANCE : teacher(r, st, t));
            List<JsonObject> his = mine(st, "history", uid, cid);
            JsonObject last = his.isEmpty() ? null : his.get(his.size() - 1);
            if (last == null) {
                data.add("his", JsonNull.INSTANCE);
            } else {
                JsonObject h = new JsonObject();
                h.addProperty("chapter", HomeRoutes.num(str(last, "chapter")));
                h.addProperty("watched", HomeRoutes.num(str(last, "watched")));
                h.addProperty("create_time", StudyRoutes.time(str(last, "time")));
                h.addProperty("status", str(last, "status"));
                data.add("his", h);
            }
            return ok(data);
        });
        // 观看记录：本次看的秒数 seeTime 记入学习时长，章节和位置供下次恢复
        s.route("Courses/addSeeHis", r -> {
            if (st.find("courses", "id", r.get("cid")) == null) return fail("课程不存在");
            JsonObject h = new JsonObject();
            h.addProperty("uid", r.get("uid"));
            h.addProperty("cid", r.get("cid"));
            h.addProperty("filetype", r.get("ftype"));
            h.addProperty("seconds", r.get("seeTime", "0"));
            // 没选过章节时 cha 是 -1：播放的是第一章
            h.addProperty("chapter", String.valueOf(Math.max(0, HomeRoutes.num(r.get("cha", "0")))));
            h.addProperty("watched", r.get("watched", "0"));
            h.addProperty("status", r.get("sta", "0"));
            h.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            h.addProperty("stime", r.get("stime"));
            h.addProperty("etime", r.get("etime"));
            st.insert("history", h);
            return ok(null);
        });
        s.route("Courses/addColl", r -> {
            if (st.find("courses", "id", r.get("cid")) == null) return fail("课程不存在");
            if (has(st, "collections", r.get("uid"), r.get("cid"))) return fail("已经收藏过了");
            JsonObject row = new JsonObject();
            row.addProperty("uid", r.get("uid"));
            row.addProperty("cid", r.get("cid"));
            row.addProperty("filetype", r.get("ftype"));
            st.insert("collections", row);
            return reply(1, "收藏成功", null);
        });
        s.route("Courses/delColl", r -> {
            List<JsonObject> rows = mine(st, "collections", r.get("uid"), r.get("cid"));
            if (rows.isEmpty()) return fail("还没有收藏");
            for (JsonObject row : rows) st.remove("collections", row);
            return reply(1, "取消收藏成功", null);
        });
        // 加入课表：开始、结束时间（秒）
        s.route("Courses/workOutTeachingSchedule", r -> {
            if (st.find("courses", "id", r.get("cid")) == null) return fail("课程不存在");
            long stime = HomeRoutes.num(r.get("stime")), etime = HomeRoutes.num(r.get("etime"));
            if (etime <= stime) return fail("结束时间必须晚于开始时间");
            JsonObject row = new JsonObject();
            for (String k : new String[]{"uid", "cid", "stime", "etime"}) row.addProperty(k, r.get(k));
            st.insert("schedules", row);
            return ok(null);
        });
        s.route("Lecturers/teachDet", r -> {
            JsonObject t = st.find("teachers", "id", r.get("tid"));
            if (t == null) return fail("讲师不存在");
            JsonObject data = teacher(r, st, t);
            JsonObject info = st.find("teacher_info", "tid", str(t, "id"));
            data.addProperty("introduction", str(info, "introduction") == null ? "" : str(info, "introduction"));
            JsonArray xgkc = new JsonArray();
            for (JsonObject c : st.where("courses", "lecturer", str(t, "id"))) xgkc.add(listRow(r, c));
            data.addProperty("count", "" + xgkc.size());
            data.add("xgkc", xgkc);
            return ok(data);
        });
        // 讲师列表，分页，name 按名字筛选
        s.route("Lecturers/allTeach", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : st.where("teachers", "id", null)) {
                if (String.valueOf(str(t, "name")).contains(r.get("name", ""))) rows.add(t);
            }
            JsonArray list = new JsonArray();
            for (com.google.gson.JsonElement e : Store.page(rows, r.page(), SIZE)) {
                JsonObject t = e.getAsJsonObject(), row = teacher(r, st, t);
                JsonArray xgkc = new JsonArray();
                for (JsonObject c : st.where("courses", "lecturer", str(t, "id"))) xgkc.add(listRow(r, c));
                row.add("xgkc", xgkc);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            return ok(data);
        });
        // 直播：最新一场；isvip 取自用户
        s.route("Study/selLive", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("用户不存在");
            List<JsonObject> lives = st.where("lives", "id", null);
            if (lives.isEmpty()) return fail("暂无直播");
            JsonObject l = lives.get(lives.size() - 1), data = new JsonObject();
            data.addProperty("id", HomeRoutes.num(str(l, "id")));
            data.addProperty("url", HomeRoutes.img(r, str(l, "url")));
            data.addProperty("cid", HomeRoutes.num(str(l, "cid")));
            data.addProperty("content", str(l, "content"));
            data.addProperty("img", HomeRoutes.img(r, str(l, "img")));
            data.addProperty("answer_stime", HomeRoutes.num(str(l, "answer_stime")));
            data.addProperty("answer_etime", HomeRoutes.num(str(l, "answer_etime")));
            data.addProperty("isvip", HomeRoutes.num(str(u, "vip")));
            return ok(data);
        });
        s.route("Study/addLiveHis", r -> {
            if (st.find("lives", "id", r.get("live_id")) == null) return fail("直播不存在");
            JsonObject h = new JsonObject();
            h.addProperty("uid", r.get("uid"));
            h.addProperty("live_id", r.get("live_id"));
            h.addProperty("seconds", r.get("seeTime", "0"));
            h.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            st.insert("live_history", h);
            return ok(null);
        });
        // 课程下单：订单未支付，返回微信支付的参数；是否支付只由微信回调决定（这里没有）
        s.route("Pay/courseOrder", r -> {
            JsonObject c = st.find("courses", "id", r.get("cid"));
            if (c == null) return fail("课程不存在");
            if (bought(st, r.get("uid"), c)) return fail("您已购买该课程");
            JsonObject o = new JsonObject();
            o.addProperty("uid", r.get("uid"));
            o.addProperty("type", "0".equals(str(c, "filetype")) ? "course" : "audio");
            o.addProperty("cid", str(c, "id"));
            o.addProperty("price", str(c, "price"));
            o.addProperty("paid", 0);
            st.insert("orders", o);
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "wx0000000000stub");
            pay.addProperty("partnerid", "1900000000");
            // The prepay id is made up here, while WeChat Pay issues real prepay ids from its
            // unified order call.
            pay.addProperty("prepayid", "wx" + str(o, "id") + "prepay" + Long.toHexString(System.nanoTime()));
            pay.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // Signed by MD5 over these fields alone; WeChat Pay's MD5 sign also appends the
            // merchant key ("&key=...") before hashing.
            pay.addProperty("sign", md5("appid=" + str(pay, "appid") + "&noncestr=" + str(pay, "noncestr") + "&package=Sign=WXPay&partnerid="
                    + str(pay, "partnerid") + "&prepayid=" + str(pay, "prepayid") + "&timestamp=" + str(pay, "timestamp")));
            return ok(pay);
        });
    }

    static List<JsonObject> audio(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("courses", "id", null)) if (!"0".equals(str(c, "filetype"))) out.add(c);
        return out;
    }

    /** A course as the list beans read it: id, filetype, title, desc, price, img, viewcounts. */
    static JsonObject listRow(StubServer.Req r, JsonObject c) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "filetype", "title", "price", "viewcounts"}) row.addProperty(k, str(c, k));
        JsonObject info = r.store.find("course_info", "cid", str(c, "id"));
        row.addProperty("desc", str(info, "desc") == null ? "" : str(info, "desc"));
        row.addProperty("img", HomeRoutes.img(r, str(c, "img")));
        return row;
    }

    static JsonObject teacher(StubServer.Req r, Store st, JsonObject t) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "name", "duty"}) row.addProperty(k, str(t, k));
        JsonObject info = st.find("teacher_info", "tid", str(t, "id"));
        row.addProperty("tags", str(info, "tags") == null ? "" : str(info, "tags"));
        row.addProperty("photo", HomeRoutes.img(r, str(t, "photo")));
        return row;
    }

    static List<JsonObject> chapters(Store st, String cid) {
        List<JsonObject> out = st.where("chapters", "cid", cid);
        out.sort(Comparator.comparingLong(ch -> HomeRoutes.num(str(ch, "sort"))));
        return out;
    }

    /** Free courses count as bought; others only with a "bought" row. */
    static boolean bought(Store st, String uid, JsonObject c) {
        return "1".equals(str(c, "is_free")) || has(st, "bought", uid, str(c, "id"));
    }

    static List<JsonObject> mine(Store st, String table, String uid, String cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : st.where(table, "uid", uid)) if (String.valueOf(cid).equals(str(row, "cid"))) out.add(row);
        return out;
    }

    static boolean has(Store st, String table, String uid, String cid) {
        return uid != null && !mine(st, table, uid, cid).isEmpty();
    }

    /** Percent of the chapters the user finished (history status "1"). */
    static int rate(Store st, String uid, String cid, int chapters) {
        List<String> done = new ArrayList<>();
        for (JsonObject h : mine(st, "history", uid, cid)) {
            if ("1".equals(str(h, "status")) && !done.contains(str(h, "chapter"))) done.add(str(h, "chapter"));
        }
        return chapters == 0 ? 0 : Math.min(100, done.size() * 100 / chapters);
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, d));
    }
}
