// Stand-in for the app's server: the APIFunction calls over loopback HTTP, with records in memory seeded from seed.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StubServer {
    static final Path SEED = Paths.get(System.getProperty("zfcg.seed", "stubs/backend/seed.json"));

    private final HttpServer server;
    private final JsonObject db;
    private final Path uploads;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    private StubServer(int port) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(SEED), StandardCharsets.UTF_8)).getAsJsonObject();
        uploads = Files.createTempDirectory("zfcg-uploads");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** The records, for a test to arrange what the server holds. */
    public JsonObject data() {
        return db;
    }

    /** The last SMS code sent to a phone, as the user would read it on that phone. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : URI.create(System.getProperty("zfcg.api.url", "http://127.0.0.1:8082/")).getPort();
        if (port < 0) {
            port = 8082;
        }
        start(port);
        System.out.println("stub backend on 127.0.0.1:" + port);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring(1);
            if (name.contains("public/")) {
                JsonElement page = db.getAsJsonObject("pages").get(name.substring(name.indexOf("public/")));
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", (page == null ? "not found" : page.getAsString()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (name.startsWith("files/") || name.startsWith("sucaixue/")) {
                serveFile(ex, name.substring(name.indexOf('/') + 1));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p, files);
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), p);
            }
            JsonElement answer;
            synchronized (this) {
                answer = name.equals("sample") ? update(p.get("version")) : call(name, p, files, ex);
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String file) throws IOException {
        Path f = uploads.resolve(file).normalize();
        if (!f.startsWith(uploads) || !Files.isRegularFile(f)) {
            f = SEED.resolveSibling("files").resolve(file).normalize();
        }
        if (file.contains("..") || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(f);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> p) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            p.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        byte[] delim = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                files.put(filename, content);
            } else if (name != null) {
                p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 4;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- answers ----

    private static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "成功");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return o;
    }

    /** An answer of the face service, which is a sign-in service of its own form. */
    private static JsonObject face(int code, String message, JsonObject result) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error_msg", message);
        o.add("result", result);
        return o;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** The latest version's record, offered as an update only when it is above the version the app sent. */
    private JsonObject update(String version) {
        JsonObject latest = db.getAsJsonObject("update").deepCopy();
        String[] mine = String.valueOf(version).split("\\."), theirs = latest.get("new_version").getAsString().split("\\.");
        int order = 0;
        for (int i = 0; order == 0 && i < Math.max(mine.length, theirs.length); i++) {
            order = Integer.compare(part(theirs, i), part(mine, i));
        }
        latest.addProperty("update", order > 0 ? "Yes" : "No");
        return latest;
    }

    private static int part(String[] version, int i) {
        String digits = i < version.length ? version[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value != null && !value.isEmpty() && value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray where(JsonArray array, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array) {
            if (value != null && value.equals(s(e.getAsJsonObject(), key))) {
                out.add(e);
            }
        }
        return out;
    }

    private static String today(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    private static JsonObject view(JsonObject user, boolean withToken) {
        JsonObject v = user.deepCopy();
        v.remove("password");
        v.remove("codes");
        v.remove("res");
        if (!withToken) {
            v.remove("token");
        }
        return v;
    }

    private JsonElement call(String name, Map<String, String> p, Map<String, byte[]> files, HttpExchange ex) throws Exception {
        JsonObject user = find(list("users"), "id", p.containsKey("uid") ? p.get("uid") : p.get("userId"));
        switch (name) {
            case "smsSend": {
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(p.get("phone"), code);
                return ok(code);
            }
            case "register": {
                if (!p.getOrDefault("code", "").equals(smsCodes.get(p.get("phone")))) {
                    return fail(500, "验证码错误");
                }
                if (find(list("users"), "phone", p.get("phone")) != null) {
                    return fail(500, "手机号已注册");
                }
                if (find(list("users"), "idCard", p.get("idCard")) != null) {
                    return fail(500, "身份证号已注册");
                }
                JsonObject u = new JsonObject();
                u.addProperty("id", newId());
                u.addProperty("password", p.get("passWord"));
                for (String k : new String[]{"phone", "userName", "realName", "idCard", "faceFlag", "certImg"}) {
                    u.addProperty(k, p.getOrDefault(k, ""));
                }
                for (String k : new String[]{"sex", "email", "company", "orgId", "orgName", "userImg", "remarks", "low_flag", "workplaceCityCode", "workplaceCityName"}) {
                    u.addProperty(k, "");
                }
                u.addProperty("score", "0");
                u.addProperty("finishFlag", "0");
                u.add("codes", new JsonArray());
                u.add("res", new JsonArray());
                list("users").add(u);
                smsCodes.remove(p.get("phone"));
                return ok("注册成功");
            }
            case "login": {
                String account = p.getOrDefault("account", "");
                JsonObject u = find(list("users"), "phone", account);
                if (u == null) {
                    u = find(list("users"), "idCard", account);
                }
                if (u == null) {
                    return fail(500, "账号不存在");
                }
                if (!s(u, "password").equals(p.get("pass"))) {
                    return fail(500, "密码错误");
                }
                u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                return ok(view(u, true));
            }
            case "getUserInfo":
                return user == null ? fail(500, "用户不存在") : ok(view(user, false));
            case "getUserexist": {
                JsonObject u = p.containsKey("phone") ? find(list("users"), "phone", p.get("phone")) : find(list("users"), "idCard", p.get("idCard"));
                return u == null ? fail(500, "用户不存在") : ok(view(u, false));
            }
            case "upadatePwd": {
                JsonObject u = find(list("users"), "phone", p.get("phone"));
                if (u == null) {
                    return fail(500, "用户不存在");
                }
                u.addProperty("password", p.get("passWord"));
                return ok("修改成功");
            }
            case "upadateUser": {
                JsonObject u = find(list("users"), "id", p.get("id"));
                if (u == null) {
                    return fail(500, "用户不存在");
                }
                JsonObject other = find(list("users"), "phone", p.get("phone"));
                if (other != null && other != u) {
                    return fail(500, "该手机号已被使用");
                }
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("token")) {
                        u.addProperty(e.getKey().equals("lowFlag") ? "low_flag" : e.getKey(), e.getValue());
                    }
                }
                JsonObject org = find(list("companies"), "id", p.get("orgId"));
                if (org != null) {
                    u.addProperty("orgName", s(org, "name"));
                }
                return ok("保存成功");
            }
            case "upload": {
                if (files.isEmpty()) {
                    return fail(500, "没有文件");
                }
                Map.Entry<String, byte[]> f = files.entrySet().iterator().next();
                String ext = f.getKey().contains(".") ? f.getKey().substring(f.getKey().lastIndexOf('.')) : "";
                String stored = UUID.randomUUID().toString().replace("-", "") + ext;
                Files.write(uploads.resolve(stored), f.getValue());
                return ok(stored);
            }
            case "getSpalshPicOrVedio":
                return ok(list("splash"));
            case "getConfig":
                return ok(db.get("config"));
            case "getIndex": {
                JsonObject index = new JsonObject();
                index.add("trainList", list("trainings"));
                JsonArray videos = new JsonArray();
                for (JsonElement e : list("videos")) {
                    JsonObject v = e.getAsJsonObject().deepCopy();
                    if (!s(v, "src").startsWith("http")) {
                        v.addProperty("src", "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + s(v, "src"));
                    }
                    videos.add(v);
                }
                index.add("videoList", videos);
                return ok(index);
            }
            case "getUserNoticelist": {
                JsonArray out = new JsonArray();
                String codes = "," + p.getOrDefault("workplaceCode", "") + ",";
                for (JsonElement e : list("notices")) {
                    String code = s(e.getAsJsonObject(), "workplaceCode");
                    if (code.isEmpty() || codes.contains("," + code + ",")) {
                        out.add(e);
                    }
                }
                return ok(out);
            }
            case "checkUserAuth": {
                if (user == null) {
                    return fail(500, "用户不存在");
                }
                String kind = "0".equals(p.get("type")) ? "1" : "0";
                JsonObject auth = new JsonObject();
                if (user.getAsJsonArray("res").contains(new JsonPrimitive(kind + ":" + p.get("resId")))) {
                    auth.addProperty("flag", "0");
                    return ok(auth);
                }
                JsonArray codes = where(user.getAsJsonArray("codes"), "kind", kind);
                if (kind.equals("1")) {
                    for (JsonElement c : codes) {
                        if (c.getAsJsonObject().get("num").getAsInt() > 0) {
                            c.getAsJsonObject().addProperty("num", c.getAsJsonObject().get("num").getAsInt() - 1);
                            user.getAsJsonArray("res").add(kind + ":" + p.get("resId"));
                            auth.addProperty("flag", "0");
                            return ok(auth);
                        }
                    }
                }
                if (kind.equals("1") || codes.size() == 0) {
                    return fail(20001, "请先绑定苏学码");
                }
                int left = 0;
                for (JsonElement c : codes) {
                    left += c.getAsJsonObject().get("num").getAsInt();
                }
                JsonObject open = new JsonObject();
                open.addProperty("num", String.valueOf(left));
                auth.addProperty("flag", "1");
                auth.add("codeOpen", open);
                return ok(auth);
            }
            case "bindCode": {
                JsonObject code = find(list("codes"), "code", p.get("code"));
                if (user == null || code == null) {
                    return fail(500, "苏学码不存在");
                }
                if (code.get("used").getAsBoolean()) {
                    return fail(500, "该苏学码已被使用");
                }
                code.addProperty("used", true);
                JsonObject mine = new JsonObject();
                mine.addProperty("codeId", newId());
                mine.addProperty("code", s(code, "code"));
                mine.addProperty("codeType", s(code, "codeType"));
                mine.addProperty("kind", s(code, "kind"));
                mine.addProperty("num", code.get("num").getAsInt());
                mine.addProperty("openTime", today("yyyy-MM-dd"));
                mine.add("videoHistoryList", new JsonArray());
                user.getAsJsonArray("codes").add(mine);
                return ok("绑定成功");
            }
            case "bindRes": {
                if (user == null) {
                    return fail(500, "用户不存在");
                }
                String kind = p.get("type");
                for (JsonElement e : where(user.getAsJsonArray("codes"), "kind", kind)) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("num").getAsInt() > 0) {
                        c.addProperty("num", c.get("num").getAsInt() - 1);
                        user.getAsJsonArray("res").add(kind + ":" + p.get("resId"));
                        JsonObject video = find(list("videos"), "id", p.get("resId"));
                        if (video != null) {
                            JsonObject h = new JsonObject();
                            h.addProperty("videoName", s(video, "name"));
                            c.getAsJsonArray("videoHistoryList").add(h);
                        }
                        return ok("开通成功");
                    }
                }
                return fail(500, "1".equals(kind) ? "请先绑定苏学码" : "您的观看视频量已用完请购买苏学码");
            }
            case "getTeacherdes": {
                JsonObject t = find(list("teachers"), "id", p.get("id"));
                return ok(t);
            }
            case "getTrainVideoList": {
                JsonObject train = find(list("trainings"), "id", p.get("trainId"));
                if (train == null) {
                    return fail(500, "培训不存在");
                }
                JsonArray videos = new JsonArray();
                for (JsonElement e : train.getAsJsonArray("videoList")) {
                    JsonObject v = e.getAsJsonObject().deepCopy();
                    v.addProperty("src", "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + s(v, "src"));
                    v.addProperty("isWatch", "-1");
                    for (JsonElement w : where(list("watches"), "videoId", s(v, "id"))) {
                        if (s(w.getAsJsonObject(), "userId").equals(p.get("uid"))) {
                            v.addProperty("isWatch", s(w.getAsJsonObject(), "isWatch"));
                        }
                    }
                    videos.add(v);
                }
                return ok(videos);
            }
            case "workPlaceList":
                return ok(list("workplaces"));
            case "getexamTimuList": {
                for (JsonElement e : list("papers")) {
                    if (s(e.getAsJsonObject().getAsJsonObject("examInfo"), "id").equals(p.get("id"))) {
                        return ok(e);
                    }
                }
                return ok(null);
            }
            case "pushInfoExamDetail": {
                if (user == null) {
                    return fail(500, "用户不存在");
                }
                for (JsonElement e : where(list("exams"), "userId", s(user, "id"))) {
                    if (s(e.getAsJsonObject(), "trainId").equals(p.get("trainId")) && "1".equals(s(e.getAsJsonObject(), "adopt"))) {
                        return fail(100010, "您已通过该培训的考试，请到证书页面查看证书");
                    }
                }
                JsonObject exam = new JsonObject();
                for (String k : new String[]{"userId", "trainId", "trainName", "examId", "examName", "score", "time", "adopt"}) {
                    exam.addProperty(k, p.getOrDefault(k, ""));
                }
                exam.addProperty("createTime", today("yyyy-MM-dd HH:mm"));
                list("exams").add(exam);
                if ("1".equals(p.get("adopt"))) {
                    JsonObject train = find(list("trainings"), "id", p.get("trainId"));
                    JsonObject cert = new JsonObject();
                    cert.addProperty("userId", s(user, "id"));
                    cert.addProperty("trainName", p.get("trainName"));
                    cert.addProperty("code", "ZF" + today("yyyyMMdd") + newId());
                    cert.addProperty("cardId", s(user, "idCard"));
                    cert.addProperty("sex", s(user, "sex"));
                    cert.addProperty("openTime", train == null ? today("yyyy-MM-dd") : s(train, "openTime"));
                    cert.addProperty("closeTime", today("yyyy-MM-dd"));
                    cert.addProperty("createTime", today("yyyy-MM-dd"));
                    cert.addProperty("selected", "0");
                    list("certificates").add(cert);
                }
                return ok("提交成功");
            }
            case "getExamList": {
                JsonArray history = new JsonArray();
                JsonArray mine = where(list("exams"), "userId", p.get("uid"));
                for (int i = mine.size() - 1; i >= 0; i--) {
                    history.add(mine.get(i));
                }
                JsonObject o = new JsonObject();
                o.add("examHistoryList", history);
                return ok(o);
            }
            case "certList":
                return ok(where(list("certificates"), "userId", p.get("uid")));
            case "workList":
                return ok(where(list("works"), "userId", p.get("uid")));
            case "workAdd":
            case "workUpdate": {
                JsonObject w = name.equals("workAdd") ? new JsonObject() : find(list("works"), "id", p.get("id"));
                if (w == null || user == null || (name.equals("workUpdate") && !s(w, "userId").equals(p.get("userId")))) {
                    return fail(500, "工作经历不存在");
                }
                if (name.equals("workAdd")) {
                    w.addProperty("id", newId());
                    list("works").add(w);
                }
                for (String k : new String[]{"userId", "userName", "company", "position", "entryTime", "departureTime", "jobDescription"}) {
                    w.addProperty(k, p.getOrDefault(k, ""));
                }
                return ok("保存成功");
            }
            case "getOrderList": {
                if (user == null) {
                    return fail(500, "用户不存在");
                }
                JsonObject o = new JsonObject();
                o.add("trainList", where(user.getAsJsonArray("codes"), "kind", "1"));
                o.add("videoList", where(user.getAsJsonArray("codes"), "kind", "0"));
                return ok(o);
            }
            case "codeList":
                return ok(list("products"));
            case "order_pay": {
                JsonObject order = JsonParser.parseString(p.getOrDefault("orderjson", "{}")).getAsJsonObject();
                JsonObject product = find(list("products"), "id", s(order, "cardId"));
                if (product == null) {
                    return fail(500, "商品不存在");
                }
                // The order is priced from the product list, whatever price the app sent.
                order.addProperty("price", new BigDecimal(s(product, "price")).multiply(BigDecimal.valueOf(order.get("num").getAsInt())).toPlainString());
                order.addProperty("orderId", newId());
                order.addProperty("state", "unpaid");
                list("orders").add(order);
                JsonObject pay = new JsonObject();
                pay.addProperty("partnerid", "1900000109");
                pay.addProperty("prepayid", "wx" + today("yyyyMMddHHmmss") + s(order, "orderId"));
                order.addProperty("prepayid", s(pay, "prepayid"));
                pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("package", "Sign=WXPay");
                // The signed string leaves out appid. WeChat Pay's app-payment signature covers
                // appid along with these five fields before &key.
                String plain = "noncestr=" + s(pay, "noncestr") + "&package=Sign=WXPay&partnerid=" + s(pay, "partnerid")
                        + "&prepayid=" + s(pay, "prepayid") + "&timestamp=" + s(pay, "timestamp") + "&key=" + s(db, "payKey");
                StringBuilder sign = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8))) {
                    sign.append(String.format("%02X", b));
                }
                pay.addProperty("sign", sign.toString());
                return ok(pay);
            }
            case "payNotify": {
                // WeChat Pay's result notification for a prepay order: a paid order issues its codes to the buyer.
                JsonObject order = find(list("orders"), "prepayid", p.get("prepayid"));
                if (order == null) {
                    return fail(500, "订单不存在");
                }
                JsonObject buyer = find(list("users"), "id", s(order, "userId"));
                JsonObject product = find(list("products"), "id", s(order, "cardId"));
                if ("SUCCESS".equals(p.get("result_code")) && "unpaid".equals(s(order, "state")) && buyer != null) {
                    order.addProperty("state", "paid");
                    for (int i = 0; i < order.get("num").getAsInt(); i++) {
                        JsonObject c = new JsonObject();
                        c.addProperty("codeId", newId());
                        c.addProperty("code", "SX" + today("yyyyMMdd") + s(c, "codeId"));
                        c.addProperty("codeType", s(product, "name"));
                        c.addProperty("kind", s(product, "kind"));
                        c.addProperty("num", product.get("num").getAsInt());
                        c.addProperty("openTime", today("yyyy-MM-dd"));
                        c.add("videoHistoryList", new JsonArray());
                        buyer.getAsJsonArray("codes").add(c);
                    }
                }
                return ok("SUCCESS");
            }
            case "face/user/get": {
                JsonArray users = new JsonArray();
                for (JsonElement e : where(list("faces"), "group_id", p.get("group_id"))) {
                    if (s(e.getAsJsonObject(), "user_id").equals(p.get("user_id"))) {
                        JsonObject u = e.getAsJsonObject().deepCopy();
                        u.remove("image");
                        users.add(u);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("user_list", users);
                return face(0, "", result);
            }
            case "face/user/add": {
                byte[] image;
                try {
                    image = Base64.getDecoder().decode(p.getOrDefault("image", ""));
                } catch (IllegalArgumentException e) {
                    image = new byte[0];
                }
                if (image.length == 0) {
                    return face(222201, "未检测到人脸图片", null);
                }
                if (p.getOrDefault("user_id", "").isEmpty() || p.getOrDefault("group_id", "").isEmpty()) {
                    return face(222202, "缺少用户组或用户", null);
                }
                for (JsonElement e : where(list("faces"), "group_id", p.get("group_id"))) {
                    if (s(e.getAsJsonObject(), "user_id").equals(p.get("user_id"))) {
                        return face(223105, "该用户已注册人脸", null);
                    }
                }
                JsonObject f = new JsonObject();
                for (String k : new String[]{"group_id", "user_id", "user_info", "image"}) {
                    f.addProperty(k, p.getOrDefault(k, ""));
                }
                f.addProperty("face_token", UUID.randomUUID().toString().replace("-", ""));
                list("faces").add(f);
                JsonObject result = new JsonObject();
                result.addProperty("face_token", s(f, "face_token"));
                return face(0, "", result);
            }
            case "compneyList":
                return ok(list("companies"));
            case "companyFindName": {
                JsonArray out = new JsonArray();
                for (JsonElement e : list("companies")) {
                    if (s(e.getAsJsonObject(), "name").contains(p.getOrDefault("key", ""))) {
                        out.add(e);
                    }
                }
                return ok(out);
            }
            case "updateCompney": {
                if (p.getOrDefault("name", "").trim().isEmpty()) {
                    return fail(500, "请输入机构名称");
                }
                if (find(list("companies"), "name", p.get("name")) != null) {
                    return fail(500, "该机构已存在");
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", newId());
                for (String k : new String[]{"name", "code", "linkUser", "phone"}) {
                    c.addProperty(k, p.getOrDefault(k, ""));
                }
                list("companies").add(c);
                return ok("新增成功");
            }
            case "getCMine":
                return ok(find(list("cmines"), "uid", p.get("uid")));
            case "updateCmine": {
                JsonObject c = find(list("cmines"), "cUid", p.get("cUid"));
                if (c == null) {
                    c = find(list("cmines"), "uid", p.get("uid"));
                }
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("cUid", newId());
                    list("cmines").add(c);
                }
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!e.getKey().equals("cUid")) {
                        c.addProperty(e.getKey(), e.getValue());
                    }
                }
                return ok("保存成功");
            }
            default:
                return fail(404, "接口不存在: " + name);
        }
    }
}
