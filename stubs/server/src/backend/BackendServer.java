// Stand-in for the association's backend server (the api.ApiServer paths the app calls and the pages it opens under
// BaseContent.baseUrl). State lives in memory, seeded from stubs/server/seed.json (or system property
// backend.seed); lists, paging, likes, comments, coins, orders and uploads are computed from that state and
// from what the app sends. Request `data` and many reply `data` values are AES text as in AESUtil.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern REL_TIME = Pattern.compile("^@([+-]?\\d+)([dhm])(?: (\\d{2}):(\\d{2}))?$");
    private static final String[] TABLES = {"users", "news", "videos", "comments", "likes", "lives", "consultations",
            "groups", "contents", "orgs", "coin_log", "orders", "applications", "uploads", "clients", "cashouts"};

    private final HttpServer server;
    private final ExecutorService pool;
    private final Object lock = new Object();
    private final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String secret;
    private String base = "";

    private static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private BackendServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        this.secret = hex(16);
        for (String t : TABLES) {
            List<JsonObject> rows = new ArrayList<>();
            if (seed.has(t)) {
                for (JsonElement e : seed.getAsJsonArray(t)) {
                    rows.add(e.getAsJsonObject());
                }
            }
            tables.put(t, rows);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) {
        JsonObject seed = seed();
        resolveTimes(seed, new Date());
        try {
            return new BackendServer(port, seed);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot start on port " + port + ": " + e, e);
        }
    }

    /** The seed file (system property backend.seed, default stubs/server/seed.json); the IM stand-in reads its groups too. */
    public static JsonObject seed() {
        String file = System.getProperty("backend.seed", "stubs/server/seed.json");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read the seed " + file + ": " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + s.port());
        Object forever = new Object();
        synchronized (forever) {
            forever.wait();
        }
    }

    /** The last SMS code sent to this mobile and not used yet, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (lock) {
            String[] c = smsCodes.get(mobile);
            return c == null ? null : c[0];
        }
    }

    /** Copies of the rows of one table (users, news, videos, comments, likes, lives, consultations, groups,
     * contents, orgs, coin_log, orders, applications, uploads, clients, cashouts). */
    public List<JsonObject> rows(String table) {
        synchronized (lock) {
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> rows = tables.get(table);
            if (rows != null) {
                for (JsonObject o : rows) {
                    out.add(o.deepCopy());
                }
            }
            return out;
        }
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) {
        Resp resp;
        try {
            Req r = new Req(ex);
            synchronized (lock) {
                base = "http://" + (r.host != null ? r.host : "127.0.0.1:" + port());
                resp = route(r);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            resp = json(fail("服务器错误：" + t));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", resp.type);
            ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
            OutputStream out = ex.getResponseBody();
            out.write(resp.body);
            out.close();
        } catch (IOException e) {
            // client went away
        } finally {
            ex.close();
        }
    }

    private Resp route(Req r) {
        String p = r.path;
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        if (r.dataBad && p.startsWith("/api/") && !p.equals("/api/wacd/goldCoin/cashout")) {
            return json(fail("请求数据无法解密"));
        }
        switch (p) {
            case "/api/app/init/getAppInfo": return appInfo();
            case "/api/app/init/install": return install(r);
            case "/api/app/client/open": return open(r);
            case "/api/getAppExt": return appExt(r);
            case "/api/app/client/upgradeV2": return upgrade(r);
            case "/api/wacd/mobile_vc": return mobileVc(r);
            case "/api/wacd/loginByMobileVc": return login(r);
            case "/api/wacd/findPassword": return findPassword(r);
            case "/api/user/avatar_set": return avatarSet(r);
            case "/api/wacd/upload": return upload(r);
            case "/api/wacd/modifyInfo": return modifyInfo(r);
            case "/api/wacd/group/listRecommend": return listRecommend();
            case "/api/wacd/group/create": return groupCreate(r);
            case "/api/wacd/group/getImUserList": return userList(r, false);
            case "/api/yx/data/departs": return json(seed.get("departs"));
            case "/api/wacd/getUser": return getUser(r);
            case "/api/wacd/user/registerIM": return registerIm(r);
            case "/api/wacd/orgList": return json(ok("获取成功", enc(obj("orgList", arr(table("orgs"))))));
            case "/api/wacd/applyMember": return applyMember(r);
            case "/api/wacd/news/list": return newsList(r);
            case "/api/wacd/user/list": return userList(r, true);
            case "/api/wacd/user/contentList": return contentList(r);
            case "/api/content/block": return block(r);
            case "/api/wacd/video/categoryList": return json(ok("获取成功", enc(seed.get("video_categories"))));
            case "/api/wacd/video/save": return videoSave(r);
            case "/api/wacd/uploadVideo": return uploadVideo(r);
            case "/api/v2/case/mycreate": return caseList(r);
            case "/api/wacd/video/list": return videoList(r);
            case "/api/wacd/video/detail": return videoDetail(r);
            case "/api/wacd/video/reward": return reward(r);
            case "/api/wacd/video/commentList": return commentList(r);
            case "/api/wacd/video/saveComment": return saveComment(r);
            case "/api/wacd/live/create": return liveSave(r, null);
            case "/api/wacd/live/update": return liveSave(r, r.s("id"));
            case "/api/wacd/live/delete": return liveDelete(r);
            case "/api/wacd/live/list": return liveList(r, false);
            case "/api/wacd/live/consultationList": return liveList(r, true);
            case "/api/wacd/consultation/apply": return consultApply(r);
            case "/api/wacd/consultation/apply/list": return consultApplyList(r);
            case "/api/wacd/likeOrCancelLike": return like(r);
            case "/api/wacd/goldCoin/info": return goldInfo(r);
            case "/api/wacd/goldCoin/list": return goldList(r);
            case "/api/wacd/goldCoin/createOrder": return createOrder(r);
            case "/api/wacd/goldCoin/notify": return notifyPaid(r);
            case "/api/wacd/goldCoin/cashout": return cashout(r);
            case "/api/wacd/goldCoin/rule": return docPage("goldCoinRule");
            case "/api/wacd/openingNotice": return docPage("openingNotice");
            case "/api/wacd/news/detail": return newsPage(r);
            case "/api/wacd/live/detail": return livePage(r);
            case "/api/wacd/video/toDetail": return videoPage(r);
            default: break;
        }
        if (p.startsWith("/api/wacd/news/")) {
            return readDetail(r, "news", p.substring("/api/wacd/news/".length()));
        }
        if (p.startsWith("/api/wacd/user/contentDetail/")) {
            return readDetail(r, "contents", p.substring("/api/wacd/user/contentDetail/".length()));
        }
        if (p.startsWith("/img/")) {
            String name = p.substring(5);
            byte[] png = images.get(name);
            if (png == null) {
                png = Pages.png(name);
                images.put(name, png);
            }
            return new Resp(200, "image/png", png);
        }
        if (p.startsWith("/files/")) {
            String[] parts = p.substring(7).split("/");
            JsonObject f = find("uploads", "id", parts[0]);
            byte[] b = fileBytes.get(parts[0]);
            if (f != null && b != null) {
                return new Resp(200, str(f, "type"), b);
            }
        }
        if (p.equals(str(seed.getAsJsonObject("app"), "file_url").replace("{base}", ""))) {
            // Unlike a real update package, the body sent under the Android package type is a line
            // of text, so Android's installer cannot open what the upgrade download fetches.
            return new Resp(200, "application/vnd.android.package-archive",
                    ("placeholder package " + p.substring(10)).getBytes(StandardCharsets.UTF_8));
        }
        return new Resp(404, "application/json;charset=utf-8", bytes(GSON.toJson(fail("接口不存在：" + p))));
    }

    // ------------------------------------------------------------------ app, client, login

    private Resp appInfo() {
        JsonObject o = ok("获取成功", null);
        o.addProperty("version_android", str(seed.getAsJsonObject("app"), "version_android"));
        return json(o);
    }

    private Resp install(Req r) {
        JsonObject c = obj("client_id", hex(16), "app_key", r.s("app_key"), "os", r.s("os"), "version", r.s("version"),
                "event", "install", "create_at", now());
        table("clients").add(c);
        return json(ok("安装成功", new JsonPrimitive(str(c, "client_id"))));
    }

    private Resp open(Req r) {
        String id = r.s("client_id").isEmpty() ? hex(16) : r.s("client_id");
        table("clients").add(obj("client_id", id, "app_key", r.s("app_key"), "channel", r.s("channel"),
                "event", "open", "create_at", now()));
        return json(ok("成功", new JsonPrimitive(id)));
    }

    private Resp appExt(Req r) {
        JsonObject ext = seed.getAsJsonObject("app_ext");
        String key = r.s("attr_key");
        if (!ext.has(key)) {
            return json(fail("未找到该配置项"));
        }
        // Callers parse data.toString() with Gson, so the object goes as JSON text.
        return json(ok("获取成功", new JsonPrimitive(GSON.toJson(obj("attr_value", str(ext, key))))));
    }

    private Resp upgrade(Req r) {
        JsonObject app = seed.getAsJsonObject("app");
        int newest = app.get("version_code").getAsInt();
        if (toInt(r.s("versionCode"), 0) < newest) {
            return json(ok("发现新版本", enc(obj("filepath", str(app, "file_url")))));
        }
        JsonObject o = ok("当前已是最新版本", null);
        o.addProperty("code", "1");
        return json(o);
    }

    private Resp mobileVc(Req r) {
        String mobile = r.s("mobile", "phone");
        if (!mobile.matches("1\\d{10}")) {
            return json(fail("请输入有效的手机号"));
        }
        String code = String.format("%06d", random.nextInt(1000000));
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        smsCodes.put(mobile, new String[]{code, time});
        System.out.println("SMS code for " + mobile + ": " + code);
        return json(ok("验证码已发送", new JsonPrimitive(GSON.toJson(obj("time", time, "hash", smsHash(mobile, time))))));
    }

    private String smsHash(String mobile, String time) {
        return sha256(mobile + "|" + time + "|" + secret);
    }

    private boolean codeOk(String mobile, String code) {
        String[] c = smsCodes.get(mobile);
        return c != null && c[0].equals(code) && System.currentTimeMillis() / 1000 - Long.parseLong(c[1]) <= 600;
    }

    private Resp login(Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return json(fail("请输入有效的手机号"));
        }
        if (!codeOk(mobile, r.s("code"))) {
            return json(fail("验证码错误或已过期"));
        }
        smsCodes.remove(mobile);
        JsonObject u = find("users", "mobile", mobile);
        if (u == null) {
            u = obj("id", nextId("users"), "mobile", mobile, "password", "", "name", "", "avatar", "", "unit", "",
                    "depart", "", "depart_id", "", "title", "", "country_name", "", "intro", "", "account_id", "",
                    "invite_code", newInviteCode(), "create_at", now());
            u.addProperty("is_member", false);
            u.addProperty("gold_coin", 0);
            u.add("auth_imgs", new JsonArray());
            table("users").add(u);
            addCoins(u, coinRule("register"), "注册奖励", null);
        }
        u.addProperty("pre_login_at", str(u, "last_login_at"));
        u.addProperty("last_login_at", now());
        u.addProperty("access_token", hex(16));
        u.addProperty("userSig", sha256("usersig|" + str(u, "id") + "|" + secret));
        JsonObject lb = obj("id", str(u, "id"), "username", displayName(u), "mobile", mobile, "avatar", str(u, "avatar"),
                "access_token", str(u, "access_token"), "userSig", str(u, "userSig"), "account_id", str(u, "account_id"),
                "is_user_info_full", infoFull(u), "status", "1", "create_at", str(u, "create_at"),
                "last_login_at", str(u, "last_login_at"), "pre_login_at", str(u, "pre_login_at"));
        lb.addProperty("mobile_check", true);
        return json(ok("登录成功", enc(lb)));
    }

    private Resp findPassword(Req r) {
        String mobile = r.s("phone");
        String time = r.s("time");
        String hash = r.s("hash");
        String pwd = r.s("newPassword");
        JsonObject u = find("users", "mobile", mobile);
        if (u == null) {
            return json(fail("该手机号未注册"));
        }
        if (!hash.isEmpty() && !hash.equals(smsHash(mobile, time))) {
            return json(fail("校验信息不符，请重新获取验证码"));
        }
        if (!codeOk(mobile, r.s("code"))) {
            return json(fail("验证码错误或已过期"));
        }
        if (pwd.length() < 6) {
            return json(fail("密码不能少于6位"));
        }
        smsCodes.remove(mobile);
        u.addProperty("password", pwd);
        return json(ok("密码修改成功", null));
    }

    // ------------------------------------------------------------------ users, uploads

    private Resp avatarSet(Req r) {
        JsonObject u = find("users", "access_token", r.s("access_token"));
        if (u == null || r.s("access_token").isEmpty()) {
            return json(fail("请先登录"));
        }
        Req.Part f = r.files.get("fileField");
        if (f == null) {
            return json(fail("请选择图片"));
        }
        String url = str(store(f, "image"), "url");
        u.addProperty("avatar", url);
        JsonObject o = ok("上传成功", null);
        o.add("user", obj("avatar", url, "name", str(u, "name")));
        return json(o);
    }

    private Resp upload(Req r) {
        Req.Part f = r.files.get("img");
        if (f == null) {
            return json(fail("请选择图片"));
        }
        JsonObject o = ok("上传成功", null);
        o.addProperty("url", str(store(f, "image"), "url"));
        return json(o);
    }

    private Resp uploadVideo(Req r) {
        Req.Part f = r.files.get("video");
        if (f == null) {
            return json(fail("请选择视频"));
        }
        return json(ok("上传成功", new JsonPrimitive(GSON.toJson(obj("file_id", str(store(f, "video"), "file_id"))))));
    }

    private JsonObject store(Req.Part f, String kind) {
        String id = nextId("uploads");
        String name = f.filename == null || f.filename.isEmpty() ? kind : f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String type = f.type == null || f.type.isEmpty() ? "application/octet-stream" : f.type;
        String url = "{base}/files/" + id + "/" + name;
        JsonObject row = obj("id", id, "file_id", "file" + id, "kind", kind, "filename", f.filename, "type", type,
                "url", url, "create_at", now());
        row.addProperty("size", f.bytes.length);
        table("uploads").add(row);
        fileBytes.put(id, f.bytes);
        return row;
    }

    private Resp modifyInfo(Req r) {
        JsonObject u = user(r.s("id"));
        if (u == null) {
            return json(fail("用户不存在"));
        }
        String invite = r.s("invite_code");
        JsonObject inviter = null;
        if (!invite.isEmpty()) {
            for (JsonObject o : table("users")) {
                if (invite.equalsIgnoreCase(str(o, "invite_code")) && o != u) {
                    inviter = o;
                }
            }
            if (inviter == null) {
                return json(fail("邀请码不存在"));
            }
        }
        JsonArray imgs = null;
        if (!r.s("auth_imgs").isEmpty()) {
            try {
                imgs = JsonParser.parseString(r.s("auth_imgs")).getAsJsonArray();
            } catch (RuntimeException e) {
                return json(fail("资质图片格式错误"));
            }
        }
        copyGiven(r, u, "name", "country_name", "unit", "depart_id", "depart");
        if (r.p("info") != null) {
            u.addProperty("intro", r.s("info"));
        }
        if (imgs != null) {
            u.add("auth_imgs", imgs);
        }
        if (inviter != null) {
            u.addProperty("inviter_id", str(inviter, "id"));
        }
        if (str(u, "account_id").isEmpty()) {
            u.addProperty("account_id", nextId("accounts"));
        }
        return json(ok("提交成功", null));
    }

    private Resp getUser(Req r) {
        JsonObject u = user(r.s("id"));
        if (u == null) {
            return json(fail("用户不存在"));
        }
        return json(ok("获取成功", enc(obj("user", userView(u)))));
    }

    private Resp registerIm(Req r) {
        JsonObject u = user(r.s("uid"));
        if (u == null) {
            return json(fail("用户不存在"));
        }
        u.addProperty("im_registered", true);
        return json(ok("注册成功", null));
    }

    private Resp applyMember(Req r) {
        JsonObject u = user(r.s("id"));
        if (u == null) {
            return json(fail("请先登录"));
        }
        if (r.s("name").isEmpty()) {
            return json(fail("请输入姓名"));
        }
        JsonObject a = obj("id", nextId("applications"), "user_id", str(u, "id"), "status", "1", "create_at", now());
        for (String k : new String[]{"name", "ename", "country_name", "sex", "birthday", "mobile", "email", "unit",
                "is_doctor", "area", "org_id", "info"}) {
            a.addProperty(k, r.s(k));
        }
        table("applications").add(a);
        copyGiven(r, u, "name", "ename", "country_name", "sex", "birthday", "email", "unit", "is_doctor", "area", "org_id");
        if (!r.s("info").isEmpty()) {
            u.addProperty("intro", r.s("info"));
        }
        u.addProperty("is_member", true);
        return json(ok("申请成功", null));
    }

    private Resp userList(Req r, boolean experts) {
        String q = r.s("search_name");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : table("users")) {
            if (experts ? str(u, "account_id").isEmpty() : str(u, "name").isEmpty()) {
                continue;
            }
            if (contains(q, str(u, "name"), str(u, "unit"), str(u, "depart"))) {
                list.add(u);
            }
        }
        if (experts) {
            Collections.sort(list, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    return Integer.compare(num(b, "hot"), num(a, "hot"));
                }
            });
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject u : list) {
            views.add(obj("id", str(u, "id"), "account_id", str(u, "account_id"), "avatar", str(u, "avatar"),
                    "name", str(u, "name"), "depart", str(u, "depart"), "unit", str(u, "unit"), "intro", str(u, "intro")));
        }
        return json(ok("获取成功", paged(views, r, false)));
    }

    // ------------------------------------------------------------------ news, columns, banners

    private Resp newsList(Req r) {
        String type = r.s("type");
        boolean rec = "1".equals(r.s("recommend_content"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : table("news")) {
            boolean isRec = "recommend_content".equals(str(n, "content_type"));
            if (isRec ? rec && type.isEmpty() : type.isEmpty() || type.equals(str(n, "type"))) {
                JsonObject v = n.deepCopy();
                v.remove("content");
                v.addProperty("click", str(n, "click"));
                list.add(v);
            }
        }
        sortDesc(list, "date");
        return json(ok("获取成功", paged(list, r, false)));
    }

    private Resp contentList(Req r) {
        String acc = r.s("account_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : table("contents")) {
            if (acc.isEmpty() || acc.equals(str(c, "account_id"))) {
                JsonObject v = c.deepCopy();
                v.remove("txt");
                v.addProperty("click", str(c, "click"));
                JsonObject owner = find("users", "account_id", str(c, "account_id"));
                v.addProperty("account_name", owner == null ? "" : str(owner, "name"));
                list.add(v);
            }
        }
        sortDesc(list, "create_at");
        return json(ok("获取成功", paged(list, r, false)));
    }

    /** news/{id} and user/contentDetail/{id}: the item, its read count, and the once-per-reader coin reward. */
    private Resp readDetail(Req r, String tableName, String id) {
        boolean news = "news".equals(tableName);
        JsonObject n = find(tableName, "id", id);
        if (n == null) {
            return json(fail(news ? "资讯不存在" : "专栏文章不存在"));
        }
        n.addProperty("click", num(n, "click") + 1);
        JsonObject v = n.deepCopy();
        v.addProperty("click", str(n, "click"));
        JsonObject o = ok("获取成功", v);
        String token = r.s("access_token");
        JsonObject reader = token.isEmpty() ? null : find("users", "access_token", token);
        int coins = coinRule(news ? "read_news" : "read_content");
        String ref = tableName + ":" + id;
        if (reader != null && coins > 0 && where("coin_log", "user_id", str(reader, "id"), "ref", ref).isEmpty()) {
            addCoins(reader, coins, news ? "阅读资讯" : "阅读专栏", ref);
            o.addProperty("gold_coin", String.valueOf(coins));
        }
        return json(o);
    }

    private Resp block(Req r) {
        JsonArray out = new JsonArray();
        JsonObject all = seed.getAsJsonObject("banners");
        if (all.has(r.s("code"))) {
            for (JsonElement e : all.getAsJsonArray(r.s("code"))) {
                JsonObject b = e.getAsJsonObject();
                JsonObject item = b.deepCopy();
                item.add("content", b.deepCopy());
                out.add(item);
            }
        }
        return json(out);
    }

    // ------------------------------------------------------------------ groups

    private Resp listRecommend() {
        List<JsonObject> list = new ArrayList<>(table("groups"));
        sortDesc(list, "create_at");
        return json(ok("获取成功", enc(obj("groupList", arr(list)))));
    }

    private Resp groupCreate(Req r) {
        String gid = r.s("groupId");
        if (gid.isEmpty()) {
            return json(fail("缺少群组ID"));
        }
        JsonObject g = find("groups", "group_id", gid);
        if (g == null) {
            g = obj("group_id", gid, "create_at", now(), "description", "");
            table("groups").add(g);
        }
        g.addProperty("name", r.s("name"));
        g.addProperty("face_url", r.s("faceUrl"));
        g.addProperty("owner_id", r.s("ownerId"));
        return json(ok("创建成功", null));
    }

    // ------------------------------------------------------------------ videos, comments, likes, tips

    private Resp videoList(Req r) {
        String status = r.s("status");
        String uid = r.s("user_id");
        String cat = r.s("category_id");
        String q = r.s("search_name");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : table("videos")) {
            String vs = str(v, "video_status");
            boolean statusOk = "all".equals(status) || ((status.isEmpty() || "pass".equals(status)) ? "2".equals(vs) : status.equals(vs));
            JsonObject author = user(str(v, "user_id"));
            if (statusOk && (uid.isEmpty() || uid.equals(str(v, "user_id")))
                    && (cat.isEmpty() || "-1".equals(cat) || cat.equals(str(v, "category_id")))
                    && contains(q, str(v, "video_name"), str(v, "description"), author == null ? "" : str(author, "name"))) {
                list.add(videoView(v));
            }
        }
        sortDesc(list, "create_at");
        return json(ok("获取成功", enc(paged(list, r, false))));
    }

    private JsonObject videoView(JsonObject v) {
        JsonObject author = user(str(v, "user_id"));
        JsonObject o = obj("video_id", str(v, "video_id"), "video_name", str(v, "video_name"), "video_img", str(v, "video_img"),
                "file_url", str(v, "file_url"), "create_at", str(v, "create_at"), "play_num", str(v, "play_num"),
                "like_num", String.valueOf(countLikes("video", str(v, "video_id"))), "reward_num", str(v, "reward_num"),
                "comment_num", String.valueOf(where("comments", "type", "video", "c_id", str(v, "video_id")).size()),
                "video_status", str(v, "video_status"), "video_author", author == null ? "" : displayName(author),
                "author_avatar", author == null ? "" : str(author, "avatar"),
                "account_id", author == null ? "" : str(author, "account_id"), "md_category_ids", str(v, "category_id"),
                "play_code", "", "description", str(v, "description"));
        o.addProperty("video_duration", num(v, "video_duration"));
        return o;
    }

    private Resp videoDetail(Req r) {
        JsonObject v = find("videos", "video_id", r.s("id"));
        if (v == null) {
            return json(fail("视频不存在"));
        }
        v.addProperty("play_num", num(v, "play_num") + 1);
        JsonObject d = videoView(v);
        JsonObject author = user(str(v, "user_id"));
        d.addProperty("video_author_id", str(v, "user_id"));
        d.addProperty("video_author_avatar", author == null ? "" : str(author, "avatar"));
        d.addProperty("is_like", String.valueOf(liked("video", str(v, "video_id"), r.s("user_id"))));
        d.addProperty("video_duration", String.valueOf(num(v, "video_duration")));
        JsonArray related = new JsonArray();
        for (JsonObject o : table("videos")) {
            if (o != v && related.size() < 6 && "2".equals(str(o, "video_status"))
                    && str(o, "category_id").equals(str(v, "category_id"))) {
                related.add(videoView(o));
            }
        }
        d.add("related_video_list", related);
        return json(ok("获取成功", enc(d)));
    }

    /** Comment pages count from 0, as the only caller (VodioDetailActivity) sends them. */
    private Resp commentList(Req r) {
        String type = r.s("type").isEmpty() ? "video" : r.s("type");
        String viewer = r.s("user_id");
        List<JsonObject> tops = new ArrayList<>();
        for (JsonObject c : table("comments")) {
            if (type.equals(str(c, "type")) && r.s("id").equals(str(c, "c_id")) && str(c, "p_id").isEmpty()) {
                tops.add(c);
            }
        }
        sortDesc(tops, "create_at");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject c : tops) {
            JsonObject u = user(str(c, "user_id"));
            JsonArray children = new JsonArray();
            for (JsonObject k : table("comments")) {
                if (str(c, "id").equals(str(k, "p_id"))) {
                    JsonObject ku = user(str(k, "user_id"));
                    children.add(obj("id", str(k, "id"), "txt", str(k, "txt"), "comment_user_id", str(k, "user_id"),
                            "comment_user_name", ku == null ? "" : displayName(ku), "commented_user_id", str(k, "commented_user_id"),
                            "commented_user_name", str(k, "commented_user_name")));
                }
            }
            JsonObject o = obj("id", str(c, "id"), "f_id", str(c, "c_id"), "txt", str(c, "txt"), "create_at", str(c, "create_at"),
                    "like_num", String.valueOf(countLikes("comment", str(c, "id"))),
                    "comment_num", String.valueOf(children.size()), "is_has_children", children.size() > 0 ? "1" : "0",
                    "is_like", String.valueOf(liked("comment", str(c, "id"), viewer)), "comment_user_id", str(c, "user_id"),
                    "comment_user_name", u == null ? "" : displayName(u), "comment_user_avatar", u == null ? "" : str(u, "avatar"),
                    "comment_user_unit", u == null ? "" : str(u, "unit"), "comment_user_depart", u == null ? "" : str(u, "depart"),
                    "comment_user_title", u == null ? "" : str(u, "title"));
            o.add("children", children);
            views.add(o);
        }
        return json(ok("获取成功", enc(paged(views, r, true))));
    }

    private Resp saveComment(Req r) {
        JsonObject me = user(r.s("user_id"));
        if (me == null) {
            return json(fail("请先登录"));
        }
        if (r.s("txt").isEmpty()) {
            return json(fail("请输入评论内容"));
        }
        String type = r.s("type").isEmpty() ? "video" : r.s("type");
        if ("video".equals(type) && find("videos", "video_id", r.s("c_id")) == null) {
            return json(fail("视频不存在"));
        }
        String pid = r.s("p_id");
        if (!pid.isEmpty()) {
            JsonObject parent = find("comments", "id", pid);
            if (parent == null) {
                return json(fail("评论不存在"));
            }
            if (!str(parent, "p_id").isEmpty()) {
                pid = str(parent, "p_id");
            }
        }
        String cname = r.s("commented_user_name");
        JsonObject cu = user(r.s("commented_user_id"));
        if (cu != null && cname.isEmpty()) {
            cname = displayName(cu);
        }
        table("comments").add(obj("id", nextId("comments"), "type", type, "c_id", r.s("c_id"), "user_id", str(me, "id"),
                "p_id", pid, "txt", r.s("txt"), "commented_user_id", r.s("commented_user_id"), "commented_user_name", cname,
                "source_client", r.s("source_client"), "create_at", now()));
        return json(ok("评论成功", null));
    }

    private Resp like(Req r) {
        JsonObject me = user(r.s("user_id"));
        if (me == null) {
            return json(fail("请先登录"));
        }
        String type = r.s("type").isEmpty() ? "video" : r.s("type");
        String id = r.s("id");
        boolean exists = "comment".equals(type) ? find("comments", "id", id) != null : find("videos", "video_id", id) != null;
        if (!exists) {
            return json(fail("内容不存在"));
        }
        List<JsonObject> mine = where("likes", "type", type, "id", id, "user_id", str(me, "id"));
        if (mine.isEmpty()) {
            table("likes").add(obj("type", type, "id", id, "user_id", str(me, "id"), "create_at", now()));
        } else {
            table("likes").removeAll(mine);
        }
        return json(ok(mine.isEmpty() ? "点赞成功" : "已取消点赞", null));
    }

    private Resp reward(Req r) {
        JsonObject me = user(r.s("user_id"));
        if (me == null) {
            return json(fail("请先登录"));
        }
        JsonObject item = find("videos", "video_id", r.s("video_id"));
        if (item == null) {
            return json(fail("视频不存在"));
        }
        int amount = toInt(r.s("gold_coin"), 0);
        if (amount <= 0) {
            return json(fail("请输入正确的金币数量"));
        }
        JsonObject author = user(str(item, "user_id"));
        if (author == null || author == me) {
            return json(fail("不能赞赏自己的视频"));
        }
        if (num(me, "gold_coin") < amount) {
            return json(fail("金币余额不足"));
        }
        addCoins(me, -amount, "赞赏视频", null);
        addCoins(author, amount, "收到赞赏", null);
        item.addProperty("reward_num", num(item, "reward_num") + 1);
        return json(ok("赞赏成功", null));
    }

    private Resp videoSave(Req r) {
        JsonObject me = user(r.s("user_id"));
        if (me == null) {
            return json(fail("请先登录"));
        }
        if (r.s("name").isEmpty()) {
            return json(fail("请输入视频主题"));
        }
        JsonObject up = find("uploads", "file_id", r.s("file_id"));
        if (up == null || !"video".equals(str(up, "kind"))) {
            return json(fail("视频文件不存在，请重新上传"));
        }
        String cat = "-1".equals(r.s("category_id")) ? "" : r.s("category_id");
        JsonObject v = obj("video_id", nextId("videos"), "user_id", str(me, "id"), "category_id", cat,
                "video_name", r.s("name"), "video_img", r.s("img_url"), "file_url", str(up, "url"),
                "description", r.s("description"), "video_status", "1", "create_at", now());
        v.addProperty("video_duration", Pages.mp4Seconds(fileBytes.get(str(up, "id"))));
        v.addProperty("play_num", 0);
        v.addProperty("reward_num", 0);
        table("videos").add(v);
        return json(ok("发布成功", null));
    }

    // ------------------------------------------------------------------ lives and consultations

    /** Where a live and a consultation keep their name, description, banner, start and end. The live
     * paths take a consultation's id as a live's: the app opens consultations in its live screens. */
    private static final String[] LIVE_KEYS = {"name", "desc", "banner", "liveStartTime", "liveEndTime"};
    private static final String[] CONSULT_KEYS = {"title", "description", "banner", "start_time", "end_time"};

    /** The table ("lives" or "consultations") that holds the id; ids are one sequence over both. */
    private String liveTable(String id) {
        return find("lives", "id", id) == null && find("consultations", "id", id) != null ? "consultations" : "lives";
    }

    private Resp liveSave(Req r, String id) {
        JsonObject me = user(r.s("user_id"));
        if (me == null) {
            return json(fail("请先登录"));
        }
        JsonObject l = null;
        String[] k = LIVE_KEYS;
        if (id != null) {
            String t = liveTable(id);
            l = find(t, "id", id);
            k = "lives".equals(t) ? LIVE_KEYS : CONSULT_KEYS;
            if (l == null) {
                return json(fail("直播不存在"));
            }
            if (!str(l, "user_id").equals(str(me, "id"))) {
                return json(fail("无权修改该直播"));
            }
        } else if (r.s("name").isEmpty()) {
            return json(fail("请输入直播主题"));
        }
        String start = r.s("live_start_time").isEmpty() && l != null ? str(l, k[3]) : normTime(r.s("live_start_time"));
        String end = r.s("live_end_time").isEmpty() && l != null ? str(l, k[4]) : normTime(r.s("live_end_time"));
        String bad = timesError(start, end, "直播");
        if (bad != null) {
            return json(fail(bad));
        }
        if (l == null) {
            l = withRoom(obj("id", nextId("lives"), "user_id", str(me, "id"), "checkStatus", "0", "create_at", now()));
            table("lives").add(l);
        }
        // On update an empty name or description keeps what is stored; the banner is the one sent
        // (empty when the picture was taken out).
        if (!r.s("name").isEmpty()) {
            l.addProperty(k[0], r.s("name"));
        }
        if (id == null || !r.s("description").isEmpty()) {
            l.addProperty(k[1], r.s("description"));
        }
        l.addProperty(k[2], r.s("banner"));
        if (!r.s("third_live_id").isEmpty()) {
            l.addProperty("thirdLiveId", r.s("third_live_id"));
        }
        l.addProperty(k[3], start);
        l.addProperty(k[4], end);
        return json(ok(id == null ? "创建成功" : "修改成功", null));
    }

    private Resp liveDelete(Req r) {
        JsonObject me = user(r.s("user_id"));
        if (me == null) {
            return json(fail("请先登录"));
        }
        if (r.s("id").isEmpty()) {
            return json(fail("缺少直播ID"));
        }
        String t = liveTable(r.s("id"));
        JsonObject l = find(t, "id", r.s("id"));
        if (l == null) {
            return json(fail("直播不存在"));
        }
        if (!str(l, "user_id").equals(str(me, "id"))) {
            return json(fail("无权删除该直播"));
        }
        table(t).remove(l);
        return json(ok("删除成功", null));
    }

    /** live/list, and live/consultationList (public approved consultations shown as lives). */
    private Resp liveList(Req r, boolean consultations) {
        String uid = r.s("user_id");
        String check = r.s("check_status");
        String q = r.s("search_name");
        List<String> statuses = new ArrayList<>();
        for (String s : r.s("status").split(",")) {
            if (!s.trim().isEmpty()) {
                statuses.add(s.trim());
            }
        }
        boolean manage = "all".equals(check) && !uid.isEmpty();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : table(consultations ? "consultations" : "lives")) {
            if (consultations && !("1".equals(str(row, "is_public")) && "1".equals(str(row, "status")))) {
                continue;
            }
            JsonObject v = consultations ? consultAsLive(row, manage) : liveView(row, manage);
            String cs = str(v, "checkStatus");
            boolean checkOk = "all".equals(check) || (check.isEmpty() ? "1".equals(cs) : check.equals(cs));
            if (checkOk && (uid.isEmpty() || uid.equals(str(v, "user_id")))
                    && (statuses.isEmpty() || statuses.contains(str(v, "liveStatus")))
                    && contains(q, str(v, "name"), str(v, "userName"))) {
                list.add(v);
            }
        }
        // Live now first, then the coming ones soonest first, then the rest newest first.
        Collections.sort(list, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                int ra = rank(str(a, "liveStatus"));
                int rb = rank(str(b, "liveStatus"));
                int c = str(a, "liveStartTime").compareTo(str(b, "liveStartTime"));
                return ra != rb ? Integer.compare(ra, rb) : ra == 1 ? c : -c;
            }
        });
        return json(ok("获取成功", enc(paged(list, r, false))));
    }

    private JsonObject liveView(JsonObject l, boolean withPass) {
        JsonObject v = l.deepCopy();
        if (!withPass) {
            v.remove("assistantPass");
        }
        owner(v, str(l, "user_id"));
        String st = str(l, "liveStatus").isEmpty() ? status(str(l, "liveStartTime"), str(l, "liveEndTime")) : str(l, "liveStatus");
        v.addProperty("liveStatus", st);
        v.addProperty("lab", "20".equals(st) ? lab(str(l, "liveStartTime")) : "");
        return v;
    }

    private JsonObject consultAsLive(JsonObject c, boolean withPass) {
        String st = status(str(c, "start_time"), str(c, "end_time"));
        JsonObject v = obj("id", str(c, "id"), "user_id", str(c, "user_id"), "name", str(c, "title"),
                "desc", str(c, "description"), "banner", str(c, "banner"), "liveStartTime", str(c, "start_time"),
                "liveEndTime", str(c, "end_time"), "checkStatus", str(c, "status"), "liveStatus", st,
                "lab", "20".equals(st) ? lab(str(c, "start_time")) : "", "create_at", str(c, "create_at"),
                "thirdLiveId", str(c, "thirdLiveId"));
        if (withPass) {
            v.addProperty("assistantPass", str(c, "assistantPass"));
        }
        owner(v, str(c, "user_id"));
        return v;
    }

    private void owner(JsonObject v, String uid) {
        JsonObject u = user(uid);
        v.addProperty("userName", u == null ? "" : displayName(u));
        v.addProperty("avatar", u == null ? "" : str(u, "avatar"));
        v.addProperty("unit", u == null ? "" : str(u, "unit"));
        v.addProperty("depart", u == null ? "" : str(u, "depart"));
        v.addProperty("intro", u == null ? "" : str(u, "intro"));
    }

    private Resp consultApply(Req r) {
        JsonObject me = user(r.s("user_id"));
        if (me == null) {
            return json(fail("请先登录"));
        }
        if (r.s("title").isEmpty()) {
            return json(fail("请输入会诊主题"));
        }
        String start = normTime(r.s("start_time"));
        String end = normTime(r.s("end_time"));
        String bad = timesError(start, end, "会诊");
        if (bad != null) {
            return json(fail(bad));
        }
        table("consultations").add(withRoom(obj("id", nextId("lives"), "user_id", str(me, "id"), "title", r.s("title"),
                "description", r.s("description"), "start_time", start, "end_time", end,
                "is_public", "0".equals(r.s("is_public")) ? "0" : "1", "status", "0", "banner", "", "create_at", now())));
        return json(ok("提交成功", null));
    }

    /** What is wrong with a start and end time pair (normTime's, null when unreadable), or null. */
    private static String timesError(String start, String end, String what) {
        if (start == null || end == null) {
            return "请选择" + what + "开始和结束时间";
        }
        return end.compareTo(start) <= 0 ? "结束时间不能小于开始时间" : null;
    }

    /** The row with a new live room: its room id and assistant password. */
    private JsonObject withRoom(JsonObject row) {
        row.addProperty("thirdLiveId", hex(8).toUpperCase());
        row.addProperty("assistantPass", String.format("%06d", random.nextInt(1000000)));
        return row;
    }

    private List<JsonObject> consultationsOf(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : table("consultations")) {
            if (uid.equals(str(c, "user_id"))) {
                list.add(c.deepCopy());
            }
        }
        sortDesc(list, "create_at");
        return list;
    }

    /** The user's consultations, each also with the live fields that the live screens read. */
    private Resp consultApplyList(Req r) {
        List<JsonObject> list = consultationsOf(r.s("user_id"));
        for (JsonObject c : list) {
            for (Map.Entry<String, JsonElement> e : consultAsLive(c, true).entrySet()) {
                c.add(e.getKey(), e.getValue());
            }
        }
        JsonObject page = paged(list, r, false);
        page.addProperty("pageNumber", page.get("count").getAsString()); // huizhenlistBean reads its count from here
        return json(ok("获取成功", enc(page)));
    }

    private Resp caseList(Req r) {
        return json(ok("获取成功", enc(paged(consultationsOf(r.s("user_id")), r, false))));
    }

    // ------------------------------------------------------------------ coins and orders

    private Resp goldInfo(Req r) {
        JsonObject u = user(r.s("id"));
        if (u == null) {
            return json(fail("用户不存在"));
        }
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        Calendar week = (Calendar) day.clone();
        while (week.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            week.add(Calendar.DAY_OF_MONTH, -1);
        }
        String d0 = fmt(day.getTime());
        String w0 = fmt(week.getTime());
        int today = 0;
        int thisWeek = 0;
        for (JsonObject c : table("coin_log")) {
            int a = num(c, "amount");
            if (a > 0 && str(u, "id").equals(str(c, "user_id"))) {
                today += str(c, "create_at").compareTo(d0) >= 0 ? a : 0;
                thisWeek += str(c, "create_at").compareTo(w0) >= 0 ? a : 0;
            }
        }
        return json(ok("获取成功", enc(obj("gold_coin", String.valueOf(num(u, "gold_coin")), "day_gold_coin", "+" + today,
                "week_gold_coin", "+" + thisWeek))));
    }

    private Resp goldList(Req r) {
        String uid = r.s("user_id");
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> log = table("coin_log");
        for (int i = log.size() - 1; i >= 0; i--) {
            JsonObject c = log.get(i);
            if (uid.equals(str(c, "user_id"))) {
                int a = num(c, "amount");
                list.add(obj("gold_coin", (a > 0 ? "+" : "") + a, "create_at", str(c, "create_at"), "opt_name", str(c, "opt_name")));
            }
        }
        sortDesc(list, "create_at");
        return json(ok("获取成功", enc(paged(list, r, false))));
    }

    private Resp createOrder(Req r) {
        JsonObject u = user(r.s("user_id"));
        if (u == null) {
            return json(fail("请先登录"));
        }
        double fee;
        try {
            fee = Double.parseDouble(r.s("total_fee"));
        } catch (NumberFormatException e) {
            fee = 0;
        }
        if (!(fee > 0) || fee > 100000) {
            return json(fail("充值金额错误"));
        }
        int coins = (int) Math.round(fee * coinRule("yuan_to_coin"));
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", random.nextInt(10000));
        String amount = String.format("%.2f", fee);
        JsonObject order = obj("out_trade_no", no, "user_id", str(u, "id"), "total_fee", amount, "pay_count", r.s("pay_count"),
                "pay_channel", r.s("pay_channel"), "status", "unpaid", "create_at", now());
        order.addProperty("coins", coins);
        table("orders").add(order);
        String biz = GSON.toJson(obj("out_trade_no", no, "total_amount", amount, "subject", "金币充值" + coins,
                "product_code", "QUICK_MSECURITY_PAY"));
        String unsigned = "app_id=" + str(seed.getAsJsonObject("app"), "app_id") + "&biz_content=" + urlEnc(biz)
                + "&charset=utf-8&method=alipay.trade.app.pay&notify_url=" + urlEnc(base + "/api/wacd/goldCoin/notify")
                + "&out_trade_no=" + no + "&timestamp=" + urlEnc(now()) + "&version=1.0";
        // Alipay's own app-pay order string also carries sign_type, and its sign is a Base64 RSA
        // signature made with the merchant's key. Here sign is the hex SHA-256 of the text plus
        // this server's random secret, so the Alipay SDK cannot pay with it.
        return json(ok("下单成功", new JsonPrimitive(unsigned + "&sign=" + sha256(unsigned + secret))));
    }

    /** The payment service's notice: marks the kept order paid once and adds its coins. */
    private Resp notifyPaid(Req r) {
        // Alipay posts its notice with sign and sign_type fields over the other parameters. This
        // stub never reads them, and it takes an empty trade_status as a paid one.
        JsonObject order = find("orders", "out_trade_no", r.s("out_trade_no"));
        String ts = r.s("trade_status");
        if (order == null || !(ts.isEmpty() || "TRADE_SUCCESS".equals(ts) || "TRADE_FINISHED".equals(ts))) {
            return text(order == null ? "fail" : "success");
        }
        if (!"paid".equals(str(order, "status"))) {
            order.addProperty("status", "paid");
            order.addProperty("paid_at", now());
            JsonObject u = user(str(order, "user_id"));
            if (u != null) {
                addCoins(u, num(order, "coins"), "金币充值", "order:" + str(order, "out_trade_no"));
            }
        }
        return text("success");
    }

    private Resp cashout(Req r) {
        JsonObject u = user(r.s("id"));
        if (u == null) {
            return html(404, "金币提现", "<p>用户信息无效，请返回重试。</p>");
        }
        int ratio = Math.max(1, coinRule("yuan_to_coin"));
        String note = "";
        if ("POST".equals(r.method)) {
            int amount = toInt(r.s("amount"), 0);
            if (amount <= 0 || amount % ratio != 0) {
                note = "请输入 " + ratio + " 的整数倍金币数。";
            } else if (amount > num(u, "gold_coin")) {
                note = "金币余额不足。";
            } else {
                addCoins(u, -amount, "金币提现", null);
                JsonObject c = obj("id", nextId("cashouts"), "user_id", str(u, "id"), "yuan", String.valueOf(amount / ratio),
                        "create_at", now());
                c.addProperty("coins", amount);
                table("cashouts").add(c);
                note = "提现申请已提交：" + amount + " 金币，折合 " + (amount / ratio) + " 元。";
            }
        }
        String body = (note.isEmpty() ? "" : "<div class=\"box\">" + Pages.esc(note) + "</div>")
                + "<p>" + Pages.esc(displayName(u)) + "，当前金币：<b>" + num(u, "gold_coin") + "</b></p>"
                + "<p class=\"meta\">" + ratio + " 金币 = 1 元，可提现 " + (num(u, "gold_coin") / ratio) + " 元</p>"
                + "<form method=\"post\"><input type=\"hidden\" name=\"data\" value=\""
                + Pages.esc(r.p("data")) + "\">"
                + "<input name=\"amount\" type=\"number\" placeholder=\"提现金币数\"> <button type=\"submit\">立即提现</button></form>";
        return html(200, "金币提现", body);
    }

    private void addCoins(JsonObject u, int amount, String optName, String ref) {
        if (amount == 0) {
            return;
        }
        u.addProperty("gold_coin", num(u, "gold_coin") + amount);
        JsonObject row = obj("id", nextId("coin_log"), "user_id", str(u, "id"), "opt_name", optName, "create_at", now());
        row.addProperty("amount", amount);
        if (ref != null) {
            row.addProperty("ref", ref);
        }
        table("coin_log").add(row);
    }

    private int coinRule(String key) {
        JsonObject c = seed.getAsJsonObject("coin");
        return c.has(key) ? c.get(key).getAsInt() : 0;
    }

    // ------------------------------------------------------------------ pages

    private Resp docPage(String key) {
        JsonObject doc = seed.getAsJsonObject("docs").getAsJsonObject(key);
        List<String> lines = new ArrayList<>();
        for (JsonElement e : doc.getAsJsonArray("paragraphs")) {
            String s = e.getAsString();
            for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("coin").entrySet()) {
                s = s.replace("{" + c.getKey() + "}", c.getValue().getAsString());
            }
            lines.add(s);
        }
        return html(200, str(doc, "title"), Pages.paragraphs(lines));
    }

    private Resp newsPage(Req r) {
        boolean column = "2".equals(leadingDigits(r.s("type")));
        JsonObject n = find(column ? "contents" : "news", "id", leadingDigits(r.s("id")));
        if (n == null) {
            return html(404, "内容不存在", "<p>该内容不存在或已删除。</p>");
        }
        String meta;
        if (column) {
            JsonObject owner = find("users", "account_id", str(n, "account_id"));
            meta = (owner == null ? "" : str(owner, "name") + " · ") + str(n, "create_at") + " · 阅读 " + str(n, "click");
        } else {
            meta = str(n, "type_name") + " · " + str(n, "date") + " · 阅读 " + str(n, "click");
        }
        String img = column ? str(n, "thumb") : str(n, "img");
        return html(200, str(n, "title"), "<p class=\"meta\">" + Pages.esc(meta) + "</p>"
                + (img.isEmpty() ? "" : "<img src=\"" + Pages.esc(img) + "\">")
                + "<div>" + (column ? str(n, "txt") : str(n, "content")) + "</div>");
    }

    private Resp livePage(Req r) {
        String id = leadingDigits(r.s("id"));
        JsonObject l = find(liveTable(id), "id", id);
        if (l == null) {
            return html(404, "直播不存在", "<p>该直播不存在或已删除。</p>");
        }
        JsonObject v = l.has("title") ? consultAsLive(l, false) : liveView(l, false);
        String st = str(v, "liveStatus");
        String stText = "10".equals(st) ? "直播中" : "20".equals(st) ? "未开始" : "50".equals(st) ? "已停播" : "已结束";
        return html(200, str(v, "name"), (str(v, "banner").isEmpty() ? "" : "<img src=\"" + Pages.esc(str(v, "banner")) + "\">")
                + "<div class=\"box\">" + Pages.esc(stText) + (str(v, "lab").isEmpty() ? "" : " · " + Pages.esc(str(v, "lab")))
                + "<br>" + Pages.esc(str(v, "liveStartTime")) + " 至 " + Pages.esc(str(v, "liveEndTime")) + "</div>"
                + "<p>发起人：" + Pages.esc(str(v, "userName")) + "　" + Pages.esc(str(v, "unit")) + "　" + Pages.esc(str(v, "depart")) + "</p>"
                + "<p>" + Pages.text(str(v, "desc")) + "</p>");
    }

    private Resp videoPage(Req r) {
        JsonObject v = find("videos", "video_id", leadingDigits(r.s("id")));
        if (v == null || !"2".equals(str(v, "video_status"))) {
            return html(404, "视频不存在", "<p>该视频不存在或未通过审核。</p>");
        }
        JsonObject d = videoView(v);
        return html(200, str(d, "video_name"), "<video controls poster=\"" + Pages.esc(str(d, "video_img")) + "\" src=\""
                + Pages.esc(str(d, "file_url")) + "\"></video>"
                + "<p class=\"meta\">" + Pages.esc(str(d, "video_author")) + " · " + Pages.esc(str(d, "create_at")) + " · "
                + Pages.esc(str(d, "play_num")) + "次播放 · " + Pages.esc(str(d, "like_num")) + "赞</p>"
                + "<p>" + Pages.text(str(d, "description")) + "</p>");
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject ok(String msg, JsonElement data) {
        JsonObject o = obj("status", "success", "code", "0", "msg", msg, "message", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject fail(String msg) {
        return obj("status", "failure", "code", "1", "msg", msg, "message", msg);
    }

    /** AES text of the JSON, with {base} in it made this server's address. */
    private JsonPrimitive enc(JsonElement e) {
        return new JsonPrimitive(Aes.encrypt(GSON.toJson(e).replace("{base}", base)));
    }

    private Resp json(JsonElement e) {
        return new Resp(200, "application/json;charset=utf-8", bytes(GSON.toJson(e).replace("{base}", base)));
    }

    private Resp html(int status, String title, String body) {
        return new Resp(status, "text/html;charset=utf-8", bytes(Pages.page(title, body).replace("{base}", base)));
    }

    private static Resp text(String s) {
        return new Resp(200, "text/plain;charset=utf-8", bytes(s));
    }

    /** One page of rows: {list, totalPage, count}; page/p and page_size/limit from the request. */
    private static JsonObject paged(List<JsonObject> all, Req r, boolean zeroBased) {
        int size = toInt(r.s("page_size", "limit"), 10);
        if (size <= 0) {
            size = 10;
        }
        int page = toInt(r.s("page", "p"), zeroBased ? 0 : 1);
        int index = Math.max(0, zeroBased ? page : page - 1);
        int total = all.size();
        JsonArray list = new JsonArray();
        for (int i = index * size; i < Math.min(total, index * size + size); i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("totalPage", (total + size - 1) / size);
        o.addProperty("count", total);
        return o;
    }

    private JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        for (String k : new String[]{"password", "access_token", "userSig", "hot", "im_registered", "inviter_id",
                "pre_login_at", "last_login_at", "gold_coin"}) {
            v.remove(k);
        }
        v.addProperty("is_account", !str(u, "account_id").isEmpty());
        if (!v.has("is_member")) {
            v.addProperty("is_member", false);
        }
        return v;
    }

    private static String infoFull(JsonObject u) {
        return String.valueOf(!str(u, "name").isEmpty() && !str(u, "unit").isEmpty() && !str(u, "depart").isEmpty());
    }

    private static String displayName(JsonObject u) {
        String m = str(u, "mobile");
        return !str(u, "name").isEmpty() ? str(u, "name") : "用户" + (m.length() > 6 ? m.substring(m.length() - 6) : m);
    }

    private String newInviteCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(chars.charAt(random.nextInt(chars.length())));
            }
            if (find("users", "invite_code", sb.toString()) == null) {
                return sb.toString();
            }
        }
    }

    private int countLikes(String type, String id) {
        return where("likes", "type", type, "id", id).size();
    }

    private boolean liked(String type, String id, String uid) {
        return !uid.isEmpty() && !where("likes", "type", type, "id", id, "user_id", uid).isEmpty();
    }

    /** The rows of a table that hold each given value under its key (key, value, key, value...). */
    private List<JsonObject> where(String t, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(t)) {
            boolean all = true;
            for (int i = 0; i + 1 < kv.length; i += 2) {
                all &= kv[i + 1].equals(str(o, kv[i]));
            }
            if (all) {
                out.add(o);
            }
        }
        return out;
    }

    private List<JsonObject> table(String name) {
        return tables.get(name);
    }

    private JsonObject user(String id) {
        return id == null || id.isEmpty() ? null : find("users", "id", id);
    }

    private JsonObject find(String t, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : table(t)) {
            if (value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** The next id of a table ("lives" over lives and consultations, "accounts" over users' account_id). */
    private String nextId(String t) {
        if (!lastIds.containsKey(t)) {
            int max = 0;
            boolean accounts = "accounts".equals(t);
            for (String each : "lives".equals(t) ? new String[]{"lives", "consultations"} : new String[]{accounts ? "users" : t}) {
                for (JsonObject o : table(each)) {
                    for (String k : accounts ? new String[]{"account_id"} : new String[]{"id", "video_id"}) {
                        max = Math.max(max, toInt(str(o, k), 0));
                    }
                }
            }
            lastIds.put(t, max);
        }
        lastIds.put(t, lastIds.get(t) + 1);
        return String.valueOf(lastIds.get(t));
    }

    private static void copyGiven(Req r, JsonObject into, String... keys) {
        for (String k : keys) {
            if (r.p(k) != null) {
                into.addProperty(k, r.s(k));
            }
        }
    }

    private static void sortDesc(List<JsonObject> list, final String key) {
        Collections.sort(list, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return str(b, key).compareTo(str(a, key));
            }
        });
    }

    private static boolean contains(String q, String... fields) {
        if (q == null || q.isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (f != null && f.contains(q)) {
                return true;
            }
        }
        return false;
    }

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String k) {
        return toInt(str(o, k), 0);
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String leadingDigits(String s) {
        Matcher m = Pattern.compile("^\\d+").matcher(s == null ? "" : s);
        return m.find() ? m.group() : "";
    }

    private static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }

    /** Builds an object from key, value pairs. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else {
                o.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
            }
        }
        return o;
    }

    private static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static String now() {
        return fmt(new Date());
    }

    /** "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss" to the stored form, or null. */
    private static String normTime(String s) {
        String t = s.length() == 16 ? s + ":00" : s;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setLenient(false);
            return fmt(f.parse(t));
        } catch (ParseException e) {
            return null;
        }
    }

    /** 20 not started, 10 live, 40 ended, from the stored times and the clock. */
    private static String status(String start, String end) {
        String n = now();
        return n.compareTo(start) < 0 ? "20" : n.compareTo(end) <= 0 ? "10" : "40";
    }

    private static int rank(String liveStatus) {
        return "10".equals(liveStatus) ? 0 : "20".equals(liveStatus) ? 1 : 2;
    }

    private static String lab(String start) {
        try {
            long ms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(start).getTime() - System.currentTimeMillis();
            long hours = ms / 3600000L;
            return hours >= 24 ? "距开播" + (hours / 24) + "天" : hours >= 1 ? hours + "小时后开播" : "即将开播";
        } catch (ParseException e) {
            return "";
        }
    }

    /** Seed times written "@-3d 19:30", "@+2h", "@-30m" become times relative to the start of the server. */
    private static void resolveTimes(JsonElement e, Date start) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement c = a.get(i);
                if (c.isJsonPrimitive() && c.getAsJsonPrimitive().isString()) {
                    a.set(i, new JsonPrimitive(relTime(c.getAsString(), start)));
                } else {
                    resolveTimes(c, start);
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement c = en.getValue();
                if (c.isJsonPrimitive() && c.getAsJsonPrimitive().isString()) {
                    en.setValue(new JsonPrimitive(relTime(c.getAsString(), start)));
                } else {
                    resolveTimes(c, start);
                }
            }
        }
    }

    private static String relTime(String s, Date start) {
        Matcher m = REL_TIME.matcher(s);
        if (!m.matches()) {
            return s;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        int n = Integer.parseInt(m.group(1).replace("+", ""));
        c.add("d".equals(m.group(2)) ? Calendar.DAY_OF_MONTH : "h".equals(m.group(2)) ? Calendar.HOUR_OF_DAY : Calendar.MINUTE, n);
        if (m.group(3) != null) {
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(3)));
            c.set(Calendar.MINUTE, Integer.parseInt(m.group(4)));
        }
        c.set(Calendar.SECOND, 0);
        return fmt(c.getTime());
    }

    private String hex(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String urlEnc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
