// Stand-in for the app's own API server, which can't be had here: serves the /api/ paths the app
// posts to and the uploaded pictures under /uploads/, keeping users, SMS codes, posts, messages,
// browse records and uploads in memory. Fixed lists and texts come from api-server-data.json on
// the class path, the banner pictures it names from files beside it. It has no review desk: posts
// are approved at once, a real-name request stays at 1. It also stands in for WeChat's sign-in
// endpoints (/sns/), where the WeChat user is named by the authorization code's text.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class ApiServer {
    private static final String EXPIRED = "登录已过期，请重新登录";
    // listing periods in days for deadline "0".."4"; 0 = forever
    private static final int[] PERIODS = {30, 90, 180, 365, 0};
    private static final int PAGE_SIZE = 10;
    private static final List<String> GUEST = Arrays.asList("index/index", "index/new_good", "index/search_info",
            "sale/good_detail", "buy/buy_detail", "sale/good_mall", "buy/buy_mall", "sale/good_cate", "sale/user_sale",
            "user/findType", "user/agree", "personal/about_us", "personal/connect_us",
            "user/fasong", "user/account_login", "user/tel_login", "user/register", "user/change_pass",
            "user/wechat_reg", "user/login_out");

    private static class User {
        int id, memberType, status;
        String tel, pass, openid, realName, idNum, token = "", nickname, avatar = "", address = "", type = "";
        List<String> powerImg = new ArrayList<>(), idPics = new ArrayList<>();
        Set<Integer> readNews = new HashSet<>();
        boolean telChecked;
    }

    private static class Post {
        int id, user, view, period;
        boolean sale;
        long time;
        double jing, wei;
        String title, des = "", address, price = "", startPrice = "", endPrice = "", cate, connect, number, realNum, waterNum;
        List<String> pics = new ArrayList<>();
    }

    private static class Msg {
        int id, post, user;
        long time;
        String content;
        boolean read;
    }

    private static class Visit {
        int id, user, post;
        long time;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final List<Msg> msgs = new ArrayList<>();
    private final List<Visit> visits = new ArrayList<>();
    private final List<Map<String, Object>> advices = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> wechatTokens = new HashMap<>();
    private final Random random = new Random();
    private int seq;
    private HttpServer server;

    private ApiServer() {
        InputStream in = ApiServer.class.getResourceAsStream("/api-server-data.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        // the banner pictures the data file names under /uploads/ ship beside it
        for (String key : new String[]{"banners1", "banners2"}) {
            for (JsonElement e : data.getAsJsonArray(key)) {
                String path = e.getAsJsonObject().get("path").getAsString();
                if (path.startsWith("/uploads/")) {
                    try (InputStream picture = ApiServer.class.getResourceAsStream("/" + path.substring(9))) {
                        uploads.put(path.substring(9), picture.readAllBytes());
                    } catch (IOException ex) {
                        throw new UncheckedIOException(ex);
                    }
                }
            }
        }
    }

    public static ApiServer start(int port) {
        ApiServer api = new ApiServer();
        try {
            api.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        api.server.setExecutor(Executors.newFixedThreadPool(4));
        api.server.createContext("/", api::handle);
        api.server.start();
        return api;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized String lastCode(String tel) {
        return codes.get(tel);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            InputStream in = ex.getRequestBody();
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            byte[] out = null;
            String type = "application/json; charset=utf-8";
            synchronized (this) {
                if (path.startsWith("/uploads/")) {
                    out = uploads.get(path.substring(9));
                    type = path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg";
                } else if (path.startsWith("/api/")) {
                    Object reply = call(path.substring(5), new Form(ex.getRequestHeaders().getFirst("Content-Type"), body.toByteArray()));
                    out = reply == null ? null : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/sns/")) {
                    String query = ex.getRequestURI().getRawQuery();
                    Object reply = wechat(path.substring(5), new Form(null, (query == null ? "" : query).getBytes(StandardCharsets.UTF_8)));
                    out = reply == null ? null : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
                }
            }
            if (out == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        } finally {
            ex.close();
        }
    }

    private Object call(String api, Form f) {
        User me = null;
        if (!f.get("token").isEmpty() && !api.equals("user/login_out")) {
            me = users.get(toInt(f.get("user_id")));
            if (me == null || !f.get("token").equals(me.token)) {
                return fail(99, EXPIRED);
            }
        }
        if (me == null && !GUEST.contains(api)) {
            return fail(99, EXPIRED);
        }
        String tel = f.get("tel");
        User u;
        Post p;
        List<Object> rows = new ArrayList<>();
        switch (api) {
            // ---- account ----
            case "user/fasong":
                if (tel.isEmpty()) {
                    return fail(0, "请输入手机号");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(tel, code);
                usedCodes.remove(tel);
                System.out.println("[api-server] SMS code for " + tel + ": " + code);
                return ok("验证码已发送", null);
            case "user/findType":
                for (JsonElement e : data.getAsJsonArray("user_types")) {
                    rows.add(m("id", e.getAsJsonObject().get("id"), "title", e.getAsJsonObject().get("title")));
                }
                return ok("", rows);
            case "user/account_login":
                u = byTel(tel);
                if (u == null) {
                    return fail(0, "该手机号未注册");
                }
                if (!f.get("pass").equals(u.pass)) {
                    return fail(0, "密码错误");
                }
                return login(u);
            case "user/tel_login":
                u = byTel(tel);
                if (u == null) {
                    return fail(0, "该手机号未注册");
                }
                if (!useCode(tel, f.get("code"))) {
                    return fail(0, "验证码错误");
                }
                return login(u);
            case "user/register":
                if (byTel(tel) != null) {
                    return fail(0, "该手机号已注册");
                }
                if (!f.get("user_id").isEmpty()) {
                    u = users.get(toInt(f.get("user_id")));
                    if (u == null || u.tel != null) {
                        return fail(0, "微信账号不存在或已绑定手机号");
                    }
                } else {
                    u = null;
                }
                if (!useCode(tel, f.get("code"))) {
                    return fail(0, "验证码错误");
                }
                if (u == null) {
                    u = newUser("用户" + tel.substring(Math.max(0, tel.length() - 4)));
                }
                u.tel = tel;
                u.pass = f.get("pass");
                u.address = f.get("address");
                u.type = f.get("type");
                u.memberType = 0;
                for (JsonElement e : data.getAsJsonArray("user_types")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(u.type)) {
                        u.memberType = e.getAsJsonObject().get("member_type").getAsInt();
                    }
                }
                return ok("注册成功", null);
            case "user/wechat_reg":
                for (User w : users.values()) {
                    if (f.get("openid").equals(w.openid)) {
                        return w.tel != null ? m("code", 100, "msg", "登录成功", "data", m("user_id", w.id, "token", newToken(w)))
                                : ok("请绑定手机号", m("user_id", w.id, "token", ""));
                    }
                }
                u = newUser(f.get("nickname").isEmpty() ? "微信用户" : f.get("nickname"));
                u.openid = f.get("openid");
                u.avatar = f.get("head_img");
                return ok("请绑定手机号", m("user_id", u.id, "token", ""));
            case "user/login_out":
                for (User w : users.values()) {
                    if (!f.get("token").isEmpty() && f.get("token").equals(w.token)) {
                        w.token = "";
                    }
                }
                return ok("退出成功", null);
            case "user/change_pass":
                u = byTel(tel);
                if (u == null) {
                    return fail(0, "该手机号未注册");
                }
                if (!useCode(tel, f.get("code"))) {
                    return fail(0, "验证码错误");
                }
                u.pass = f.get("pass");
                return ok("密码修改成功", null);
            case "user/change_tel":
                if (!tel.equals(me.tel)) {
                    return fail(0, "手机号与当前账号不符");
                }
                if (!useCode(tel, f.get("code"))) {
                    return fail(0, "验证码错误");
                }
                me.telChecked = true;
                return ok("验证成功，请输入新手机号", null);
            case "user/change_tel_two":
                tel = f.get("new_tel");
                if (!me.telChecked) {
                    return fail(0, "请先验证原手机号");
                }
                if (byTel(tel) != null) {
                    return fail(0, "该手机号已注册");
                }
                if (!useCode(tel, f.get("new_code"))) {
                    return fail(0, "验证码错误");
                }
                me.tel = tel;
                me.telChecked = false;
                return ok("手机号修改成功", null);
            case "user/agree":
                return ok("", m("content", data.get("agreement").getAsString()));
            // ---- personal ----
            case "personal/about_us":
                return ok("", m("content", data.get("about").getAsString()));
            case "personal/connect_us":
                return ok("", m("content", data.get("phone").getAsString()));
            case "personal/findPersonal":
                int sales = 0, buys = 0;
                for (Post q : posts.values()) {
                    if (q.user == me.id && !dead(q)) {
                        if (q.sale) {
                            sales++;
                        } else {
                            buys++;
                        }
                    }
                }
                return ok("", m("res", m("img", me.avatar, "nickname", me.nickname, "tel", me.tel, "address", me.address,
                        "status", me.status, "member_type", me.memberType), "mes", sales, "qes", buys));
            case "personal/upload":
                if (f.file("head_img") == null) {
                    return fail(0, "请选择图片");
                }
                me.avatar = url() + store(f.file("head_img"));
                return ok("上传成功", null);
            case "personal/change_name":
                String name = f.get("nickname");
                if (name.length() < 2 || name.length() > 8) {
                    return fail(0, "昵称长度为2到8个字符");
                }
                me.nickname = name;
                return ok("修改成功", null);
            case "personal/confirm_name":
                me.realName = f.get("real_name");
                me.idNum = f.get("id_num");
                me.idPics = stored(f, "pic1", "pic2");
                me.status = 1;
                return ok("提交成功，请等待审核", null);
            case "personal/power_img":
                me.powerImg = storedList(f, "power_img");
                return ok("上传成功", null);
            case "personal/advice":
                advices.add(m("user_id", me.id, "content", f.get("content"), "connect", f.get("connect"),
                        "pics", storedList(f, "pic"), "create_time", now()));
                return ok("提交成功，感谢您的反馈", null);
            case "personal/my_msg":
                List<Object> res1 = new ArrayList<>(), res2 = new ArrayList<>();
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    Msg g = msgs.get(i);
                    p = posts.get(g.post);
                    if (g.user == me.id) {
                        (p.sale ? res2 : res1).add(p.sale
                                ? m("good_id", p.id, "title", p.title, "content", g.content, "path", pic(p), "create_time", g.time)
                                : m("buy_id", p.id, "title", p.title, "content", g.content, "create_time", g.time));
                    }
                }
                return ok("", m("qes", m("nickname", me.nickname, "head_img", me.avatar), "res1", res1, "res2", res2));
            case "personal/my_view_log":
                boolean sale = "1".equals(f.get("type"));
                for (int i = visits.size() - 1; i >= 0; i--) {
                    Visit v = visits.get(i);
                    p = posts.get(v.post);
                    if (v.user == me.id && p.sale == sale) {
                        Map<String, Object> r = row(p);
                        if (sale) {
                            r.put("id", v.id);
                            r.put("good_id", p.id);
                        }
                        rows.add(r);
                    }
                }
                return ok("", m("mes", sale ? new ArrayList<>() : rows, "qes", sale ? rows : new ArrayList<>()));
            case "personal/my_view_delete":
                for (Visit v : visits) {
                    if (v.user == me.id && v.post == toInt(f.get("id")) && posts.get(v.post).sale == "1".equals(f.get("type"))) {
                        visits.remove(v);
                        return ok("删除成功", null);
                    }
                }
                return fail(0, "记录不存在");
            // ---- index ----
            case "index/index":
                int unread = 0;
                if (me != null) {
                    for (Msg g : msgs) {
                        unread += !g.read && g.user != me.id && posts.get(g.post).user == me.id ? 1 : 0;
                    }
                    for (JsonElement e : data.getAsJsonArray("news")) {
                        unread += me.readNews.contains(e.getAsJsonObject().get("id").getAsInt()) ? 0 : 1;
                    }
                }
                return ok("", m("list1", banners("banners1"), "list2", banners("banners2"), "num", unread));
            case "index/new_good":
                List<Post> l1 = find(true, f), l2 = find(false, f);
                return ok("", m("list1", rows(l1.subList(0, Math.min(6, l1.size()))),
                        "list2", rows(l2.subList(0, Math.min(6, l2.size())))));
            case "index/search_info":
                return ok("", rows(find("1".equals(f.get("type")), f)));
            case "index/news":
                List<Object> list1 = new ArrayList<>(), list2 = new ArrayList<>(), list3 = new ArrayList<>();
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    Msg g = msgs.get(i);
                    p = posts.get(g.post);
                    if (p.user == me.id && g.user != me.id) {
                        User a = users.get(g.user);
                        (p.sale ? list1 : list2).add(m("id", g.id, p.sale ? "good_id" : "buy_id", p.id, "nickname", a.nickname,
                                "head_img", a.avatar, "path", pic(p), "title", p.title, "content", g.content,
                                "status", g.read ? 1 : 0, "create_time", g.time));
                        g.read = true;
                    }
                }
                for (JsonElement e : data.getAsJsonArray("news")) {
                    JsonObject n = e.getAsJsonObject().deepCopy();
                    n.addProperty("status", me.readNews.add(n.get("id").getAsInt()) ? 0 : 1);
                    list3.add(n);
                }
                return ok("", m("list1", list1, "list2", list2, "list3", list3));
            case "index/news_detail":
                for (JsonElement e : data.getAsJsonArray("news")) {
                    if (e.getAsJsonObject().get("id").getAsInt() == toInt(f.get("id"))) {
                        me.readNews.add(toInt(f.get("id")));
                        return ok("", m("content", e.getAsJsonObject().get("content").getAsString()));
                    }
                }
                return fail(0, "消息不存在");
            // ---- sale and buy posts ----
            case "sale/good_cate":
                return ok("", data.getAsJsonArray("categories"));
            case "sale/good_sale":
            case "buy/good_buy":
                p = new Post();
                p.id = ++seq;
                p.user = me.id;
                p.sale = api.equals("sale/good_sale");
                p.time = now();
                p.title = f.get("title");
                p.des = f.get("des");
                p.address = f.get("address");
                p.cate = f.get("cate");
                p.connect = f.get("connect");
                p.number = f.get("number");
                p.realNum = f.get("real_num");
                p.waterNum = f.get("water_num");
                p.price = f.get("price");
                p.startPrice = f.get("start_price");
                p.endPrice = f.get("end_price");
                p.jing = toDouble(f.get("jing"));
                p.wei = toDouble(f.get("wei"));
                int period = toInt(f.get("deadline"));
                p.period = p.sale && period >= 0 && period < PERIODS.length ? PERIODS[period] : 0;
                p.pics = storedList(f, "pic");
                posts.put(p.id, p);
                return ok("发布成功", null);
            case "sale/good_mall":
            case "buy/buy_mall":
                List<Post> all = find(api.equals("sale/good_mall"), f);
                int from = Math.min(all.size(), (Math.max(1, toInt(f.get("page"))) - 1) * PAGE_SIZE);
                return ok("", m("mes", rows(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)))));
            case "sale/my_good_sale":
            case "buy/my_good_buy":
                for (Post q : newest(api.equals("sale/my_good_sale"))) {
                    if (q.user == me.id) {
                        rows.add(row(q));
                    }
                }
                return ok("", rows);
            case "sale/my_good_delete":
            case "buy/my_buy_delete":
                p = posts.get(toInt(f.get("id")));
                if (p == null || p.user != me.id || p.sale != api.equals("sale/my_good_delete")) {
                    return fail(0, "信息不存在");
                }
                final int gone = p.id;
                posts.remove(gone);
                msgs.removeIf(g -> g.post == gone);
                visits.removeIf(v -> v.post == gone);
                return ok("删除成功", null);
            case "sale/good_detail":
            case "buy/buy_detail":
                p = posts.get(toInt(f.get("id")));
                if (p == null || p.sale != api.equals("sale/good_detail")) {
                    return fail(0, "信息不存在");
                }
                p.view++;
                if (me != null) {
                    final int viewer = me.id, seen = p.id;
                    visits.removeIf(v -> v.user == viewer && v.post == seen);
                    Visit v = new Visit();
                    v.id = ++seq;
                    v.user = me.id;
                    v.post = p.id;
                    v.time = now();
                    visits.add(v);
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    Msg g = msgs.get(i);
                    if (g.post == p.id) {
                        User a = users.get(g.user);
                        rows.add(m("user_id", a.id, "name", a.nickname, "pic", a.avatar,
                                "time", format.format(new Date(g.time * 1000)), "content", g.content));
                    }
                }
                Map<String, Object> d = m("title", p.title, "address", p.address, "jing", p.jing, "wei", p.wei,
                        "number", p.number, "real_num", p.realNum, "water_num", p.waterNum, "connect", p.connect,
                        "create_time", p.time, "view", p.view, "num", rows.size());
                if (p.sale) {
                    d.put("pic", p.pics);
                    d.put("price", p.price);
                    return ok("", m("list", d, "res", rows));
                }
                d.put("des", p.des);
                d.put("start_price", p.startPrice);
                d.put("end_price", p.endPrice);
                d.put("cate", "");
                for (JsonElement e : data.getAsJsonArray("categories")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(p.cate)) {
                        d.put("cate", e.getAsJsonObject().get("title").getAsString());
                    }
                }
                return ok("", m("mes", d, "qes", rows));
            case "sale/send_msg":
            case "buy/send_msg":
                p = posts.get(toInt(f.get("id")));
                if (p == null || p.sale != api.equals("sale/send_msg")) {
                    return fail(0, "信息不存在");
                }
                if (f.get("content").isEmpty()) {
                    return fail(0, "请输入留言内容");
                }
                Msg g = new Msg();
                g.id = ++seq;
                g.post = p.id;
                g.user = me.id;
                g.time = now();
                g.content = f.get("content");
                msgs.add(g);
                return ok("留言成功", null);
            case "sale/user_sale":
                u = users.get(toInt(f.get("id")));
                if (u == null) {
                    return fail(0, "用户不存在");
                }
                return ok("", m("head_img", u.avatar, "member_type", u.memberType, "power_img", u.powerImg));
            default:
                return null;
        }
    }

    /** WeChat's sign-in endpoints: a code's text names its WeChat user; each code gets an access token. */
    private Object wechat(String api, Form f) {
        String code;
        switch (api) {
            case "oauth2/access_token":
                code = f.get("code");
                // Only code and grant_type are checked here; the appid and secret in the query are
                // ignored, while WeChat refuses the exchange when they do not match a registered
                // app.
                if (code.isEmpty() || !"authorization_code".equals(f.get("grant_type"))) {
                    return m("errcode", 40029, "errmsg", "invalid code");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                // A code is never used up in this stub, so exchanging the same code twice yields
                // two working tokens; WeChat accepts each authorization code only once and lets an
                // unused code expire after a few minutes.
                wechatTokens.put(token, code);
                // The openid and unionid are built from the code's text, so two codes with the
                // same text name the same user. For example, code "abc" gives openid "o-abc".
                // WeChat's openid instead depends on the user and the app, and a new code is
                // issued for each authorization.
                return m("access_token", token, "expires_in", 7200, "openid", "o-" + code, "unionid", "u-" + code,
                        "scope", "snsapi_userinfo");
            case "userinfo":
                // Tokens kept in wechatTokens never expire here, though the exchange announces
                // expires_in 7200; WeChat's access tokens stop working once that many seconds have
                // passed.
                code = wechatTokens.get(f.get("access_token"));
                if (code == null || !f.get("openid").equals("o-" + code)) {
                    return m("errcode", 40001, "errmsg", "invalid credential, access_token is invalid");
                }
                // The reply carries only openid, unionid, nickname and an empty headimgurl.
                // WeChat's userinfo reply also includes fields such as sex, province, city,
                // country and privilege, which this stub leaves out.
                return m("openid", "o-" + code, "unionid", "u-" + code, "nickname", "微信用户" + code, "headimgurl", "");
            default:
                return null;
        }
    }

    private User byTel(String tel) {
        for (User u : users.values()) {
            if (tel.equals(u.tel)) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String nickname) {
        User u = new User();
        u.id = users.size() + 1;
        u.nickname = nickname;
        users.put(u.id, u);
        return u;
    }

    private String newToken(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }

    private Object login(User u) {
        newToken(u);
        return ok("登录成功", m("user_id", u.id, "token", u.token, "nickName", u.nickname, "avatar", u.avatar,
                "phone", u.tel, "address", u.address, "status", u.status));
    }

    /** Checks the tel's last code and uses it up when it matches. */
    private boolean useCode(String tel, String code) {
        if (code.isEmpty() || !code.equals(codes.get(tel)) || usedCodes.contains(tel)) {
            return false;
        }
        usedCodes.add(tel);
        return true;
    }

    /** Keeps an uploaded file and gives its relative path "/uploads/<name>". */
    private String store(Form.Part part) {
        String ext = part.filename.contains(".") ? part.filename.substring(part.filename.lastIndexOf('.')).toLowerCase() : "";
        String name = "u" + (++seq) + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".jpg");
        uploads.put(name, part.bytes);
        return "/uploads/" + name;
    }

    private List<String> stored(Form f, String... names) {
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            if (f.file(name) != null) {
                paths.add(store(f.file(name)));
            }
        }
        return paths;
    }

    /** Files sent as name[0], name[1], ... in that order. */
    private List<String> storedList(Form f, String name) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; f.file(name + "[" + i + "]") != null; i++) {
            paths.add(store(f.file(name + "[" + i + "]")));
        }
        return paths;
    }

    private List<Object> banners(String key) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            if (b.get("path").getAsString().startsWith("/")) {
                b.addProperty("path", url() + b.get("path").getAsString());
            }
            list.add(b);
        }
        return list;
    }

    private boolean dead(Post p) {
        return p.period > 0 && now() > p.time + p.period * 86400L;
    }

    private List<Post> newest(boolean sale) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.sale == sale) {
                list.add(p);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** Running posts matching the request's keyword, cate, city and price filters, sorted by its view. */
    private List<Post> find(boolean sale, Form f) {
        String keyword = f.get("keyword"), cate = f.get("cate"), low = f.get("start_price"), high = f.get("end_price");
        List<Post> list = new ArrayList<>();
        for (Post p : newest(sale)) {
            double a = toDouble(sale ? p.price : p.startPrice), b = toDouble(sale ? p.price : p.endPrice);
            if (!dead(p) && (p.title.contains(keyword) || p.des.contains(keyword)) && (cate.isEmpty() || cate.equals(p.cate))
                    && p.address.contains(f.get("city")) && (low.isEmpty() || a >= toDouble(low))
                    && (high.isEmpty() || b <= toDouble(high))) {
                list.add(p);
            }
        }
        if ("1".equals(f.get("view"))) {
            list.sort((x, y) -> y.view - x.view);
        } else if ("2".equals(f.get("view"))) {
            list.sort((x, y) -> x.view - y.view);
        }
        return list;
    }

    /** One list row of a post: the fields every list shape of the app reads. */
    private Map<String, Object> row(Post p) {
        return m("id", p.id, "title", p.title, "des", p.des, "address", p.address, "pic", pic(p), "price", p.price,
                "start_price", p.startPrice, "end_price", p.endPrice, "view", p.view, "status", 1, "dead", dead(p) ? 1 : 0,
                "create_time", p.time, "jing", p.jing, "wei", p.wei);
    }

    private List<Object> rows(List<Post> list) {
        List<Object> out = new ArrayList<>();
        for (Post p : list) {
            out.add(row(p));
        }
        return out;
    }

    private static String pic(Post p) {
        return p.pics.isEmpty() ? "" : p.pics.get(0);
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return m("code", 200, "msg", msg, "data", data);
    }

    private static Map<String, Object> fail(int code, String msg) {
        return m("code", code, "msg", msg);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
