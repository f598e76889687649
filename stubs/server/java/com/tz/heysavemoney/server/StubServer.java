/*
 * StubServer: a stand-in for the app's backend, which can't be had here. It answers the app's Service calls (the paths
 * of com.tz.heysavemoney.http.Service) on localhost at the port of Constants.BASE_URL, from one user's state kept in memory and
 * seeded from the data file /server-data.json (stubs/server/data). Answers are computed from that state and the
 * request. Orders are created unpaid; billing is not rebuilt, so only markPaid (a test's own call) pays one.
 * Tests use start(), reset() and the accessors; main() runs it on its own.
 */
package com.tz.heysavemoney.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tz.heysavemoney.app.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    /** What the first red envelope adds to surplusMoney. */
    public static final BigDecimal FIRST_RED_ENVELOPE = new BigDecimal("0.3");
    /** What each getWithdrawalLimit call adds to extractMoney. */
    public static final BigDecimal WITHDRAWAL_STEP = new BigDecimal("0.5");

    /** Path -> HTTP method of every API call. */
    private static final Map<String, String> METHODS = new LinkedHashMap<>();
    static {
        for (String p : new String[]{"autoLogin", "openFirstRedEnvelopes", "giveUpNewUserWelfare", "getWithdrawalLimit",
                "joinProductPeriod", "createAppOrder", "accountAdd", "accountUpdate"}) {
            METHODS.put("api/" + p, "POST");
        }
        for (String p : new String[]{"getUserInfo", "getToastProduct", "rechargeList", "checkOrderPay", "coupon",
                "productPeriod", "bannerList", "categoryList", "getCategory", "getProductJoinList", "snatchSuccessRoster",
                "accountList", "userCenterInfo"}) {
            METHODS.put("api/" + p, "GET");
        }
    }

    private static StubServer running;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, JsonObject> lastRequests = new ConcurrentHashMap<>();

    // The state, (re)loaded by reset()
    private JsonObject user;
    private List<JsonObject> periods, banners, categories, items, recharges, coupons, userCenter, accounts;
    private final Set<Integer> joins = new LinkedHashSet<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private String lastToken;
    private int orderCount;

    /** Starts the server, or returns the one already running. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (IOException e) {
                throw new UncheckedIOException("stub server cannot listen at " + Constants.BASE_URL, e);
            }
        }
        return running;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("StubServer listening at " + Constants.BASE_URL);
        Thread.currentThread().join();
    }

    private StubServer() throws IOException {
        reset();
        URI uri = URI.create(Constants.BASE_URL);
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort()), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (running == this) running = null;
        }
        http.stop(0);
        pool.shutdownNow();
    }

    /** Reloads the seed: the user, all lists and the joins; forgets orders, accounts, the token and the requests. */
    public synchronized void reset() {
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/server-data.json")) {
            if (in == null) throw new IllegalStateException("/server-data.json is not on the class path");
            seed = JsonParser.parseString(new String(in.readAllBytes(), UTF_8).replace("{BASE_URL}", Constants.BASE_URL))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        user = seed.getAsJsonObject("user");
        periods = list(seed, "periods");
        banners = list(seed, "banners");
        categories = list(seed, "categories");
        items = list(seed, "items");
        recharges = list(seed, "recharges");
        coupons = list(seed, "coupons");
        userCenter = list(seed, "userCenter");
        accounts = list(seed, "accounts");
        joins.clear();
        for (JsonElement e : seed.getAsJsonArray("joins")) joins.add(e.getAsInt());
        orders.clear();
        lastToken = null;
        lastRequests.clear();
    }

    // ---- accessors for tests (live objects: a test may also change them) ----

    public synchronized JsonObject user() { return user; }

    public synchronized List<JsonObject> orders() { return new ArrayList<>(orders); }

    /** The order with that id, or null. */
    public synchronized JsonObject order(String orderId) {
        for (JsonObject o : orders) if (o.get("orderId").getAsString().equals(orderId)) return o;
        return null;
    }

    public synchronized List<JsonObject> accounts() { return new ArrayList<>(accounts); }

    public synchronized List<JsonObject> coupons() { return new ArrayList<>(coupons); }

    /** The period ids the user has joined. */
    public synchronized Set<Integer> joins() { return joins; }

    /** The token the last autoLogin issued (null before any). */
    public synchronized String lastToken() { return lastToken; }

    /** Pays an order (the only way one becomes paid). */
    public synchronized void markPaid(String orderId) {
        JsonObject o = order(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        o.addProperty("paid", true);
    }

    /**
     * The last request to a path such as "api/getUserInfo" (a leading "/" is allowed), or null:
     * {method, path, token (header), query {name: value}, body (JSON, absent when empty)}.
     */
    public JsonObject lastRequest(String path) {
        return lastRequests.get(path.startsWith("/") ? path.substring(1) : path);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = new LinkedHashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null && !raw.isEmpty()) {
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    String name = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8);
                    query.put(name, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
                }
            }
            String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            JsonElement body = null;
            boolean badBody = false;
            if (!text.isBlank()) {
                try {
                    body = JsonParser.parseString(text);
                } catch (JsonParseException e) {
                    body = new JsonPrimitive(text);
                    badBody = true;
                }
            }
            JsonObject req = new JsonObject();
            req.addProperty("method", ex.getRequestMethod());
            req.addProperty("path", path);
            req.addProperty("token", ex.getRequestHeaders().getFirst("token"));
            JsonObject q = new JsonObject();
            query.forEach(q::addProperty);
            req.add("query", q);
            if (body != null) req.add("body", body);
            lastRequests.put(path, req);

            if (path.startsWith("h5/")) {
                String[] page;
                synchronized (this) { page = page(path, query); }
                String title = page[0] == null ? "页面不存在" : page[0];
                send(ex, page[0] == null ? 404 : 200, "text/html; charset=utf-8",
                        ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                                + title + "</h3><p>" + page[1] + "</p></body></html>").getBytes(UTF_8));
                return;
            }
            JsonObject answer;
            if (!METHODS.containsKey(path)) {
                answer = fail(404, "接口不存在");
            } else if (!METHODS.get(path).equals(ex.getRequestMethod())) {
                answer = fail(405, "请求方式错误");
            } else if (badBody) {
                answer = fail(400, "请求数据格式错误");
            } else {
                try {
                    synchronized (this) { answer = answer(path.substring(4), query, body); }
                } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException e) {
                    answer = fail(400, "参数错误");
                }
            }
            send(ex, METHODS.containsKey(path) ? 200 : 404, "application/json; charset=utf-8", gson.toJson(answer).getBytes(UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(fail(500, "服务器错误")).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** {title, text} of an h5 page; title null when there is no such page. */
    private String[] page(String path, Map<String, String> query) {
        if (path.equals("h5/customerService")) {
            return new String[]{"客服中心", "在线客服：工作日 9:00-18:00。用户 " + str(user, "nickName") + "，有问题请留言。"};
        }
        if (path.equals("h5/pay")) {
            JsonObject o = order(query.getOrDefault("orderId", ""));
            if (o == null) return new String[]{null, "订单不存在"};
            return new String[]{"订单支付", "订单号 " + str(o, "orderId") + "，应付 ¥" + o.get("payPrice").getAsBigDecimal().toPlainString()
                    + "，状态：" + (o.get("paid").getAsBoolean() ? "已支付" : "待支付")};
        }
        if (path.equals("h5/page")) {
            return new String[]{"活动页面", "参数：" + query.toString().replace("&", "&amp;").replace("<", "&lt;")};
        }
        return new String[]{null, path};
    }

    /** The answer to api/{name}. */
    private JsonObject answer(String name, Map<String, String> q, JsonElement body) {
        switch (name) {
            case "autoLogin":
                lastToken = UUID.randomUUID().toString().replace("-", "");
                return result(200, lastToken, null);
            case "getUserInfo":
                return ok(user.deepCopy());
            case "openFirstRedEnvelopes":
                if (intOf(user, "isNewUser", 0) != 1) return fail(400, "新人红包已领取");
                user.addProperty("surplusMoney", user.get("surplusMoney").getAsBigDecimal().add(FIRST_RED_ENVELOPE));
                user.addProperty("isNewUser", 0);
                return ok(new JsonPrimitive(FIRST_RED_ENVELOPE));
            case "giveUpNewUserWelfare":
                if (intOf(user, "isNewUser", 0) != 1) return fail(400, "新人福利已领取或已放弃");
                user.addProperty("isNewUser", 0);
                return ok(null);
            case "getWithdrawalLimit":
                intParam(q, "type");
                user.addProperty("extractMoney", user.get("extractMoney").getAsBigDecimal().add(WITHDRAWAL_STEP));
                return ok(new JsonPrimitive(WITHDRAWAL_STEP));
            case "productPeriod": {
                JsonArray a = new JsonArray();
                for (JsonObject p : periods) if (intOf(p, "status", 0) == 0) a.add(pick(p, PERIOD));
                return ok(a);
            }
            case "getToastProduct": {
                intParam(q, "type");
                JsonArray a = new JsonArray();
                for (JsonObject p : periods) {
                    if (intOf(p, "status", 0) == 0 && !joins.contains(intOf(p, "id", 0))) a.add(pick(p, PERIOD));
                }
                return ok(a);
            }
            case "joinProductPeriod": {
                String ids = q.getOrDefault("ids", "").trim();
                if (ids.isEmpty()) return fail(400, "请选择要参与的商品");
                List<Integer> wanted = new ArrayList<>();
                for (String s : ids.split(",")) {
                    JsonObject p = byId(periods, Integer.parseInt(s.trim()));
                    if (p == null) return fail(404, "商品不存在：" + s.trim());
                    if (intOf(p, "status", 0) != 0) return fail(400, "该期已开奖：" + str(p, "name"));
                    wanted.add(intOf(p, "id", 0));
                }
                joins.addAll(wanted);
                return result(200, "参与成功", null);
            }
            case "getProductJoinList": {
                int type = intParam(q, "type");
                if (type < -1 || type > 1) return fail(400, "类型错误");
                JsonArray a = new JsonArray();
                for (int id : joins) {
                    JsonObject p = byId(periods, id);
                    if (p != null && (type == -1 || intOf(p, "status", 0) == type)) a.add(pick(p, JOINED));
                }
                return ok(a);
            }
            case "snatchSuccessRoster": {
                JsonObject p = byId(periods, intParam(q, "productLotteryId"));
                if (p == null) return fail(404, "该期不存在");
                if (intOf(p, "status", 0) != 1) return fail(400, "该期尚未开奖");
                return ok(p.get("winners").deepCopy());
            }
            case "bannerList":
                return ok(array(banners));
            case "categoryList":
                return ok(array(categories));
            case "getCategory": {
                int pid = intParam(q, "pid");
                if (pid != 0 && byId(categories, pid) == null) return fail(404, "分类不存在");
                JsonArray a = new JsonArray();
                for (JsonObject i : items) if (pid == 0 || intOf(i, "pid", -1) == pid) a.add(i.deepCopy());
                return ok(a);
            }
            case "accountList":
                return ok(array(accounts));
            case "accountAdd":
            case "accountUpdate":
                return account(name.equals("accountAdd"), body);
            case "userCenterInfo":
                return ok(array(userCenter));
            case "coupon":
                return ok(array(coupons));
            case "rechargeList": {
                int type = intParam(q, "type");
                if (type != 0 && type != 1) return fail(400, "充值类型错误");
                JsonArray a = new JsonArray();
                for (JsonObject r : recharges) if (intOf(r, "type", -1) == type) a.add(pick(r, "id", "type", "salePrice", "originalPrice"));
                return ok(a);
            }
            case "createAppOrder":
                return createOrder(body);
            case "checkOrderPay": {
                intParam(q, "payType");
                intParam(q, "type");
                JsonObject o = order(q.getOrDefault("orderId", ""));
                if (o == null) return fail(404, "订单不存在");
                if (!o.get("paid").getAsBoolean()) return fail(400, "订单未支付");
                JsonObject c = byId(coupons, intOf(o, "couponId", 0));
                if (c != null) c.addProperty("isUse", 1);
                return result(200, "支付成功", null);
            }
            default:
                return fail(404, "接口不存在");
        }
    }

    private static final String[] PERIOD = {"id", "productId", "name", "pic", "price", "originalPrice", "status"};
    private static final String[] JOINED = {"id", "productId", "name", "pic", "price", "status"};

    private JsonObject account(boolean add, JsonElement body) {
        if (body == null || !body.isJsonObject()) return fail(400, "请求数据格式错误");
        JsonObject b = body.getAsJsonObject();
        String realName = str(b, "realName"), account = str(b, "account");
        if (realName.trim().isEmpty()) return fail(400, "请输入真实姓名");
        if (account.trim().isEmpty()) return fail(400, "请输入支付宝账号");
        JsonObject a;
        if (add) {
            int id = 0;
            for (JsonObject o : accounts) id = Math.max(id, intOf(o, "id", 0));
            a = new JsonObject();
            a.addProperty("id", id + 1);
            accounts.add(a);
        } else {
            a = byId(accounts, intOf(b, "id", 0));
            if (a == null) return fail(404, "账户不存在");
        }
        a.addProperty("realName", realName.trim());
        a.addProperty("account", account.trim());
        a.addProperty("type", intOf(b, "type", 1));
        return result(200, add ? "添加成功" : "修改成功", a.deepCopy());
    }

    private JsonObject createOrder(JsonElement body) {
        if (body == null || !body.isJsonObject()) return fail(400, "请求数据格式错误");
        JsonObject b = body.getAsJsonObject();
        int productType = intOf(b, "productType", -1);
        int optionType = productType == 8 ? 0 : productType == 9 ? 1 : -1;
        if (optionType < 0) return fail(400, "商品类型错误");
        JsonObject option = byId(recharges, intOf(b, "productId", 0));
        if (option == null || intOf(option, "type", -1) != optionType) return fail(404, "商品不存在");
        if (str(b, "phone").trim().isEmpty()) return fail(400, productType == 8 ? "请输入手机号" : "请输入缴费户号");
        if (productType == 9 && str(b, "areaCode").isEmpty()) return fail(400, "请选择地区");
        BigDecimal price = option.get("salePrice").getAsBigDecimal();
        int couponId = intOf(b, "couponId", 0);
        if (couponId > 0) {
            JsonObject c = byId(coupons, couponId);
            if (c == null) return fail(404, "优惠券不存在");
            if (intOf(c, "isUse", 0) != 0) return fail(400, "优惠券已使用");
            BigDecimal value = c.get("couponPrice").getAsBigDecimal();
            // the app's bands: 5 off from 100, 10 off from 200
            int from = value.compareTo(BigDecimal.TEN) >= 0 ? 200 : 100;
            if (option.get("originalPrice").getAsBigDecimal().compareTo(BigDecimal.valueOf(from)) < 0) {
                return fail(400, "该商品不可使用此优惠券");
            }
            price = price.subtract(value);
        }
        if (b.has("payPrice") && !b.get("payPrice").isJsonNull() && b.get("payPrice").getAsBigDecimal().compareTo(price) != 0) {
            return fail(400, "支付金额有误");
        }
        String orderId = String.format("HS%d%04d", System.currentTimeMillis(), ++orderCount);
        int arouseType = intOf(option, "arouseType", 0);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("productId", intOf(option, "id", 0));
        o.addProperty("productType", productType);
        o.addProperty("phone", str(b, "phone").trim());
        o.addProperty("payType", intOf(b, "payType", 1));
        o.addProperty("arouseType", arouseType);
        o.addProperty("payPrice", price);
        o.addProperty("couponId", couponId);
        o.addProperty("paid", false);
        if (arouseType == 0) {
            o.addProperty("aliPayData", "app_id=stub&orderId=" + orderId + "&amount=" + price.toPlainString());
        } else {
            o.addProperty("mhPayData", Constants.BASE_URL + "h5/pay?orderId=" + orderId);
        }
        o.add("request", b.deepCopy());
        orders.add(o);
        return ok(pick(o, "orderId", "payType", "arouseType", "aliPayData", "mhPayData"));
    }

    // ---- helpers ----

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data != null) r.add("data", data);
        return r;
    }

    private static JsonObject ok(JsonElement data) { return result(200, "成功", data); }

    private static JsonObject fail(int code, String msg) { return result(code, msg, null); }

    private static List<JsonObject> list(JsonObject seed, String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o.deepCopy());
        return a;
    }

    private static JsonObject pick(JsonObject o, String... names) {
        JsonObject r = new JsonObject();
        for (String n : names) if (o.has(n)) r.add(n, o.get(n).deepCopy());
        return r;
    }

    private static JsonObject byId(List<JsonObject> l, int id) {
        for (JsonObject o : l) if (intOf(o, "id", Integer.MIN_VALUE) == id) return o;
        return null;
    }

    private static int intOf(JsonObject o, String name, int def) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A required int query parameter; a missing or bad one gives code 400 "参数错误". */
    private static int intParam(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null) throw new NumberFormatException(name);
        return Integer.parseInt(v.trim());
    }
}
