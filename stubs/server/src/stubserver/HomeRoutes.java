// Backend stand-in: home tab: courses, categories, topics, labels, hospitals, messages, search.
// Tables: "courses" (filetype "0" video / other audio; labels [ids], type/subtype = categories, tid = topic type,
// hospital, lecturer = teachers id, create_time, free_date = limited-free slot, book "1" = 讲书), "teachers",
// "activities", "messages" (uid, fid, ftype, cid, content, img, create_time, read), "labels" (hot "1" on the home
// page), "categories" (pid "0" top level), "topics" (pid "0" topic, else a type under it), "hospitals" (members
// [uids]), and the home page's own "banners", "icons", "menus" (courses [ids]).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import static stubserver.Store.str;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

class HomeRoutes {

    static final int SIZE = 10;

    static void register(StubServer s) {
        Store st = s.store;
        s.route("Courses/index", r -> {
            JsonObject u = r.user();
            JsonObject data = new JsonObject();
            boolean unread = false;
            for (JsonObject m : st.where("messages", "uid", r.get("uid", ""))) unread |= !"1".equals(str(m, "read"));
            data.addProperty("ismsg", unread ? "1" : "0");
            data.addProperty("is_vip", u == null ? 0 : (int) num(str(u, "vip")));
            List<JsonObject> all = st.where("courses", "id", null);
            List<JsonObject> audio = new ArrayList<>(), book = new ArrayList<>();
            for (JsonObject c : all) {
                if (!"0".equals(str(c, "filetype"))) audio.add(c);
                if ("1".equals(str(c, "book"))) book.add(c);
            }
            audio.sort(Comparator.comparingLong(c -> -num(str(c, "viewcounts"))));
            data.add("az", rows(r, first(audio, 3)));
            data.add("ba", rows(r, book));
            JsonArray ca = new JsonArray();
            for (JsonObject b : st.where("banners", "id", null)) {
                JsonObject row = new JsonObject();
                row.addProperty("jump_type", str(b, "jump_type"));
                row.addProperty("jump_id", str(b, "jump_id"));
                row.addProperty("url", img(r, str(b, "url")));
                ca.add(row);
            }
            data.add("ca", ca);
            JsonArray ft = new JsonArray();
            for (JsonObject t : first(st.where("teachers", "id", null), 8)) ft.add(teacher(r, t));
            data.add("ft", ft);
            JsonArray ht = new JsonArray();
            for (JsonObject l : st.where("labels", "hot", "1")) ht.add(label(l));
            data.add("ht", ht);
            JsonArray icon = new JsonArray();
            for (JsonObject i : st.where("icons", "id", null)) {
                JsonObject row = i.deepCopy();
                row.addProperty("icon", img(r, str(i, "icon")));
                icon.add(row);
            }
            data.add("icon", icon);
            // 限时免费：按时段分组
            TreeMap<String, JsonArray> free = new TreeMap<>();
            for (JsonObject c : all) {
                if (str(c, "free_date") != null) free.computeIfAbsent(str(c, "free_date"), k -> new JsonArray()).add(course(r, c));
            }
            JsonArray nf = new JsonArray();
            free.forEach((date, list) -> {
                JsonObject row = new JsonObject();
                row.addProperty("free_date", date);
                row.add("course", list);
                nf.add(row);
            });
            data.add("nf", nf);
            data.add("nu", rows(r, first(newest(all), 3)));
            JsonArray op = new JsonArray();
            for (JsonObject a : first(newest(st.where("activities", "id", null)), 3)) op.add(activity(r, a));
            data.add("op", op);
            JsonArray menu = new JsonArray();
            for (JsonObject m : st.where("menus", "id", null)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(m, "id"));
                row.addProperty("title", str(m, "title"));
                row.add("courses", rows(r, first(menuCourses(st, m), 3)));
                menu.add(row);
            }
            data.add("menu", menu);
            return ok(data);
        });
        // 专题（pid "0"）或某专题下的分类
        s.route("subject/getTypeList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : st.where("topics", "pid", r.get("pid", "0"))) {
                JsonObject row = category(t);
                row.addProperty("icon", img(r, str(t, "icon")));
                out.add(row);
            }
            return ok(out);
        });
        s.route("subject/getCourseList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : newest(st.where("courses", "tid", r.get("tid")))) {
                JsonObject row = withLecturer(r, c);
                JsonObject t = st.find("teachers", "id", str(c, "lecturer"));
                row.addProperty("lecturerid", str(c, "lecturer"));
                row.addProperty("lecturer_duty", t == null ? "" : str(t, "duty"));
                out.add(row);
            }
            JsonObject list = new JsonObject();
            list.add("data", out);
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ok(data);
        });
        // 最新课程，分页
        s.route("Courses/manageCourses", r -> res(r, Store.page(newest(st.where("courses", "id", null)), r.page(), SIZE)));
        // 消息，分页（新的在前）；读过的页标为已读
        s.route("Courses/selMsgList", r -> {
            List<JsonObject> msgs = newest(st.where("messages", "uid", r.get("uid", "")));
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.page(msgs, r.page(), SIZE)) {
                JsonObject m = e.getAsJsonObject();
                m.addProperty("read", "1");
                JsonObject row = new JsonObject();
                for (String k : new String[]{"fid", "ftype", "cid"}) row.addProperty(k, num(str(m, k)));
                for (String k : new String[]{"content", "create_time"}) row.addProperty(k, str(m, k));
                row.addProperty("img", img(r, str(m, "img")));
                out.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("data", out);
            return ok(data);
        });
        // 搜索：lista 视频、listb 音频、listc 活动，标题包含关键词
        s.route("Courses/selWord", r -> ok(search(r, st, null)));
        s.route("Courses/selByType", r -> ok(search(r, st, r.get("type"))));
        s.route("courses/alllabel", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : st.where("labels", "id", null)) out.add(label(l));
            return ok(out);
        });
        // 标签（label）或分类（type + subtype）下的课程，分页
        s.route("courses/CheckAllCourses", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newest(st.where("courses", "id", null))) {
                if (r.get("label") != null && !has(c.get("labels"), r.get("label"))) continue;
                if (r.get("type") != null && !r.get("type").equals(str(c, "type"))) continue;
                if (r.get("subtype") != null && !r.get("subtype").equals(str(c, "subtype"))) continue;
                out.add(c);
            }
            return res(r, Store.page(out, r.page(), SIZE));
        });
        s.route("courses/alltype", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : st.where("categories", "pid", "0")) {
                JsonObject row = category(t);
                JsonArray son = new JsonArray();
                for (JsonObject c : st.where("categories", "pid", str(t, "id"))) son.add(category(c));
                row.add("son", son);
                out.add(row);
            }
            return ok(out);
        });
        // 用户所在医院的课程：types 为这些课程所属的一级分类，list 为 tid 分类下的一页
        s.route("Courses/hospitalCourses", r -> {
            String hospital = null;
            for (JsonObject h : st.where("hospitals", "id", null)) {
                if (hospital == null && has(h.get("members"), r.get("uid"))) hospital = str(h, "id");
            }
            List<JsonObject> courses = hospital == null ? new ArrayList<>() : newest(st.where("courses", "hospital", hospital));
            JsonArray types = new JsonArray();
            for (JsonObject t : st.where("categories", "pid", "0")) {
                boolean used = false;
                for (JsonObject c : courses) used |= str(t, "id").equals(str(c, "type"));
                if (used) types.add(category(t));
            }
            List<JsonObject> of = new ArrayList<>();
            for (JsonObject c : courses) if (r.get("tid") == null || r.get("tid").equals(str(c, "type"))) of.add(c);
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.page(of, r.page(), SIZE)) {
                JsonObject row = course(r, e.getAsJsonObject());
                row.addProperty("filetype", (int) num(str(e.getAsJsonObject(), "filetype")));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("types", types);
            JsonObject page = new JsonObject();
            page.add("data", list);
            data.add("list", page);
            return ok(data);
        });
        // 首页菜单分组下的全部课程，分页
        s.route("Courses/menuAllCour", r -> {
            JsonObject m = st.find("menus", "id", r.get("mid"));
            if (m == null) return fail("栏目不存在");
            return res(r, Store.page(menuCourses(st, m), r.page(), SIZE));
        });
    }

    /** {res: {data: rows}}: the shape of the paged course lists. */
    static JsonObject res(StubServer.Req r, JsonArray courses) {
        JsonArray rows = new JsonArray();
        for (JsonElement c : courses) rows.add(withLecturer(r, c.getAsJsonObject()));
        JsonObject res = new JsonObject();
        res.add("data", rows);
        JsonObject data = new JsonObject();
        data.add("res", res);
        return ok(data);
    }

    static JsonObject search(StubServer.Req r, Store st, String type) {
        String word = r.get("word", "");
        JsonArray a = new JsonArray(), b = new JsonArray(), c = new JsonArray();
        for (JsonObject row : newest(st.where("courses", "id", null))) {
            if (!String.valueOf(str(row, "title")).contains(word)) continue;
            boolean video = "0".equals(str(row, "filetype"));
            if (video && (type == null || type.equals("0"))) a.add(course(r, row));
            if (!video && (type == null || type.equals("1"))) b.add(course(r, row));
        }
        for (JsonObject row : newest(st.where("activities", "id", null))) {
            if (String.valueOf(str(row, "title")).contains(word) && (type == null || type.equals("2"))) c.add(activity(r, row));
        }
        JsonObject data = new JsonObject();
        data.add("lista", a);
        data.add("listb", b);
        data.add("listc", c);
        return data;
    }

    static List<JsonObject> menuCourses(Store st, JsonObject menu) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : menu.getAsJsonArray("courses")) {
            JsonObject c = st.find("courses", "id", id.getAsString());
            if (c != null) out.add(c);
        }
        return out;
    }

    /** One course as the list beans read it. */
    static JsonObject course(StubServer.Req r, JsonObject c) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(c, "id"));
        row.addProperty("title", str(c, "title"));
        row.addProperty("img", img(r, str(c, "img")));
        row.addProperty("filetype", str(c, "filetype"));
        row.addProperty("viewcounts", str(c, "viewcounts") == null ? "0" : str(c, "viewcounts"));
        return row;
    }

    /** A course row of the lists that show the lecturer (ChildClessListAdapter, the topic list). */
    static JsonObject withLecturer(StubServer.Req r, JsonObject c) {
        JsonObject row = course(r, c);
        JsonObject t = r.store.find("teachers", "id", str(c, "lecturer"));
        row.addProperty("lecturer_name", t == null ? "" : str(t, "name"));
        return row;
    }

    static JsonArray rows(StubServer.Req r, Iterable<? extends JsonElement> courses) {
        JsonArray out = new JsonArray();
        for (JsonElement c : courses) out.add(course(r, c.getAsJsonObject()));
        return out;
    }

    static JsonObject teacher(StubServer.Req r, JsonObject t) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(t, "id"));
        row.addProperty("name", str(t, "name"));
        row.addProperty("photo", img(r, str(t, "photo")));
        return row;
    }

    static JsonObject activity(StubServer.Req r, JsonObject a) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "title", "address", "create_time"}) row.addProperty(k, str(a, k));
        row.addProperty("image", img(r, str(a, "image")));
        return row;
    }

    static JsonObject label(JsonObject l) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(l, "id"));
        row.addProperty("name", str(l, "name"));
        return row;
    }

    static JsonObject category(JsonObject c) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(c, "id"));
        row.addProperty("title", str(c, "title"));
        return row;
    }

    /** Newest first by create_time (rows without one last), keeping the table order otherwise. */
    static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "create_time") == null ? "" : str(c, "create_time"))).reversed());
        return out;
    }

    static <T> List<T> first(List<T> rows, int n) {
        return rows.subList(0, Math.min(n, rows.size()));
    }

    /** Whether a JSON array of ids holds the id. */
    static boolean has(JsonElement ids, String id) {
        if (ids == null || !ids.isJsonArray() || id == null) return false;
        for (JsonElement e : ids.getAsJsonArray()) if (id.equals(e.getAsString())) return true;
        return false;
    }

    static long num(String v) {
        try {
            return v == null ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String img(StubServer.Req r, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : r.base + path;
    }
}
