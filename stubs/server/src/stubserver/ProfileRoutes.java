// Backend stand-in: profile screens: fans and follows, wallet, invites, profile edits, verification, team, SVIP.
// Tables: "contact" (index/getcontact), "follows" ({uid, tuid}: uid follows tuid), "wallet" ({uid, balance}),
// "wallet_log" ({uid, title, fee, create_time}), the user's profile fields in "users" (sex "1"/"0", procode,
// duty, did = department as sent, photo, identification, auth_status 0 none / 1 pending / 2 verified / 3 failed),
// "hospitals" ({id, title, members [uids]}: a user's hospital is the one listing them), "departs" ({id, hid, name}),
// "teams" (the people of a department: {did, username, photo, duty, head "1" = its heads, letter = index letter}),
// "svip" ({price, content}), "vip_benefits" ({img, title}), "orders", and the discover feed's "posts".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;

class ProfileRoutes {

    static final int SIZE = 10;

    static void register(StubServer s) {
        Store st = s.store;
        s.route("index/getcontact", r -> ok(st.tables.getAsJsonObject("contact")));
        // type "0": my fans (who follow uid), "1": whom uid follows; isfocus "1" when uid follows them
        s.route("Users/fanOrFocus", r -> {
            String uid = r.get("uid");
            boolean fans = "0".equals(r.get("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : st.where("follows", fans ? "tuid" : "uid", uid)) {
                JsonObject u = st.find("users", "id", Store.str(f, fans ? "uid" : "tuid"));
                if (u == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.str(u, "id"));
                row.addProperty("username", Store.str(u, "username"));
                row.addProperty("photo", DiscoverRoutes.img(r, Store.str(u, "photo")));
                row.addProperty("isfocus", DiscoverRoutes.following(st, uid, Store.str(u, "id")) ? "1" : "0");
                rows.add(row);
            }
            Collections.reverse(rows);
            JsonObject res = new JsonObject();
            res.addProperty("last_page", String.valueOf(Store.lastPage(rows, SIZE)));
            res.add("data", Store.page(rows, r.page(), SIZE));
            JsonObject data = new JsonObject();
            data.add("res", res);
            return ok(data);
        });
        // 钱包
        s.route("User_Wallets/getWalletBalance", r -> {
            if (r.user() == null) return fail("用户不存在");
            JsonObject data = new JsonObject();
            data.addProperty("balance_fee", balance(st, r.get("uid")).toPlainString());
            return ok(data);
        });
        s.route("User_Wallets/getWalletLog", r -> {
            if (r.user() == null) return fail("用户不存在");
            List<JsonObject> log = st.where("wallet_log", "uid", r.get("uid"));
            Collections.reverse(log);
            JsonArray rows = new JsonArray();
            for (JsonObject l : log) rows.add(l);
            JsonObject data = new JsonObject();
            data.add("wallet_log", rows);
            return ok(data);
        });
        // 提现：金额为正且不超过余额；余额减少并记一笔明细
        s.route("User_Wallets/UserWithdrawCash", r -> {
            if (r.user() == null) return fail("用户不存在");
            if (r.get("account", "").isEmpty() || r.get("name", "").isEmpty()) return fail("请填写支付宝账号和姓名");
            BigDecimal fee;
            try {
                fee = new BigDecimal(r.get("withdraw_fee", "")).setScale(2, RoundingMode.DOWN);
            } catch (NumberFormatException e) {
                return fail("提现金额不正确");
            }
            if (fee.signum() <= 0) return fail("提现金额不正确");
            BigDecimal balance = balance(st, r.get("uid"));
            if (fee.compareTo(balance) > 0) return fail("余额不足");
            JsonObject w = st.find("wallet", "uid", r.get("uid"));
            w.addProperty("balance", balance.subtract(fee).toPlainString());
            JsonObject l = new JsonObject();
            l.addProperty("uid", r.get("uid"));
            l.addProperty("title", "提现到支付宝 " + r.get("account"));
            l.addProperty("fee", "-" + fee.toPlainString());
            l.addProperty("create_time", DiscoverRoutes.now());
            st.insert("wallet_log", l);
            return reply(1, "提现申请已提交", null);
        });
        // 邀请海报（type "2"）或邀请码（type "1"）：每个用户自己的一张图
        s.route("Users/qrcode", r -> {
            if (r.user() == null) return fail("用户不存在");
            JsonObject data = new JsonObject();
            data.addProperty("scalar", r.base + "img/invite_" + r.get("uid") + "_" + r.get("type", "1") + ".png");
            return ok(data);
        });
        // 个人信息 / 身份认证：三套路径读写同一份资料，认证提交后状态为认证中
        for (String path : new String[]{"Users/selMyMsg", "Users/selMyMsgV2", "Users/selMyMsgAuth"}) {
            s.route(path, r -> r.user() == null ? fail("用户不存在") : ok(profile(st, r, r.user())));
        }
        for (String path : new String[]{"Users/updMyMsg", "Users/updMyMsgV2", "Users/updMyMsgAuth"}) {
            s.route(path, r -> {
                JsonObject u = r.user();
                if (u == null) return fail("用户不存在");
                if (r.get("username", "").trim().isEmpty()) return fail("请填写姓名");
                u.addProperty("username", r.get("username").trim());
                u.addProperty("sex", "1".equals(r.get("sex")) ? "1" : "0");
                if (r.get("province") != null && st.find("provinces", "code", r.get("province")) != null) {
                    u.addProperty("procode", r.get("province"));
                }
                u.addProperty("duty", r.get("duty", ""));
                // 空头像不覆盖原来的头像
                if (!r.get("photo", "").isEmpty()) u.addProperty("photo", r.get("photo"));
                u.addProperty("identification", r.get("identification", ""));
                JsonObject h = hospital(st, r.get("hid"));
                if (h != null) join(st, h, Store.str(u, "id"));
                u.addProperty("did", r.get("did", ""));
                if (path.endsWith("Auth")) {
                    u.addProperty("auth_status", 1);
                    return reply(1, "已提交认证，请等待审核", null);
                }
                return reply(1, "保存成功", null);
            });
        }
        s.route("Users/uploadImg", r -> upload(r));
        s.route("Users/uploadIdent", r -> upload(r));
        s.route("Users/allHos", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : st.where("hospitals", null, null)) out.add(named(Store.str(h, "id"), Store.str(h, "title")));
            return ok(out);
        });
        // 某医院（id 或名称）的科室
        s.route("Users/selDeparts", r -> {
            JsonObject h = hospital(st, r.get("hid"));
            if (h == null) return fail("医院不存在");
            JsonArray out = new JsonArray();
            for (JsonObject d : st.where("departs", "hid", Store.str(h, "id"))) out.add(named(Store.str(d, "id"), Store.str(d, "name")));
            return ok(out);
        });
        // 我的动态，分页，最新的在前
        s.route("Finds/myFind", r -> {
            List<JsonObject> rows = st.where("posts", "uid", r.get("uid"));
            Collections.reverse(rows);
            JsonArray data = new JsonArray();
            for (JsonElement p : Store.page(rows, r.page(), SIZE)) data.add(DiscoverRoutes.post(st, r, p.getAsJsonObject(), r.get("uid")));
            JsonObject res = new JsonObject();
            res.addProperty("last_page", String.valueOf(Store.lastPage(rows, SIZE)));
            res.add("data", data);
            JsonObject out = new JsonObject();
            out.add("res", res);
            return ok(out);
        });
        s.route("Finds/detail", r -> {
            JsonObject p = st.find("posts", "id", r.get("id"));
            if (p == null) return fail("该动态已删除");
            JsonObject out = new JsonObject();
            out.add("res", DiscoverRoutes.post(st, r, p, r.get("uid")));
            return ok(out);
        });
        // 账号安全：绑定的手机，微信是否绑定
        s.route("Users/selSave", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("用户不存在");
            JsonObject data = new JsonObject();
            data.addProperty("phone", Store.str(u, "uphone") == null ? "" : Store.str(u, "uphone"));
            data.addProperty("unid", Store.str(u, "unionid") == null ? "未绑定" : "已绑定");
            return ok(data);
        });
        s.route("Users/selVips", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("用户不存在");
            JsonObject msga = st.tables.getAsJsonObject("svip").deepCopy();
            msga.addProperty("isvip", StudyRoutes.num(Store.str(u, "vip")) == 1 ? "1" : "0");
            JsonArray msgb = new JsonArray();
            for (JsonObject b : st.where("vip_benefits", null, null)) {
                JsonObject row = b.deepCopy();
                row.addProperty("img", DiscoverRoutes.img(r, Store.str(b, "img")));
                msgb.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("msga", msga);
            data.add("msgb", msgb);
            return ok(data);
        });
        // SVIP 订单：按页面价格下单，未支付；已是 VIP 不再下单
        s.route("Pay/vipOrder", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("用户不存在");
            if (StudyRoutes.num(Store.str(u, "vip")) == 1) return fail("您已经是SVIP");
            JsonObject o = new JsonObject();
            o.addProperty("uid", r.get("uid"));
            o.addProperty("type", "vip");
            o.addProperty("cid", "");
            o.addProperty("price", Store.str(st.tables.getAsJsonObject("svip"), "price"));
            o.addProperty("paid", 0);
            st.insert("orders", o);
            JsonObject pay = new JsonObject();
            // The app id and partner id are fixed, and the nonce and sign are fresh random tokens.
            // A real WeChat Pay order reply differs: its sign must be computed over these fields
            // with the merchant's key before WeChat accepts the payment. Nothing here is signed.
            pay.addProperty("appid", "wx-stub-app");
            pay.addProperty("partnerid", "stub-partner");
            pay.addProperty("prepayid", "prepay-" + Store.str(o, "id"));
            pay.addProperty("noncestr", st.newToken());
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", st.newToken());
            return ok(pay);
        });
        // 团队：type "3" 可切换本院各科室，其他人只看自己的科室；did "-1" 为自己的科室（没有则第一个）
        s.route("Users/selDptList", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("用户不存在");
            JsonObject h = hospitalOf(st, Store.str(u, "id"));
            if (h == null) return fail("您还没有加入医院");
            JsonObject mine = null;
            List<JsonObject> departs = st.where("departs", "hid", Store.str(h, "id"));
            for (JsonObject d : departs) {
                if (d.get("name").getAsString().equals(Store.str(u, "did")) || d.get("id").getAsString().equals(Store.str(u, "did"))) mine = d;
            }
            List<JsonObject> teams = "3".equals(Store.str(u, "type")) ? departs : new ArrayList<>();
            if (!"3".equals(Store.str(u, "type")) && mine != null) teams.add(mine);
            JsonObject team = mine != null && teams.contains(mine) ? mine : teams.isEmpty() ? null : teams.get(0);
            for (JsonObject d : teams) {
                if (d.get("id").getAsString().equals(r.get("did"))) team = d;
            }
            JsonArray teamRows = new JsonArray(), lista = new JsonArray(), listb = new JsonArray();
            // the shown team first: the app titles the list with the first team
            if (team != null) teamRows.add(named(Store.str(team, "id"), Store.str(team, "name")));
            for (JsonObject d : teams) if (d != team) teamRows.add(named(Store.str(d, "id"), Store.str(d, "name")));
            TreeMap<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject m : team == null ? new ArrayList<JsonObject>() : st.where("teams", "did", Store.str(team, "id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("username", Store.str(m, "username"));
                row.addProperty("photo", DiscoverRoutes.img(r, Store.str(m, "photo")));
                row.addProperty("duty", Store.str(m, "duty") == null ? "" : Store.str(m, "duty"));
                if ("1".equals(Store.str(m, "head"))) lista.add(row);
                else groups.computeIfAbsent(Store.str(m, "letter") == null ? "#" : Store.str(m, "letter"), k -> new JsonArray()).add(row);
            }
            for (String letter : groups.keySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("title", letter);
                g.add("list", groups.get(letter));
                listb.add(g);
            }
            JsonObject data = new JsonObject();
            data.add("team", teamRows);
            data.add("lista", lista);
            data.add("listb", listb);
            return ok(data);
        });
    }

    static BigDecimal balance(Store st, String uid) {
        JsonObject w = st.find("wallet", "uid", uid);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("uid", uid);
            w.addProperty("balance", "0.00");
            st.insert("wallet", w);
        }
        return new BigDecimal(Store.str(w, "balance")).setScale(2, RoundingMode.DOWN);
    }

    /** The profile as the edit screens read it: hospital and department by name, as the screens show and send them. */
    static JsonObject profile(Store st, StubServer.Req r, JsonObject u) {
        JsonObject p = new JsonObject();
        p.addProperty("id", Store.str(u, "id"));
        p.addProperty("username", Store.str(u, "username"));
        p.addProperty("sex", "1".equals(Store.str(u, "sex")) ? "1" : "0");
        JsonObject pro = st.find("provinces", "code", Store.str(u, "procode"));
        JsonObject province = new JsonObject();
        province.addProperty("code", pro == null ? "" : Store.str(pro, "code"));
        province.addProperty("name", pro == null ? "" : Store.str(pro, "name"));
        p.add("province", province);
        JsonObject h = hospitalOf(st, Store.str(u, "id"));
        p.addProperty("hospital_id", h == null ? "" : Store.str(h, "title"));
        p.addProperty("department_id", Store.str(u, "did") == null ? "" : Store.str(u, "did"));
        p.addProperty("duty", Store.str(u, "duty") == null ? "" : Store.str(u, "duty"));
        p.addProperty("photo", DiscoverRoutes.img(r, Store.str(u, "photo")));
        p.addProperty("identificationUrl", Store.str(u, "identification") == null ? "" : Store.str(u, "identification"));
        p.addProperty("status", (int) StudyRoutes.num(Store.str(u, "auth_status")));
        return p;
    }

    static JsonObject named(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** A hospital by id or by name (the screens send the name they show). */
    static JsonObject hospital(Store st, String idOrName) {
        JsonObject h = st.find("hospitals", "id", idOrName);
        return h != null ? h : st.find("hospitals", "title", idOrName);
    }

    static JsonObject hospitalOf(Store st, String uid) {
        for (JsonObject h : st.where("hospitals", null, null)) {
            if (h.has("members") && h.getAsJsonArray("members").contains(new JsonPrimitive(uid))) return h;
        }
        return null;
    }

    /** Moves the user into the hospital's members (out of any other). */
    static void join(Store st, JsonObject h, String uid) {
        for (JsonObject other : st.where("hospitals", null, null)) {
            if (other.has("members")) other.getAsJsonArray("members").remove(new JsonPrimitive(uid));
        }
        if (!h.has("members")) h.add("members", new JsonArray());
        h.getAsJsonArray("members").add(uid);
    }

    /** An uploaded "file": "photo" is the path the profile keeps, "photob" its address to show. */
    static JsonObject upload(StubServer.Req r) {
        if (r.files.get("file") == null) return fail("请选择图片");
        JsonObject d = new JsonObject();
        d.addProperty("photo", "files/" + r.files.get("file").getName());
        d.addProperty("photob", r.base + "files/" + r.files.get("file").getName());
        return ok(d);
    }
}
