// Backend stand-in: discover feed, posts, comments, likes, follows, uploads, offline activities.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;

class DiscoverRoutes {

    static final int PAGE = 10;

    static void register(StubServer s) {
        Store st = s.store;
        // type 0: every post (recommended); type 1: posts of the users the asker follows; newest first
        s.route("Finds/allFind", r -> {
            String uid = r.get("uid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.where("posts", null, null)) {
                if (!"1".equals(r.get("type", "0")) || following(st, uid, Store.str(p, "uid"))) rows.add(p);
            }
            Collections.reverse(rows);
            JsonArray data = new JsonArray();
            for (JsonElement p : Store.page(rows, r.page(), PAGE)) data.add(post(st, r, p.getAsJsonObject(), uid));
            JsonObject res = new JsonObject();
            res.addProperty("last_page", String.valueOf(Store.lastPage(rows, PAGE)));
            res.add("data", data);
            JsonObject out = new JsonObject();
            out.add("res", res);
            return ok(out);
        });
        s.route("Finds/addLike", r -> {
            if (st.find("posts", "id", r.get("fid")) == null) return fail("发现不存在");
            if (like(st, r.get("uid"), r.get("fid")) != null) return fail("已经点过赞了");
            JsonObject l = new JsonObject();
            l.addProperty("uid", r.get("uid"));
            l.addProperty("fid", r.get("fid"));
            st.insert("likes", l);
            return reply(1, "点赞成功", null);
        });
        s.route("Finds/delLike", r -> {
            JsonObject l = like(st, r.get("uid"), r.get("fid"));
            if (l == null) return fail("还没有点赞");
            st.remove("likes", l);
            return reply(1, "已取消点赞", null);
        });
        // follow: fid is the asking user, uid the one to follow (as the app sends them)
        s.route("Finds/addFind", "fid", r -> {
            String me = r.get("fid"), them = r.get("uid");
            if (st.find("users", "id", them) == null) return fail("用户不存在");
            if (them.equals(me)) return fail("不能关注自己");
            if (following(st, me, them)) return fail("已经关注了");
            JsonObject f = new JsonObject();
            f.addProperty("uid", me);
            f.addProperty("tuid", them);
            st.insert("follows", f);
            return reply(1, "关注成功", null);
        });
        s.route("Finds/delFind", "fid", r -> {
            for (JsonObject f : st.where("follows", "uid", r.get("fid"))) {
                if (r.get("uid").equals(Store.str(f, "tuid"))) {
                    st.remove("follows", f);
                    return reply(1, "已取消关注", null);
                }
            }
            return fail("还没有关注");
        });
        // a comment (cid empty) or a reply to the comment cid
        s.route("Finds/addCom", r -> {
            if (st.find("posts", "id", r.get("fid")) == null) return fail("发现不存在");
            if (r.get("con", "").trim().isEmpty()) return fail("评论内容不能为空");
            JsonObject to = st.find("comments", "id", r.get("cid"));
            JsonObject c = new JsonObject();
            c.addProperty("fid", r.get("fid"));
            c.addProperty("uid", r.get("uid"));
            c.addProperty("content", r.get("con"));
            c.addProperty("rep_uid", to == null ? "" : Store.str(to, "uid"));
            st.insert("comments", c);
            return reply(1, "评论成功", null);
        });
        // only the author deletes a post; its likes and comments go with it
        s.route("Finds/delMyFind", r -> {
            JsonObject p = st.find("posts", "id", r.get("fid"));
            if (p == null) return fail("发现不存在");
            if (!Store.str(p, "uid").equals(r.get("uid"))) return fail("只能删除自己的发现");
            st.remove("posts", p);
            for (String t : new String[]{"likes", "comments"}) {
                for (JsonObject x : st.where(t, "fid", r.get("fid"))) st.remove(t, x);
            }
            return reply(1, "删除成功", null);
        });
        s.route("Finds/tags", r -> ok(st.table("tags")));
        s.route("Finds/uploada", r -> upload(r, "photo"));
        s.route("Finds/uploadb", r -> upload(r, "video"));
        // a new post: type "1" images (urls), "2" a video (urls) with its cover (firstimg)
        s.route("Finds/send", r -> {
            if (r.user() == null) return fail("用户不存在");
            JsonArray urls = new JsonArray();
            for (String u : r.get("urls", "").split(",")) {
                if (!u.isEmpty()) urls.add(u);
            }
            if (r.get("content", "").trim().isEmpty() && urls.size() == 0) return fail("请输入内容");
            JsonObject p = new JsonObject();
            p.addProperty("uid", r.get("uid"));
            p.addProperty("content", r.get("content", ""));
            p.addProperty("type", r.get("type", "1"));
            p.addProperty("firstimg", r.get("firstimg", ""));
            p.add("urls", urls);
            p.addProperty("tags", r.get("tags", ""));
            p.addProperty("create_time", now());
            st.insert("posts", p);
            return reply(1, "发布成功", null);
        });
        // the activities tab: banner, hot activities, and the activities of the city
        s.route("Activitys/selHn", r -> {
            String city = r.get("city", "石家庄");
            JsonArray ca = new JsonArray(), lista = new JsonArray(), listb = new JsonArray();
            for (JsonObject b : st.where("act_banners", null, null)) {
                JsonObject c = b.deepCopy();
                c.addProperty("url", img(r, Store.str(b, "url")));
                ca.add(c);
            }
            for (JsonObject a : st.where("activities", null, null)) {
                if ("1".equals(Store.str(a, "hot"))) lista.add(row(r, a));
                if (Store.str(a, "city") != null && Store.str(a, "city").replace("市", "").equals(city)) listb.add(row(r, a));
            }
            JsonObject out = new JsonObject();
            out.add("ca", ca);
            out.add("lista", lista);
            out.add("listb", listb);
            return ok(out);
        });
        // one activity's detail; each read counts as a view
        s.route("Activitys/actDet", r -> {
            JsonObject a = st.find("activities", "id", r.get("aid"));
            if (a == null) return fail("活动不存在");
            a.addProperty("page_view", Integer.parseInt(Store.str(a, "page_view") == null ? "0" : Store.str(a, "page_view")) + 1);
            JsonObject d = new JsonObject();
            for (String k : new String[]{"title", "address", "number", "price", "appropriate_crowd", "share", "particulars_info", "page_view"}) {
                d.addProperty(k, Store.str(a, k) == null ? "" : Store.str(a, k));
            }
            d.addProperty("image", img(r, Store.str(a, "image")));
            d.addProperty("create_time", Store.str(a, "stime"));
            d.addProperty("end_time", Store.str(a, "etime"));
            d.addProperty("registered", registered(st, Store.str(a, "id")));
            d.addProperty("expire", expired(a) ? "1" : "0");
            return ok(d);
        });
        // sign up: an unpaid order at the activity's own price; the reply is what WeChat pay needs
        s.route("Pay/activityOrder", r -> {
            JsonObject a = st.find("activities", "id", r.get("activityid"));
            if (a == null) return fail("活动不存在");
            if (expired(a)) return fail("活动已过期");
            for (String k : new String[]{"real_name", "phone", "idcard", "duty", "unit"}) {
                if (r.get(k, "").isEmpty()) return fail("请填写完整的报名信息");
            }
            JsonObject o = new JsonObject();
            o.addProperty("uid", r.get("uid"));
            o.addProperty("type", "activity");
            o.addProperty("cid", Store.str(a, "id"));
            o.addProperty("price", Store.str(a, "price"));
            o.addProperty("paid", 0);
            for (String k : new String[]{"real_name", "phone", "idcard", "duty", "unit"}) o.addProperty(k, r.get(k));
            st.insert("orders", o);
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "wx-stub-app");
            pay.addProperty("partnerid", "stub-partner");
            // The prepay id is made up here, while WeChat Pay issues real prepay ids from its
            // unified order call.
            pay.addProperty("prepayid", "prepay-" + Store.str(o, "id"));
            pay.addProperty("noncestr", st.newToken());
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // A random token, not a hash over the other pay fields as WeChat Pay's sign is.
            pay.addProperty("sign", st.newToken());
            return reply(1, "报名成功，请支付", pay);
        });
    }

    /** One post as the feed shows it to the asking user. */
    static JsonObject post(Store st, StubServer.Req r, JsonObject p, String asker) {
        JsonObject u = st.find("users", "id", Store.str(p, "uid"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "uid", "content", "create_time", "type"}) o.addProperty(k, Store.str(p, k));
        o.addProperty("username", Store.str(u, "username"));
        o.addProperty("photo", img(r, Store.str(u, "photo")));
        o.addProperty("firstimg", img(r, Store.str(p, "firstimg")));
        JsonArray urls = new JsonArray();
        if (p.get("urls") != null && p.get("urls").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("urls")) urls.add(img(r, e.getAsString()));
        }
        o.add("urls", urls);
        o.addProperty("is_like", like(st, asker, Store.str(p, "id")) != null ? 1 : 0);
        o.addProperty("is_focus", following(st, asker, Store.str(p, "uid")) ? 1 : 0);
        JsonArray reply = new JsonArray();
        for (JsonObject c : st.where("comments", "fid", Store.str(p, "id"))) {
            JsonObject c1 = new JsonObject();
            c1.addProperty("cid", Integer.parseInt(Store.str(c, "id")));
            c1.addProperty("username", Store.str(st.find("users", "id", Store.str(c, "uid")), "username"));
            c1.addProperty("rep_username", Store.str(st.find("users", "id", Store.str(c, "rep_uid")), "username"));
            c1.addProperty("content", Store.str(c, "content"));
            reply.add(c1);
        }
        o.add("reply", reply);
        return o;
    }

    static JsonObject like(Store st, String uid, String fid) {
        for (JsonObject l : st.where("likes", "uid", uid)) {
            if (Store.str(l, "fid").equals(fid)) return l;
        }
        return null;
    }

    static boolean following(Store st, String uid, String tuid) {
        for (JsonObject f : st.where("follows", "uid", uid)) {
            if (Store.str(f, "tuid").equals(tuid)) return true;
        }
        return false;
    }

    /** A multipart "file" kept by the server, answered with its address under key. */
    static JsonObject upload(StubServer.Req r, String key) {
        if (r.files.get("file") == null) return fail("请选择文件");
        JsonObject d = new JsonObject();
        d.addProperty(key, r.base + "files/" + r.files.get("file").getName());
        return ok(d);
    }

    static JsonObject row(StubServer.Req r, JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "address", "create_time"}) o.addProperty(k, Store.str(a, k));
        o.addProperty("image", img(r, Store.str(a, "image")));
        return o;
    }

    /** Paid sign-ups of an activity. */
    static String registered(Store st, String aid) {
        int n = 0;
        for (JsonObject o : st.where("orders", "cid", aid)) {
            if ("activity".equals(Store.str(o, "type")) && "1".equals(Store.str(o, "paid"))) n++;
        }
        return String.valueOf(n);
    }

    static boolean expired(JsonObject a) {
        return Store.str(a, "etime") != null && Store.str(a, "etime").compareTo(now()) < 0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Seed pictures are stored as paths ("img/x.png"): the server's own address goes in front. */
    static String img(StubServer.Req r, String path) {
        if (path == null || path.isEmpty()) return "";
        return path.startsWith("http") ? path : r.base + path;
    }
}
