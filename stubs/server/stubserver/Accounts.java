// Stand-in backend, accounts part: SMS codes, login/register/sessions, the user profile, passwords, referrer, upgrade records and uploads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.arr;
import static stubserver.StubServer.hash;
import static stubserver.StubServer.intv;
import static stubserver.StubServer.str;

class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        s.api("get_yzm_code", false, r -> {
            String mobile = mobile(r.get("mobile"));
            int type = r.num("type", 0);
            if (type < 2 || type > 5) throw new Fail("验证码类型有误");
            if (type == 3 && byField(s, "mobile", mobile) == null) throw new Fail("该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.sms.put(mobile + "|" + type, code);
            // The code is never sent as a text message: it is only printed to standard output and
            // kept in s.sms under "mobile|type". Tests read it back through
            // StubServer.lastSmsCode, and a new request for the same mobile and type replaces the
            // old code.
            System.out.println("[stubserver] SMS code for " + mobile + " (type " + type + "): " + code);
            return null;
        });
        s.api("checkSMS", false, r -> {
            String mobile = r.get("mobile"), code = r.get("code");
            for (int t = 3; t <= 5; t++) {
                if (!code.isEmpty() && code.equals(s.sms.get(mobile + "|" + t))) {
                    if (t == 3) s.sms.put(mobile + "|ok", code);
                    return null;
                }
            }
            throw new Fail("验证码错误");
        });
        s.api("login", false, r -> {
            String type = r.get("loginType"), mobile = r.get("mobile");
            JsonObject u;
            if ("2".equals(type)) {
                u = byField(s, "mobile", mobile);
                if (u == null) throw new Fail("NEED_REGISTER", "该手机号未注册，请使用验证码登录");
                String pwd = str(u.getAsJsonObject("userInfo"), "loginPwd");
                if (pwd.isEmpty()) throw new Fail("未设置登录密码，请使用验证码登录");
                if (!pwd.equals(hash(r.get("loginPassWord")))) throw new Fail("账号或密码错误");
            } else if ("1".equals(type)) {
                if (r.get("authId").isEmpty() || r.get("accessToken").isEmpty()) throw new Fail("授权信息有误");
                if (!mobile.isEmpty()) code(s, mobile, 2, r.get("yzmCode"));
                u = byField(s, "authId", r.get("authId"));
                if (u == null) return "NEED_REGISTER_WECHAT";
                if (!hash(r.get("accessToken")).equals(str(u, "authToken"))) throw new Fail("授权信息有误");
            } else {
                code(s, mobile, 2, r.get("yzmCode"));
                u = r.get("userId").isEmpty() ? byField(s, "mobile", mobile) : byField(s, "id", r.get("userId"));
                if (u != null && !mobile.equals(str(u.getAsJsonObject("userInfo"), "mobile"))) throw new Fail("账户有误");
                if (u == null) return "NEED_REGISTER";
            }
            return signIn(s, r, u);
        });
        s.api("register", false, r -> {
            String mobile = mobile(r.get("mobile")), authId = r.get("authId");
            code(s, mobile, 2, r.get("yzmCode"));
            boolean wx = "2".equals(r.get("registerType"));
            if (wx && (authId.isEmpty() || r.get("accessToken").isEmpty())) throw new Fail("授权信息有误");
            JsonObject u = byField(s, "mobile", mobile);
            if (u != null && !wx) throw new Fail("该手机号已注册");
            JsonObject parent = null;
            if (!r.get("fxParentCode").isEmpty() && (parent = byField(s, "fxCode", r.get("fxParentCode"))) == null) {
                throw new Fail("邀请码不存在");
            }
            if (u == null) {
                u = new JsonObject();
                JsonObject info = new JsonObject();
                // New ids come from the seed's "seq" counter plus 100000, so ids stay unique only
                // within one run between resets.
                String id = String.valueOf(100000 + Integer.parseInt(s.nextId()));
                info.addProperty("id", id);
                info.addProperty("mobile", mobile);
                info.addProperty("realname", r.get("nickName").isEmpty() ? "用户" + mobile.substring(7) : r.get("nickName"));
                info.addProperty("avatarImg", r.get("headImg"));
                info.addProperty("vipType", 0);
                info.addProperty("dwjVipType", 0);
                info.addProperty("money", 0.0);
                info.addProperty("loginPwd", "");
                info.addProperty("payPass", "");
                info.addProperty("referrerId", "");
                info.addProperty("fxCode", "W" + id);
                info.addProperty("createDateTime", now());
                info.addProperty("status", 1);
                u.add("userInfo", info);
                arr(s.state, "users").add(u);
            }
            JsonObject info = u.getAsJsonObject("userInfo");
            if (wx) {
                info.addProperty("authId", authId);
                u.addProperty("authToken", hash(r.get("accessToken")));
                info.addProperty("authType", "1");
                info.addProperty("wxNickname", r.get("nickName"));
            }
            if (parent != null && str(info, "referrerId").isEmpty()) refer(info, parent.getAsJsonObject("userInfo"));
            return signIn(s, r, u);
        });
        s.api("logout", true, r -> {
            s.sessions.remove(r.token);
            return null;
        });
        s.api("destroy", true, r -> {
            arr(s.state, "users").remove(r.user);
            s.sessions.values().removeIf(v -> v.equals(id(r.user)));
            return null;
        });
        s.api("getAccountList", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(s.state, "users")) {
                JsonObject info = e.getAsJsonObject().getAsJsonObject("userInfo");
                if (!r.get("mobile").isEmpty() && r.get("mobile").equals(str(info, "mobile"))) {
                    JsonObject a = new JsonObject();
                    for (String k : new String[]{"id", "mobile", "realname", "avatarImg", "vipType"}) a.add(k, info.get(k));
                    out.add(a);
                }
            }
            return out;
        });
        s.api("user_info", true, r -> {
            JsonObject out = new JsonObject(), info = r.user.getAsJsonObject("userInfo");
            out.add("userInfo", info);
            out.addProperty("userShopingCarNum", Shop.cartCount(s, r.user));
            out.addProperty("userMessageNum", intv(r.user, "userMessageNum"));
            String[] keys = {"orderDzfNum", "orderDfhNum", "orderDshNum", "orderYwcNum", "orderShzNum"};
            int[] counts = new int[6];
            for (JsonElement o : arr(r.user, "orders")) counts[Math.min(Math.max(intv(o.getAsJsonObject(), "status"), 0), 5)]++;
            JsonObject orders = new JsonObject();
            for (int i = 0; i < keys.length; i++) orders.addProperty(keys[i], String.valueOf(counts[i + 1]));
            out.add("userOrderNum", orders);
            JsonArray tools = new JsonArray();
            for (JsonElement t : arr(s.state, "tools")) {
                String vip = str(t.getAsJsonObject(), "vipType");
                if (vip.isEmpty() || ("," + vip + ",").contains("," + intv(info, "vipType") + ",")) tools.add(t);
            }
            out.add("userTools", tools);
            out.add("businessProductScope", arr(s.state, "businessProductScope"));
            return out;
        });
        s.api("setting_info", true, r -> {
            JsonObject info = r.user.getAsJsonObject("userInfo"), out = new JsonObject(), a = new JsonObject(), b = new JsonObject();
            a.addProperty("loginPassWord", str(info, "loginPwd"));
            b.addProperty("payPassWord", str(info, "payPass"));
            out.add("userInfo", a);
            out.add("payInfo", b);
            return out;
        });
        s.api("setRegId", true, r -> set(r, "regId", r.get("regId")));
        s.api("changeNickName", true, r -> set(r, "realname", need(r.get("nickName"), "请输入昵称")));
        s.api("changeHeadImage", true, r -> set(r, "avatarImg", need(r.get("headUrl"), "请上传头像")));
        s.api("SET_WECHAT_NUMBER", true, r -> set(r, "wxNumber", need(r.get("wechatNumber"), "请输入微信号")));
        s.api("SET_WECHAT_SHARE_EWM", true, r -> set(r, "wxEwm", need(r.get("ewmImgUrl"), "请上传微信二维码")));
        s.api("bindMobile", true, r -> {
            String mobile = mobile(r.get("mobile"));
            code(s, mobile, 5, r.get("code"));
            JsonObject other = byField(s, "mobile", mobile);
            if (other != null && other != r.user) throw new Fail("该手机号已被其他账号绑定");
            s.sms.remove(mobile + "|5");
            return set(r, "mobile", mobile);
        });
        s.api("setPassword", false, r -> {
            String mobile = r.get("mobile");
            JsonObject u = byField(s, "mobile", mobile);
            if (u == null) throw new Fail("该手机号未注册");
            String ok = s.sms.get(mobile + "|ok");
            if (ok == null || !ok.equals(s.sms.get(mobile + "|3"))) throw new Fail("请先验证手机号");
            if (r.get("loginPassWord").length() < 6) throw new Fail("密码至少6位");
            s.sms.remove(mobile + "|ok");
            s.sms.remove(mobile + "|3");
            u.getAsJsonObject("userInfo").addProperty("loginPwd", hash(r.get("loginPassWord")));
            return null;
        });
        s.api("setPayPassWord", true, r -> set(r, "payPass", hash(payPass(r.get("payPassWord"), r.get("payPassWordAgain")))));
        s.api("updatePayPassWord", true, r -> {
            String old = r.get("payPassWord"), cur = str(r.user.getAsJsonObject("userInfo"), "payPass");
            if (cur.isEmpty() || !(old.equals(cur) || hash(old).equals(cur))) throw new Fail("原支付密码错误");
            return set(r, "payPass", hash(payPass(r.get("newPayPassWord"), r.get("newPayPassWordAgain"))));
        });
        s.api("setRefer", true, r -> {
            JsonObject info = r.user.getAsJsonObject("userInfo");
            String cur = str(info, "referrerId");
            if (!cur.isEmpty() && !cur.equals("0") && !cur.equals("100000")) throw new Fail("已设置推荐人");
            JsonObject parent = byField(s, "id", r.get("parentId"));
            if (parent == null) parent = byField(s, "fxCode", r.get("parentId"));
            if (parent == null) throw new Fail("推荐人不存在");
            if (parent == r.user) throw new Fail("不能设置自己为推荐人");
            refer(info, parent.getAsJsonObject("userInfo"));
            return null;
        });
        s.api("GET_TJRUSER_INFO", true, r -> {
            JsonObject info = r.user.getAsJsonObject("userInfo");
            JsonObject p = byField(s, "id", str(info, "referrerId"));
            if (p == null) throw new Fail("暂无推荐人");
            JsonObject pi = p.getAsJsonObject("userInfo"), out = new JsonObject();
            out.addProperty("id", str(pi, "id"));
            out.addProperty("userName", str(pi, "realname"));
            out.addProperty("userMobile", str(pi, "mobile"));
            out.addProperty("userTime", str(info, "referrerTime"));
            return out;
        });
        s.api("QUERY_UPGRADE_LIST", true, r -> {
            boolean dwj = "1".equals(r.get("dwjTag"));
            JsonArray all = new JsonArray();
            for (JsonElement e : arr(r.user, "upgrades")) {
                if ((intv(e.getAsJsonObject(), "dwjTag") == 1) == dwj) all.add(e);
            }
            JsonObject out = new JsonObject();
            int current = Math.max(r.num("current", 1), 1), size = r.num("size", 10);
            out.add("records", StubServer.page(all, current, size));
            out.addProperty("total", all.size());
            out.addProperty("current", current);
            out.addProperty("size", size);
            return out;
        });
        s.api("DELETE_UPGRADE_RECORD", true, r -> {
            JsonObject rec = record(r);
            if (intv(rec, "status") == 1) throw new Fail("审核中的记录不能删除");
            arr(r.user, "upgrades").remove(rec);
            return null;
        });
        s.api("giveMoneyApply", true, r -> {
            JsonObject rec = record(r);
            String imgs = need(r.get("imgs"), "请上传付款凭证");
            if (intv(rec, "status") == 2) throw new Fail("该记录已审核通过");
            JsonObject pay = new JsonObject();
            pay.addProperty("status", 0);
            pay.addProperty("kfStatus", 0);
            pay.addProperty("imgs", imgs);
            pay.addProperty("yyMoney", StubServer.dbl(rec, "pzMoney"));
            pay.addProperty("otherMoney", 0.0);
            pay.addProperty("cwMemo", "");
            pay.addProperty("kfMemo", "");
            arr(rec, "orderListVos").add(pay);
            rec.addProperty("pzImgs", imgs);
            rec.addProperty("status", 1);
            rec.addProperty("updateTime", now());
            return rec;
        });
        // Uploaded files are kept only in memory in s.uploads and served back at base +
        // "upload/<name>". They are dropped by reset or when the server stops, and are never
        // written to disk.
        s.api("imgUpload", false, r -> {
            if (r.files.isEmpty()) throw new Fail("请选择图片");
            JsonArray urls = new JsonArray();
            boolean list = r.files.size() > 1;
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                String name = f.getKey(), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
                String stored = StubServer.uuid() + ext.replaceAll("[^.A-Za-z0-9]", "");
                s.uploads.put(stored, f.getValue());
                urls.add(s.base + "upload/" + stored);
                list |= r.fileField.get(name) != null && r.fileField.get(name).startsWith("files");
            }
            return list ? urls : urls.get(0);
        });
    }

    static JsonObject byField(StubServer s, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : arr(s.state, "users")) {
            if (value.equals(str(e.getAsJsonObject().getAsJsonObject("userInfo"), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static String id(JsonObject u) {
        return str(u.getAsJsonObject("userInfo"), "id");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String signIn(StubServer s, StubServer.Req r, JsonObject u) {
        if (intv(u.getAsJsonObject("userInfo"), "status") == 2) throw new Fail("账号已冻结");
        r.token = StubServer.uuid();
        r.user = u;
        s.sessions.put(r.token, id(u));
        u.getAsJsonObject("userInfo").addProperty("loginTime", now());
        return r.token;
    }

    private static String mobile(String m) {
        if (!m.matches("1[0-9]{10}")) throw new Fail("请输入正确的手机号码");
        return m;
    }

    private static void code(StubServer s, String mobile, int type, String code) {
        if (code.isEmpty() || !code.equals(s.sms.get(mobile + "|" + type))) throw new Fail("验证码错误");
    }

    private static String need(String v, String message) {
        if (v.isEmpty()) throw new Fail(message);
        return v;
    }

    private static Object set(StubServer.Req r, String key, String value) {
        r.user.getAsJsonObject("userInfo").addProperty(key, value);
        return null;
    }

    private static String payPass(String a, String b) {
        if (!a.matches("[0-9]{6}")) throw new Fail("支付密码须为6位数字");
        if (!a.equals(b)) throw new Fail("两次输入的密码不一致");
        return a;
    }

    private static void refer(JsonObject info, JsonObject parent) {
        info.addProperty("referrerId", str(parent, "id"));
        info.addProperty("referrer", str(parent, "realname"));
        info.addProperty("referrerPhone", str(parent, "mobile"));
        info.addProperty("referrerTime", now());
    }

    private static JsonObject record(StubServer.Req r) {
        JsonObject rec = Shop.find(arr(r.user, "upgrades"), r.get("orderId"));
        if (rec == null) throw new Fail("记录不存在");
        return rec;
    }
}
