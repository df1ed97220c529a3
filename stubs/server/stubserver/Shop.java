// Stand-in backend, shop part: home page, versions, categories, products, cart, orders, payment strings, shops, search and the square.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.arr;
import static stubserver.StubServer.dbl;
import static stubserver.StubServer.hash;
import static stubserver.StubServer.intv;
import static stubserver.StubServer.str;

class Shop {
    private static final String SHARE = "http://h5.shop.example/index.html#/goods/detail?id=";

    static void register(StubServer s) {
        s.api("homePageData", false, r -> {
            JsonObject home = s.state.getAsJsonObject("home").deepCopy();
            for (JsonElement m : arr(home, "bktj")) {
                for (JsonElement e : arr(m.getAsJsonObject(), "homePageBktjListVOList")) {
                    JsonObject en = e.getAsJsonObject(), p = product(s, str(en, "productId"));
                    if (p == null) continue;
                    en.addProperty("productName", str(p, "title"));
                    en.addProperty("yhPrice", dbl(p, "yhPrice"));
                    en.addProperty("underlinedPrice", dbl(p, "underlinedPrice"));
                    if (str(en, "thumbUrl").isEmpty()) en.addProperty("thumbUrl", str(p, "thumbUrl"));
                }
            }
            return home;
        });
        s.api("homePageWindow", false, r -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (JsonElement e : arr(s.state, "popups")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (today.compareTo(str(p, "startDate")) >= 0 && today.compareTo(str(p, "endDate")) <= 0) {
                    p.remove("startDate");
                    p.remove("endDate");
                    return p;
                }
            }
            return null;
        });
        s.api("check_version", false, r -> {
            JsonObject best = null;
            for (JsonElement e : arr(s.state, "versions")) {
                if (best == null || compare(str(e.getAsJsonObject(), "newEdition"), str(best, "newEdition")) > 0) best = e.getAsJsonObject();
            }
            if (best == null) throw new Fail("暂无版本信息");
            return best;
        });
        s.api("otherProductList", false, r -> {
            Set<String> inCart = new LinkedHashSet<>();
            if ("2".equals(r.get("type")) && r.user != null) {
                for (JsonElement c : arr(r.user, "cart")) {
                    JsonObject p = productOfSku(s, str(c.getAsJsonObject(), "skuId"));
                    if (p != null) inCart.add(str(p, "id"));
                }
            }
            List<JsonObject> list = onSale(s);
            list.removeIf(p -> inCart.contains(str(p, "id")));
            list.sort((a, b) -> intv(b, "sales") - intv(a, "sales"));
            JsonArray out = new JsonArray();
            for (JsonObject p : list) out.add(item(p));
            return out;
        });
        s.api("getDistance", false, r -> {
            double[] at = coords(r);
            if (at == null) throw new Fail("定位信息有误");
            JsonArray shops = shops(s, at);
            if (shops.size() == 0) throw new Fail("附近暂无门店");
            return shops.get(0);
        });
        s.api("shopList", false, r -> shops(s, coords(r)));
        s.api("categoryList", false, r -> {
            JsonArray level = arr(s.state, "categories");
            if ("1".equals(r.get("type"))) {
                JsonObject c = category(level, r.get("id"));
                if (c == null) throw new Fail("分类不存在");
                level = arr(c, "children");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : level) out.add(categoryOut(e.getAsJsonObject()));
            return out;
        });
        s.api("categoryProductList", false, r -> {
            JsonObject c = category(arr(s.state, "categories"), r.get("categoryId"));
            if (c == null) throw new Fail("分类不存在");
            Set<String> ids = new LinkedHashSet<>();
            collectIds(c, ids);
            JsonArray all = new JsonArray();
            for (JsonObject p : onSale(s)) if (ids.contains(str(p, "categoryId"))) all.add(item(p));
            return StubServer.page(all, r.num("page", 1), r.num("size", 10));
        });
        s.api("searchWords", false, r -> {
            String k = r.get("keyword").toLowerCase(Locale.ROOT);
            Set<String> words = new LinkedHashSet<>();
            if (!k.isEmpty()) {
                for (JsonObject p : onSale(s)) for (String w : words(s, p)) if (w.toLowerCase(Locale.ROOT).contains(k)) words.add(w);
            }
            JsonArray out = new JsonArray();
            for (String w : words) {
                if (out.size() == 10) break;
                JsonObject o = new JsonObject();
                o.addProperty("suggestion", w);
                out.add(o);
            }
            return out;
        });
        s.api("searchProduct", false, r -> {
            String k = r.get("keyword").toLowerCase(Locale.ROOT);
            JsonArray all = new JsonArray();
            for (JsonObject p : onSale(s)) {
                if (words(s, p).stream().anyMatch(w -> w.toLowerCase(Locale.ROOT).contains(k))) all.add(item(p));
            }
            return StubServer.page(all, r.num("page", 1), r.num("size", 10));
        });
        s.api("productDetail", false, r -> {
            JsonObject p = product(s, r.get("id"));
            if (p == null) throw new Fail("商品不存在");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "status", "useCar", "customType", "price", "yhPrice", "underlinedPrice", "tags", "videoUrl", "videoPicUrl", "serveList"}) {
                o.add(k, p.get(k));
            }
            o.addProperty("collectMark", r.user != null && arr(r.user, "favorites").contains(p.get("id")));
            JsonObject story = new JsonObject();
            story.addProperty("storyContent", str(p, "story"));
            o.add("story", story);
            o.add("productBannerList", urls(arr(p, "banners")));
            o.add("productImgsList", urls(arr(p, "imgs")));
            o.addProperty("shareUrl", SHARE + str(p, "id"));
            o.addProperty("shareTitle", str(p, "title"));
            o.addProperty("shareContent", "￥" + money(dbl(p, "price")) + " " + String.join(" ", strings(arr(p, "tags"))));
            JsonArray top = new JsonArray();
            top.add(p.getAsJsonObject("specTop"));
            o.add("mallSpecTopList", top);
            o.add("mallSpecDataList", arr(p, "skus"));
            return o;
        });
        s.api("collectProduct", true, r -> {
            JsonObject p = product(s, r.get("productId"));
            if (p == null) throw new Fail("商品不存在");
            JsonArray fav = arr(r.user, "favorites");
            boolean on = !fav.remove(p.get("id"));
            if (on) fav.add(p.get("id"));
            JsonObject o = new JsonObject();
            o.addProperty("collectMark", on);
            return o;
        });
        s.api("getWechatAppletPageShareUrl", true, r -> qr(r.get("page") + "?scene=" + r.get("scene")));
        s.api("addCar", true, r -> {
            String skuId = r.get("skuId");
            JsonObject sku = sku(s, skuId), p = productOfSku(s, skuId);
            if (sku == null) throw new Fail("商品规格不存在");
            if (intv(p, "status") != 1) throw new Fail("商品已下架");
            int num = r.num("num", 0);
            if (num < 1 || num > 999) throw new Fail("购买数量有误");
            if ("2".equals(r.get("type"))) {
                stock(sku, num);
                JsonObject row = row(s, skuId, num);
                arr(r.user, "buyNow").add(row);
                JsonObject out = group(s, p);
                arr(out, "orderCarVOS").add(vo(s, row));
                return out;
            }
            if (!p.get("useCar").getAsBoolean()) throw new Fail("该商品不支持加入购物车");
            for (JsonElement e : arr(r.user, "cart")) {
                JsonObject row = e.getAsJsonObject();
                if (skuId.equals(str(row, "skuId"))) {
                    if ((num += intv(row, "num")) > 999) throw new Fail("购买数量有误");
                    stock(sku, num);
                    row.addProperty("num", num);
                    return vo(s, row);
                }
            }
            stock(sku, num);
            JsonObject row = row(s, skuId, num);
            arr(r.user, "cart").add(row);
            return vo(s, row);
        });
        s.api("carList", true, r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            JsonArray lost = new JsonArray();
            arr(r.user, "cart").asList().removeIf(e -> sku(s, str(e.getAsJsonObject(), "skuId")) == null);
            for (JsonElement e : arr(r.user, "cart")) {
                JsonObject row = e.getAsJsonObject(), vo = vo(s, row), p = productOfSku(s, str(row, "skuId"));
                if (!valid(s, row)) {
                    lost.add(vo);
                    continue;
                }
                JsonObject g = groups.computeIfAbsent(str(p, "businessDetailId"), k -> group(s, p));
                vo.remove("businessName"); // the group carries it; the app puts it on each group's first row (its heading)
                arr(g, "orderCarVOS").add(vo);
            }
            JsonObject out = new JsonObject();
            JsonArray valid = new JsonArray();
            groups.values().forEach(valid::add);
            out.add("validCarsList", valid);
            out.add("loseCarsList", lost);
            return out;
        });
        s.api("updateCar", true, r -> {
            JsonObject row = cartRow(r.user, r.get("id"));
            String skuId = r.get("skuId").isEmpty() ? str(row, "skuId") : r.get("skuId");
            JsonObject sku = sku(s, skuId);
            if (sku == null || productOfSku(s, skuId) != productOfSku(s, str(row, "skuId"))) throw new Fail("商品规格不存在");
            if (intv(productOfSku(s, skuId), "status") != 1) throw new Fail("商品已下架");
            int num = r.get("num").isEmpty() ? intv(row, "num") : r.num("num", 0);
            if (num < 1 || num > 999) throw new Fail("购买数量有误");
            stock(sku, num);
            row.addProperty("skuId", skuId);
            row.addProperty("num", num);
            return vo(s, row);
        });
        s.api("deleteCar", true, r -> {
            int n = 0;
            for (String id : r.get("ids").split(",")) {
                JsonArray cart = arr(r.user, "cart");
                for (int i = cart.size() - 1; i >= 0; i--) {
                    if (id.trim().equals(str(cart.get(i).getAsJsonObject(), "id"))) {
                        cart.remove(i);
                        n++;
                    }
                }
            }
            if (n == 0) throw new Fail("购物车商品不存在");
            return n;
        });
        s.api("confirmOrder", true, r -> {
            JsonObject req;
            try {
                req = com.google.gson.JsonParser.parseString(r.get("paramJsonStr")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail("订单参数有误");
            }
            JsonArray items = new JsonArray();
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            Map<String, Integer> need = new LinkedHashMap<>();
            double total = 0;
            for (JsonElement g : arr(req, "listData")) {
                for (JsonElement c : arr(g.getAsJsonObject(), "carDataReqs")) {
                    String id = str(c.getAsJsonObject(), "id");
                    JsonObject row = find(arr(r.user, "cart"), id);
                    if (row == null) row = find(arr(r.user, "buyNow"), id);
                    if (row == null || !valid(s, row)) throw new Fail("商品已失效，请重新下单");
                    if (rows.put(id, row) != null) continue;
                    stock(sku(s, str(row, "skuId")), need.merge(str(row, "skuId"), intv(row, "num"), Integer::sum));
                    JsonObject vo = vo(s, row);
                    total += dbl(vo, "price") * intv(vo, "num");
                    items.add(vo);
                }
            }
            if (rows.isEmpty()) throw new Fail("请选择商品");
            for (JsonObject row : rows.values()) {
                JsonObject sku = sku(s, str(row, "skuId"));
                sku.addProperty("kc", String.valueOf(intv(sku, "kc") - intv(row, "num")));
                arr(r.user, "cart").remove(row);
                arr(r.user, "buyNow").remove(row);
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", s.nextId());
            order.addProperty("orderNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + str(order, "id"));
            order.addProperty("status", 1);
            order.addProperty("money", Math.round(total * 100) / 100.0);
            order.addProperty("createDateTime", Accounts.now());
            order.add("items", items);
            arr(r.user, "orders").add(order);
            return order;
        });
        s.api("aliPay", true, r -> {
            JsonObject o = unpaid(r);
            String biz = "{\"out_trade_no\":\"" + str(o, "orderNumber") + "\",\"total_amount\":\"" + money(dbl(o, "money"))
                    + "\",\"subject\":\"订单" + str(o, "orderNumber") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String ts = Accounts.now();
            String body = "app_id=" + str(s.state, "alipayAppId") + "&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(ts) + "&version=1.0";
            // In Alipay's own order strings, sign is an RSA2 signature made with the merchant's
            // private key, as sign_type says. Here it is only the base64 of hash(body), so
            // Alipay's client cannot verify it.
            return body + "&sign=" + enc(Base64.getEncoder().encodeToString(hash(body).getBytes()));
        });
        s.api("wxPay", true, r -> {
            JsonObject o = unpaid(r), w = new JsonObject();
            w.addProperty("appid", str(s.state, "wxAppId"));
            w.addProperty("partnerid", str(s.state, "wxPartnerId"));
            // A real prepayid comes from WeChat Pay's unified order call. This one is made up
            // here, so WeChat Pay has no payment under it.
            w.addProperty("prepayid", "wx" + StubServer.uuid());
            w.addProperty("noncestr", StubServer.uuid().substring(0, 16));
            w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("package", "Sign=WXPay");
            // WeChat Pay expects a signature over the sorted key=value pairs and the merchant key.
            // This sign is instead cut from hash of the JSON text plus the order number, so WeChat
            // Pay will not accept it.
            w.addProperty("sign", hash(w.toString() + str(o, "orderNumber")).substring(0, 32).toUpperCase(Locale.ROOT));
            return w;
        });
        s.api("balancePay", true, r -> {
            JsonObject o = unpaid(r), info = r.user.getAsJsonObject("userInfo");
            String pass = str(info, "payPass");
            if (pass.isEmpty()) throw new Fail("请先设置支付密码");
            if (dbl(info, "money") < dbl(o, "money")) throw new Fail("余额不足");
            // Like Alipay's stand-in, a payment here answers unpaid: the order and the balance stay as they are.
            throw new Fail("支付未完成");
        });
        s.api("friendIndex", false, r -> {
            JsonObject sq = s.state.getAsJsonObject("square"), out = new JsonObject();
            out.add("friendBanner", arr(sq, "banner"));
            JsonArray vos = new JsonArray();
            for (JsonElement e : arr(sq, "categories")) {
                JsonObject c = e.getAsJsonObject(), v = new JsonObject();
                v.add("id", c.get("id"));
                v.add("name", c.get("name"));
                JsonArray kids = new JsonArray();
                for (JsonElement k : arr(c, "children")) kids.add(k);
                v.add("friendChildVOS", kids);
                vos.add(v);
            }
            out.add("friendVOS", vos);
            return out;
        });
        s.api("friendIndexDetail", false, r -> {
            String one = r.get("categoryOneId"), two = r.get("categoryTwoId");
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : arr(s.state.getAsJsonObject("square"), "posts")) {
                JsonObject p = e.getAsJsonObject();
                if (one.equals(str(p, "categoryOneId")) && (two.isEmpty() || two.equals(str(p, "categoryTwoId")))) posts.add(p);
            }
            posts.sort((a, b) -> str(b, "releaseTime").compareTo(str(a, "releaseTime")));
            JsonArray all = new JsonArray();
            for (JsonObject p : posts) {
                JsonObject o = p.deepCopy(), prod = product(s, str(p, "productId"));
                o.add("friendContentDetails", urls(arr(p, "imgs")));
                o.remove("imgs");
                if (prod == null) {
                    o.add("product", null);
                } else {
                    JsonObject b = new JsonObject();
                    b.add("id", prod.get("id"));
                    b.addProperty("price", dbl(prod, "price"));
                    b.addProperty("underlinedPrice", money(dbl(prod, "underlinedPrice")));
                    b.addProperty("productUrl", str(prod, "thumbUrl"));
                    b.add("title", prod.get("title"));
                    o.add("product", b);
                }
                all.add(o);
            }
            return StubServer.page(all, r.num("page", 1), r.num("size", 5));
        });
        s.api("friendIndexDetailShare", false, r -> {
            JsonObject p = find(arr(s.state.getAsJsonObject("square"), "posts"), r.get("id"));
            if (p == null) throw new Fail("内容不存在");
            p.addProperty("shareCount", intv(p, "shareCount") + 1);
            return intv(p, "shareCount");
        });
    }

    static int cartCount(StubServer s, JsonObject user) {
        int n = 0;
        for (JsonElement e : arr(user, "cart")) if (valid(s, e.getAsJsonObject())) n += intv(e.getAsJsonObject(), "num");
        return n;
    }

    static JsonObject find(JsonArray a, String id) {
        return find(a, "id", id);
    }

    private static JsonObject product(StubServer s, String id) {
        return id.isEmpty() ? null : find(arr(s.state, "products"), id);
    }

    private static JsonObject sku(StubServer s, String skuId) {
        JsonObject p = productOfSku(s, skuId);
        return p == null ? null : find(arr(p, "skus"), "cols1", skuId);
    }

    private static JsonObject productOfSku(StubServer s, String skuId) {
        for (JsonElement e : arr(s.state, "products")) {
            if (find(arr(e.getAsJsonObject(), "skus"), "cols1", skuId) != null) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject find(JsonArray a, String key, String v) {
        for (JsonElement e : a) if (v.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static List<JsonObject> onSale(StubServer s) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(s.state, "products")) if (intv(e.getAsJsonObject(), "status") == 1) l.add(e.getAsJsonObject());
        return l;
    }

    private static boolean valid(StubServer s, JsonObject row) {
        JsonObject sku = sku(s, str(row, "skuId"));
        return sku != null && intv(productOfSku(s, str(row, "skuId")), "status") == 1 && intv(sku, "kc") > 0;
    }

    private static void stock(JsonObject sku, int num) {
        if (intv(sku, "kc") < num) throw new Fail("库存不足，仅剩" + intv(sku, "kc") + "件");
    }

    private static JsonObject row(StubServer s, String skuId, int num) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId());
        row.addProperty("skuId", skuId);
        row.addProperty("num", num);
        return row;
    }

    private static JsonObject cartRow(JsonObject user, String id) {
        JsonObject row = find(arr(user, "cart"), id);
        if (row == null) throw new Fail("购物车商品不存在");
        return row;
    }

    /** One cart row as the app's OrderCarVOS. */
    private static JsonObject vo(StubServer s, JsonObject row) {
        String skuId = str(row, "skuId");
        JsonObject p = productOfSku(s, skuId), sku = sku(s, skuId), shop = shop(s, str(p, "businessDetailId")), o = new JsonObject();
        List<String> spec = new ArrayList<>();
        for (int i = 3; i <= 19; i++) if (!str(sku, "cols" + i).isEmpty()) spec.add(str(sku, "cols" + i));
        o.add("id", row.get("id"));
        o.add("productId", p.get("id"));
        o.addProperty("skuid", skuId);
        o.add("num", row.get("num"));
        o.addProperty("specification", String.join(" ", spec));
        o.add("title", p.get("title"));
        o.addProperty("thumbUrl", str(sku, "cols2").isEmpty() ? str(p, "thumbUrl") : str(sku, "cols2"));
        o.addProperty("price", dbl(sku, "xyPrice"));
        o.addProperty("yhPrice", dbl(sku, "xyPrice"));
        o.addProperty("underlinedPrice", dbl(sku, "price"));
        o.add("businessId", shop.get("businessId"));
        o.add("businessName", shop.get("businessName"));
        o.add("businessDetailId", shop.get("id"));
        return o;
    }

    private static JsonObject group(StubServer s, JsonObject p) {
        JsonObject shop = shop(s, str(p, "businessDetailId")), g = new JsonObject();
        g.add("businessId", shop.get("businessId"));
        g.add("businessName", shop.get("businessName"));
        g.add("businessDetailId", shop.get("id"));
        g.add("orderCarVOS", new JsonArray());
        return g;
    }

    private static JsonObject shop(StubServer s, String id) {
        JsonObject shop = find(arr(s.state, "shops"), id);
        if (shop == null) throw new Fail("门店不存在");
        return shop;
    }

    /** A product as the app's list item (ProductListEntity). */
    private static JsonObject item(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("productId", p.get("id"));
        o.add("title", p.get("title"));
        o.add("imgUrl", p.get("thumbUrl"));
        o.add("productUrl", p.get("thumbUrl"));
        o.addProperty("yhPrice", dbl(p, "yhPrice"));
        o.addProperty("underlinedPrice", money(dbl(p, "underlinedPrice")));
        o.add("tags", arr(p, "tags"));
        return o;
    }

    private static JsonArray urls(JsonArray names) {
        JsonArray out = new JsonArray();
        for (JsonElement e : names) {
            JsonObject o = new JsonObject();
            o.add("imgUrl", e);
            out.add(o);
        }
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    private static List<String> words(StubServer s, JsonObject p) {
        List<String> w = new ArrayList<>();
        w.add(str(p, "title"));
        w.addAll(strings(arr(p, "tags")));
        List<JsonObject> path = new ArrayList<>();
        if (pathTo(arr(s.state, "categories"), str(p, "categoryId"), path)) for (JsonObject c : path) w.add(str(c, "name"));
        return w;
    }

    private static boolean pathTo(JsonArray level, String id, List<JsonObject> path) {
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            path.add(c);
            if (id.equals(str(c, "id")) || pathTo(arr(c, "children"), id, path)) return true;
            path.remove(path.size() - 1);
        }
        return false;
    }

    private static JsonObject category(JsonArray level, String id) {
        List<JsonObject> path = new ArrayList<>();
        return pathTo(level, id, path) ? path.get(path.size() - 1) : null;
    }

    private static void collectIds(JsonObject c, Set<String> ids) {
        ids.add(str(c, "id"));
        for (JsonElement e : arr(c, "children")) collectIds(e.getAsJsonObject(), ids);
    }

    private static JsonObject categoryOut(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "img", "bannerImg"}) o.addProperty(k, str(c, k));
        o.addProperty("isBanner", intv(c, "isBanner"));
        JsonArray kids = new JsonArray();
        for (JsonElement e : arr(c, "children")) kids.add(categoryOut(e.getAsJsonObject()));
        o.add("mallCategoryList", kids);
        return o;
    }

    private static double[] coords(StubServer.Req r) {
        try {
            double lat = Double.parseDouble(r.get("latitude")), lng = Double.parseDouble(r.get("longitude"));
            return Math.abs(lat) > 90 || Math.abs(lng) > 180 ? null : new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Shops with their distance in metres from the given point, nearest first (seed order without a point). */
    private static JsonArray shops(StubServer s, double[] at) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(s.state, "shops")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (at != null) o.addProperty("distance", Math.round(distance(at[0], at[1], dbl(o, "latitude"), dbl(o, "longitude"))));
            list.add(o);
        }
        if (at != null) list.sort((a, b) -> Double.compare(dbl(a, "distance"), dbl(b, "distance")));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    private static JsonObject unpaid(StubServer.Req r) {
        JsonObject o = find(arr(r.user, "orders"), r.get("id", "orderId"));
        if (o == null) throw new Fail("订单不存在");
        if (intv(o, "status") != 1) throw new Fail("订单已支付");
        return o;
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A QR code of the text, as base64 PNG. */
    private static String qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new Fail("二维码生成失败");
        }
    }
}
