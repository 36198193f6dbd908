// Backend stand-in: start, login, registration, password and phone-binding paths.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

class LoginRoutes {

    static void register(StubServer s) {
        Store st = s.store;
        s.route("Users/curVer", r -> ok(st.tables.getAsJsonObject("app")));
        s.route("Login/getUrl", r -> {
            JsonObject urls = new JsonObject();
            urls.addProperty("questionH5", r.base + "h5/question");
            urls.addProperty("studyH5", r.base + "h5/study");
            urls.addProperty("answerH5", r.base + "h5/answer");
            urls.addProperty("vipH5", r.base + "h5/vip");
            urls.addProperty("imgUrl", r.base + "img/ad.png");
            return ok(urls);
        });
        s.route("Login/selStartImg", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("scalar", r.base + "img/start.png");
            return ok(data);
        });
        s.route("login/selAgreements", r -> {
            JsonObject a = st.find("agreements", "keyname", r.get("keyname"));
            return a == null ? fail("协议不存在") : ok(a);
        });
        s.route("Agencys/allPro", r -> ok(st.table("provinces")));
        // SMS codes: type 0 login, 1 register, 2 reset password, 3 bind phone
        s.route("login/getAuthCodeOfPhone", r -> {
            String phone = r.get("phone"), type = r.get("type", "0");
            if (phone == null || phone.length() != 11) return fail("手机号格式不正确");
            if (type.equals("1") && st.find("users", "uphone", phone) != null) return fail("该手机号已注册");
            if ((type.equals("0") || type.equals("2")) && st.find("users", "uphone", phone) == null) return fail("该手机号未注册");
            st.issueCode(phone, type);
            return ok(null);
        });
        // the older flow: the code goes out by SMS only; the step the screens end in checks it
        s.route("Login/code", r -> {
            String phone = r.get("uphone", r.get("phone"));
            if (phone == null || phone.length() != 11) return fail("手机号格式不正确");
            st.issueCode(phone, "legacy");
            return ok(null);
        });
        s.route("Login/login", r -> {
            JsonObject u = st.find("users", "uphone", r.get("uphone"));
            if (u == null) return fail("该手机号未注册");
            if ("code".equals(r.get("mode"))) {
                if (!st.checkCode(r.get("uphone"), "0", r.get("code"))) return fail("验证码错误");
            } else if (!String.valueOf(r.get("upwd")).equals(Store.str(u, "upwd"))) {
                return fail("密码错误");
            }
            return ok(login(st, u));
        });
        s.route("Login/regin", r -> {
            String phone = r.get("uphone");
            if (phone == null || phone.length() != 11) return fail("手机号格式不正确");
            if (st.find("users", "uphone", phone) != null) return fail("该手机号已注册");
            if (!st.checkCode(phone, "1", r.get("code")) && !st.checkCode(phone, "legacy", number(r.get("code")))) {
                return fail("验证码错误");
            }
            JsonObject u = new JsonObject();
            u.addProperty("uphone", phone);
            u.addProperty("upwd", r.get("upwd"));
            u.addProperty("procode", r.get("procode", ""));
            u.addProperty("username", "用户" + phone.substring(7));
            u.addProperty("type", "1");
            u.addProperty("vip", 0);
            st.insert("users", u);
            u.addProperty("jpush_alias", "u" + Store.str(u, "id"));
            JsonArray tags = new JsonArray();
            tags.add("user");
            u.add("jpush_tag", tags);
            return ok(null);
        });
        s.route("Login/upPwd", r -> {
            String phone = r.get("uphone");
            JsonObject u = st.find("users", "uphone", phone);
            if (u == null) return fail("该手机号未注册");
            if (!st.checkCode(phone, "2", r.get("code")) && !st.checkCode(phone, "legacy", number(r.get("code")))) return fail("验证码错误");
            u.addProperty("upwd", r.get("upwd"));
            return ok(null);
        });
        s.route("Login/bindPhone", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("用户不存在");
            if (r.get("uphone") != null) {
                // bind with a code of type 3, a password and a province; the reply is the new login
                if (!st.checkCode(r.get("uphone"), "3", r.get("code"))) return fail("验证码错误");
                JsonObject other = st.find("users", "uphone", r.get("uphone"));
                if (other != null && other != u) return fail("该手机号已绑定其他账号");
                u.addProperty("uphone", r.get("uphone"));
                u.addProperty("upwd", r.get("upwd"));
                u.addProperty("procode", r.get("procode", ""));
                return ok(login(st, u));
            }
            // the older flow: the code of Login/code
            if (!st.checkCode(r.get("phone"), "legacy", number(r.get("code")))) return fail("验证码错误");
            u.addProperty("uphone", r.get("phone"));
            return ok(null);
        });
        s.route("Login/WeChatBind", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("用户不存在");
            if (!st.checkCode(r.get("phone", r.get("uphone")), "legacy", number(r.get("code")))) return fail("验证码错误");
            for (String k : new String[]{"unionid", "openid", "nickname", "headimgurl", "sex"}) {
                if (r.get(k) != null) u.addProperty(k, r.get(k));
            }
            u.addProperty("uphone", r.get("phone", r.get("uphone")));
            return ok(null);
        });
    }

    /** A new token for the user; the reply carries what the app stores (no password). */
    static JsonObject login(Store st, JsonObject u) {
        u.addProperty("token", st.newToken());
        JsonObject out = u.deepCopy();
        out.remove("upwd");
        return out;
    }

    /** The code of Login/code, compared as a number. */
    static String number(String code) {
        try {
            return String.valueOf((long) Double.parseDouble(code));
        } catch (RuntimeException e) {
            return code;
        }
    }
}
