/*
 * Stands in for the app's backend server, which can't be had. It keeps its state in memory
 * (users, tokens, invitation codes, the QR code pool with follows left, follows, hidden codes,
 * star ledger, invite records, sign-in days, pay orders, uploaded files) and computes every answer
 * from that state. The user is the one whose token is in the "token" request header. Uploaded
 * images and update packages are served under their path (http://assets.example/<path> reaches
 * this server too). Times in records are milliseconds since the epoch; the WeChat pay order's
 * timestamp is in seconds, as WeChat wants it. Start: start(port) in tests.
 */
package com.elmelio.hfb.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    /** Same value as BaseResponseObserver.SUCCESS. */
    public static final int SUCCESS = 200;
    public static final int FAIL = 400, BAD_TOKEN = 401, FEW_STARS = 3011, MEMBERS_ONLY = 3012;
    public static final int SIGN_STARS = 2, MEMBER_GIFT_STARS = 2, FOLLOW_STARS = 1, INVITE_STARS = 10;
    public static final int NEW_CODE_FOLLOWS = 5;
    /** Offers: sysOrderId, activeStars (follows added), price (stars), members only (1). */
    static final int[][] OFFERS = {{1, 10, 10, 0}, {2, 30, 25, 0}, {3, 100, 60, 1}};
    static final String ASSETS = "http://assets.example/";
    static final String APP_ID = "YOUR_WECHAT_APP_ID", PARTNER_ID = "1000000001", PAY_KEY = "hfb-pay-key";
    static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** One account; its uploaded code (qrPath) is its entry in the pool, with orderId = id. */
    public static class User {
        public long id;
        public String token, unionID, nickName, avatar, invitationCode, videoCodeName, qrPath, openOrder;
        public String money = "0.00";
        public int stars, followsLeft;
        public User inviter;
        public LocalDate memberUntil;
        public Set<Long> followed = new HashSet<>(), hidden = new HashSet<>();
        public Set<LocalDate> signDays = new HashSet<>();
        public List<JSONObject> ledger = new ArrayList<>(), invites = new ArrayList<>(), fans = new ArrayList<>();
    }

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1, serial = 1;
    private String latestVersion = "1.0.0";
    private boolean forceUpdate;

    public void start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Test hook: a user who uploaded qrImage (PNG or JPEG); with a null image, one with no code yet. */
    public synchronized User addUserWithQrCode(String nick, byte[] qrImage) {
        User u = newUser("seed-" + nextId, nick, null);
        if (qrImage != null) {
            storeCode(u, nick, qrImage);
        }
        return u;
    }

    public synchronized User userByToken(String token) {
        for (User u : users.values()) {
            if (u.token.equals(token)) return u;
        }
        return null;
    }

    /** Test hook: the latest app version (its package is served) and whether it is forced. */
    public synchronized void setLatestVersion(String version, boolean force) {
        latestVersion = version;
        forceUpdate = force;
        files.put(packagePath(version), new byte[100 * 1024]);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = readAll(ex.getRequestBody());
        byte[] file = files.get(path);
        if (file != null) {
            send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : path.endsWith(".png") ? "image/png" : "image/jpeg", file);
            return;
        }
        JSONObject out = null;
        if (!path.startsWith("upload/") && !path.startsWith("apk/")) {
            try {
                out = route(path, ex, body);
            } catch (RuntimeException e) {
                out = fail(FAIL, e.toString());
            }
        }
        if (out == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", out.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject route(String path, HttpExchange ex, byte[] body) {
        JSONObject in = body.length > 0 && body[0] == '{'
                ? JSON.parseObject(new String(body, StandardCharsets.UTF_8)) : new JSONObject();
        if (path.equals("user/login")) return login(in);
        User u = userByToken(String.valueOf(ex.getRequestHeaders().getFirst("token")));
        if (u == null) return fail(BAD_TOKEN, "登录已失效，请重新登录");
        JSONObject r = new JSONObject();
        switch (path) {
            case "user/bind":
                User bound = byUnionID(in.getString("unionID"));
                r.put("IsBindWx", bound == null ? 0 : 1);
                r.put("isUploadQR", bound != null && bound.qrPath != null ? 1 : 0);
                return ok(r);
            case "user/checkCode":
                return byCode(in.getString("code")) == null ? fail(FAIL, "邀请码不存在") : ok(r);
            case "user/upload":
                return upload(u, ex.getRequestHeaders().getFirst("Content-Type"), body);
            case "user/info":
                return ok(userInfo(u));
            case "user/center":
                return ok(list("invitationList", u.invites));
            case "user/fans":
                return ok(list("flollowList", u.fans));
            case "user/ledger":
                return ok(list("consumerList", u.ledger));
            case "offer/list":
                JSONArray offers = new JSONArray();
                for (int[] o : OFFERS) {
                    JSONObject offer = new JSONObject();
                    offer.put("sysOrderId", o[0]);
                    offer.put("activeStars", o[1]);
                    offer.put("price", o[2]);
                    offers.add(offer);
                }
                r.put("orderList", offers);
                return ok(r);
            case "offer/exchange":
                return exchange(u, in.getLongValue("sysOrderId"));
            case "qrcode/batch":
                JSONArray batch = new JSONArray();
                for (User o : users.values()) {
                    if (batch.size() < in.getIntValue("batchSize") && o != u && o.qrPath != null && o.followsLeft > 0
                            && !u.followed.contains(o.id) && !u.hidden.contains(o.id)) {
                        batch.add(code(o));
                    }
                }
                r.put("qrList", batch);
                return ok(r);
            case "qrcode/get":
                User owner = users.get(queryLong(ex, "orderId"));
                return owner == null || owner.qrPath == null ? fail(FAIL, "二维码不存在") : ok(code(owner));
            case "qrcode/follow":
                return follow(u, users.get(in.getLongValue("orderId")));
            case "qrcode/hide":
                u.hidden.add(in.getLongValue("orderId"));
                return ok(null);
            case "sign/submit":
                return sign(u, in.getIntValue("preDays"));
            case "sign/stars":
                return ok(stars(u));
            case "vip/info":
                r.put("isVIP", isMember(u) ? 1 : 0);
                r.put("remainDays", isMember(u) ? ChronoUnit.DAYS.between(LocalDate.now(), u.memberUntil) : 0);
                r.put("expirationDate", u.memberUntil == null ? "" : u.memberUntil.toString());
                return ok(r);
            case "vip/order":
                return payOrder(u);
            case "app/update":
                if (compareVersions(in.getString("currVersion"), latestVersion) < 0) {
                    r.put("version", latestVersion);
                    r.put("desc", "<p>新版本 " + latestVersion + "</p>");
                    r.put("packageUrl", ASSETS + packagePath(latestVersion));
                    r.put("forceUpdate", forceUpdate ? "1" : "0");
                } else {
                    r.put("version", "");
                }
                return ok(r);
            default:
                return null;
        }
    }

    private JSONObject login(JSONObject in) {
        String unionID = in.getString("unionID");
        if (unionID == null || unionID.isEmpty()) return fail(FAIL, "微信授权失败");
        User u = byUnionID(unionID);
        if (u == null) {
            u = newUser(unionID, in.getString("nickName"), in.getString("avatar"));
        }
        JSONObject r = new JSONObject();
        r.put("token", u.token);
        return ok(r);
    }

    private JSONObject upload(User u, String contentType, byte[] body) {
        Map<String, byte[]> parts = parseMultipart(contentType, body);
        byte[] image = parts.get("file");
        byte[] name = parts.get("videoCodeName");
        if (image == null || image.length == 0 || name == null) return fail(FAIL, "请上传二维码");
        User inviter = byCode(new String(parts.getOrDefault("invitationCode", new byte[0]), StandardCharsets.UTF_8));
        if (inviter == null) return fail(FAIL, "邀请码不存在");
        if (u.inviter == null && inviter != u) {
            u.inviter = inviter;
            earn(inviter, 3, INVITE_STARS);
            inviter.invites.add(0, record(u));
        }
        storeCode(u, new String(name, StandardCharsets.UTF_8), image);
        return ok(null);
    }

    private JSONObject exchange(User u, long sysOrderId) {
        for (int[] o : OFFERS) {
            if (o[0] != sysOrderId) continue;
            if (o[3] == 1 && !isMember(u)) return fail(MEMBERS_ONLY, "该兑换仅限付费会员，开通后即可兑换");
            if (u.stars < o[2]) return fail(FEW_STARS, "星星不足，兑换需要" + o[2] + "颗星星，当前" + u.stars + "颗");
            if (u.qrPath == null) return fail(FAIL, "请先上传二维码");
            u.stars -= o[2];
            u.ledger.add(0, entry(4, 1, o[2]));
            u.followsLeft += o[1];
            return ok(stars(u));
        }
        return fail(FAIL, "兑换项不存在");
    }

    private JSONObject follow(User u, User owner) {
        if (owner == null || owner.qrPath == null) return fail(FAIL, "二维码不存在");
        if (owner == u) return fail(FAIL, "不能关注自己");
        if (u.followed.contains(owner.id)) return fail(FAIL, "已经关注过了");
        if (owner.followsLeft <= 0) return fail(FAIL, "该二维码已完成");
        u.followed.add(owner.id);
        owner.followsLeft--;
        owner.fans.add(0, record(u));
        earn(u, 2, FOLLOW_STARS);
        return ok(stars(u));
    }

    /** Signs today once; returns five days, latest first (the app reverses them into date order). */
    private JSONObject sign(User u, int preDays) {
        LocalDate today = LocalDate.now();
        if (u.signDays.add(today)) {
            earn(u, 1, SIGN_STARS);
            if (isMember(u)) earn(u, 5, MEMBER_GIFT_STARS);
        }
        LocalDate first = today.minusDays(Math.max(0, Math.min(4, preDays)));
        JSONArray days = new JSONArray();
        for (int i = 4; i >= 0; i--) {
            LocalDate d = first.plusDays(i);
            JSONObject day = new JSONObject();
            day.put("date", d.format(DateTimeFormatter.ofPattern("MM.dd")));
            day.put("signed", d.equals(today) ? 2 : u.signDays.contains(d) ? 1 : 0);
            days.add(day);
        }
        JSONObject r = stars(u);
        r.put("dailyWageList", days);
        return ok(r);
    }

    private JSONObject payOrder(User u) {
        u.openOrder = "wx" + System.currentTimeMillis() + (serial++);
        JSONObject r = new JSONObject();
        r.put("appid", APP_ID);
        r.put("partnerid", PARTNER_ID);
        r.put("prepayid", u.openOrder);
        r.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        r.put("timestamp", System.currentTimeMillis() / 1000);
        String signed = "appid=" + APP_ID + "&noncestr=" + r.getString("noncestr") + "&package=Sign=WXPay&partnerid="
                + PARTNER_ID + "&prepayid=" + u.openOrder + "&timestamp=" + r.getLongValue("timestamp") + "&key=" + PAY_KEY;
        r.put("sign", md5(signed).toUpperCase());
        return ok(r);
    }

    private User newUser(String unionID, String nick, String avatar) {
        User u = new User();
        u.id = nextId++;
        u.token = UUID.randomUUID().toString();
        u.unionID = unionID;
        u.nickName = nick;
        u.avatar = avatar;
        u.invitationCode = String.format("HF%04d", u.id);
        users.put(u.id, u);
        return u;
    }

    private void storeCode(User u, String videoCodeName, byte[] image) {
        if (u.qrPath == null) {
            u.followsLeft += NEW_CODE_FOLLOWS;
        } else {
            files.remove(u.qrPath);
        }
        u.qrPath = "upload/" + u.id + "-" + (serial++) + (image.length > 0 && image[0] == (byte) 0x89 ? ".png" : ".jpg");
        files.put(u.qrPath, image);
        u.videoCodeName = videoCodeName;
    }

    private JSONObject userInfo(User u) {
        JSONObject r = new JSONObject();
        r.put("token", u.token);
        r.put("nickName", u.nickName);
        r.put("avatar", u.avatar);
        r.put("invitationCode", u.invitationCode);
        r.put("invitationUrl", "http://api.example/invite?code=" + u.invitationCode);
        r.put("invitationNums", u.invites.size());
        r.put("stars", u.stars);
        r.put("money", u.money);
        r.put("activeFollow", String.valueOf(u.fans.size()));
        r.put("isVip", isMember(u) ? "1" : "0");
        r.put("qrCodeUrl", u.qrPath);
        r.put("videoCodeName", u.videoCodeName);
        return r;
    }

    private JSONObject code(User o) {
        JSONObject r = new JSONObject();
        r.put("orderId", o.id);
        r.put("flag", isMember(o) ? "1" : "0");
        r.put("leftTimes", o.followsLeft);
        r.put("qrCodeUrl", o.qrPath);
        r.put("videoCodeName", o.videoCodeName);
        return r;
    }

    private void earn(User u, int channel, int stars) {
        u.stars += stars;
        u.ledger.add(0, entry(channel, 0, stars));
    }

    private static JSONObject entry(int channel, int action, int total) {
        JSONObject r = new JSONObject();
        r.put("channel", channel);
        r.put("action", action);
        r.put("total", total);
        r.put("timestamp", System.currentTimeMillis());
        return r;
    }

    private static JSONObject record(User who) {
        JSONObject r = new JSONObject();
        r.put("nickerName", who.nickName);
        r.put("avatar", who.avatar);
        r.put("timestamp", System.currentTimeMillis());
        return r;
    }

    private static JSONObject stars(User u) {
        JSONObject r = new JSONObject();
        r.put("stars", u.stars);
        return r;
    }

    private static JSONObject list(String key, List<JSONObject> items) {
        JSONObject r = new JSONObject();
        r.put(key, new JSONArray(new ArrayList<Object>(items)));
        return r;
    }

    private boolean isMember(User u) {
        return u.memberUntil != null && !u.memberUntil.isBefore(LocalDate.now());
    }

    private User byUnionID(String unionID) {
        for (User u : users.values()) {
            if (u.unionID.equals(unionID)) return u;
        }
        return null;
    }

    private User byCode(String code) {
        for (User u : users.values()) {
            if (u.invitationCode.equalsIgnoreCase(String.valueOf(code).trim())) return u;
        }
        return null;
    }

    private static String packagePath(String version) {
        return "apk/hfb-" + version + ".apk";
    }

    private static JSONObject ok(Object response) {
        JSONObject r = new JSONObject();
        r.put("code", SUCCESS);
        r.put("detail", "成功");
        r.put("response", response);
        return r;
    }

    private static JSONObject fail(int code, String detail) {
        JSONObject r = new JSONObject();
        r.put("code", code);
        r.put("detail", detail);
        return r;
    }

    /** Dotted versions compared number by number; a missing version counts as oldest. */
    static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    /** Parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> parseMultipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) return parts;
        String delimiter = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int at = text.indexOf(delimiter); at >= 0; ) {
            int start = at + delimiter.length() + 2;
            int next = text.indexOf(delimiter, start);
            if (next < 0) break;
            int headersEnd = text.indexOf("\r\n\r\n", start);
            Matcher m = PART_NAME.matcher(text.substring(start, headersEnd));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            at = next;
        }
        return parts;
    }

    private static long queryLong(HttpExchange ex, String key) {
        for (String pair : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
            if (pair.startsWith(key + "=")) return Long.parseLong(pair.substring(key.length() + 1));
        }
        return 0;
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
