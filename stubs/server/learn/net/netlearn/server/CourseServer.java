/*
 * Serves the app's course API from one JSON resource that start loads, filling each course's
 * parent category fields before any request is answered. The plain server, the TLS server and the
 * tunnel's accept loop share one pool of threads. Both servers hand every request to handle.
 * handle merges the query and any POST form into one map, with form values winning on a repeated
 * key, and then, holding the class lock, records TLS paths and asks answer for the data. The data,
 * the SMS codes and the TLS path set live only in memory: stop followed by start re-reads the
 * resource and forgets orders, applications, new users and codes, while answerEmpty is kept.
 */
package learn.net.netlearn.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the course server that WebApi names (https://www.learnapp.example/...php), for the
 * picture server of ServerIPConfig (plain http) and for the SMS gateway (the code is printed on the
 * console). Its data is coursedata.json beside this class; orders, applications, new users and SMS
 * codes are kept in memory. The app reaches it through the JVM proxy properties (see useAsProxy):
 * plain http goes to the plain server, whose requests carry absolute URIs; https goes as a CONNECT
 * to a small tunnel that pipes the bytes to the same handler served over TLS. Both are routed on
 * the URI's path. The TLS side shows the certificate in learnapp.p12 beside this class, made once
 * with: keytool -genkeypair -alias learnapp -keyalg RSA -keysize 2048 -validity 36500
 * -dname "CN=www.learnapp.example" -ext san=dns:www.learnapp.example -storetype PKCS12
 * -keystore learnapp.p12 -storepass changeit
 * Every API answer is {"errcode":0,"msg":"ok","data":...}; any other path answers a small
 * placeholder PNG.
 */
public class CourseServer {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR42mO4SyJgGNUwqmH4agAAdomXHx+VErsAAAAASUVORK5CYII=");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Random RANDOM = new Random();

    private static final String KEYSTORE = "learnapp.p12";
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();

    private static HttpServer server;
    private static HttpsServer tls;
    private static ServerSocket tunnel;
    private static int port;
    private static final Set<String> tlsPaths = new LinkedHashSet<>();
    private static JsonObject db;
    private static final Map<String, String> codes = new HashMap<>();
    /** API paths answered with no data, as the server answers when it has nothing; tests fill it. */
    public static final Set<String> answerEmpty = ConcurrentHashMap.newKeySet();

    /** Starts the server on 127.0.0.1 and a free port (once; later calls return the same port). */
    public static synchronized int start() {
        if (server != null) {
            return port;
        }
        try (Reader r = new InputStreamReader(CourseServer.class.getResourceAsStream("coursedata.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
            for (JsonElement c : arr("courses")) {
                fillClassNames(c.getAsJsonObject());
            }
            codes.clear();
            tlsPaths.clear();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            tls.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        ExecutorService threads = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "course-server");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", CourseServer::handle);
        server.setExecutor(threads);
        server.start();
        tls.createContext("/", CourseServer::handle);
        tls.setExecutor(threads);
        tls.start();
        ServerSocket listening = tunnel;
        int tlsPort = tls.getAddress().getPort();
        threads.execute(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket client = listening.accept();
                    threads.execute(() -> connect(client, tlsPort, threads));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        port = server.getAddress().getPort();
        System.out.println("[CourseServer] listening on 127.0.0.1:" + port + " (https tunnel 127.0.0.1:"
                + tunnel.getLocalPort() + ")");
        return port;
    }

    /**
     * Starts the server if needed and points the JVM's http and https proxies at it, and makes the
     * JVM trust the certificate of its TLS side.
     */
    public static synchronized int useAsProxy() {
        start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        try {
            System.setProperty("javax.net.ssl.trustStore", Paths.get(CourseServer.class.getResource(KEYSTORE).toURI()).toString());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("javax.net.ssl.trustStorePassword", new String(KEYSTORE_PASSWORD));
        return port;
    }

    public static synchronized int getPort() {
        return port;
    }

    /** The code last sent to this phone, or null. */
    public static synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Whether a request for this path (e.g. "user.php") has come in over TLS. */
    public static synchronized boolean overTls(String path) {
        return tlsPaths.contains(path);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            tls.stop(0);
            tls = null;
            try {
                tunnel.close();
            } catch (IOException e) {
                // already closed
            }
            tunnel = null;
        }
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = CourseServer.class.getResourceAsStream(KEYSTORE)) {
            keys.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, KEYSTORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /**
     * One proxy connection: reads the CONNECT request's head, answers 200 and then pipes the bytes
     * both ways between the client and the TLS side.
     */
    private static void connect(Socket client, int tlsPort, ExecutorService threads) {
        try (Socket c = client; Socket upstream = new Socket("127.0.0.1", tlsPort)) {
            InputStream in = c.getInputStream();
            int matched = 0;
            while (matched < 4) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            c.getOutputStream().flush();
            threads.execute(() -> pipe(upstream, c));
            pipe(c, upstream);
        } catch (IOException e) {
            // the client or the TLS side went away
        }
    }

    /** Copies from one socket to the other until the end, then ends the other's output. */
    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // the other side closed
        }
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path == null ? "" : path.replaceFirst("^/+", "");
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        }
        JsonObject res = new JsonObject();
        String json = null;
        synchronized (CourseServer.class) {
            if (ex instanceof HttpsExchange) {
                tlsPaths.add(name);
            }
            try {
                JsonElement data = answerEmpty.contains(name) ? JsonNull.INSTANCE : answer(name, p);
                if (data != null) {
                    res.addProperty("errcode", 0);
                    res.addProperty("msg", "ok");
                    res.add("data", data);
                    json = GSON.toJson(res);
                }
            } catch (RuntimeException e) {
                res.addProperty("errcode", 1);
                res.addProperty("msg", e instanceof Refused ? e.getMessage() : "服务器错误");
                json = GSON.toJson(res);
            }
        }
        if (json == null) {
            send(ex, "image/png", PNG);
        } else {
            send(ex, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** An answer with errcode 1 and this msg. */
    private static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    // ---- endpoints; null means "not an API path" ----

    private static JsonElement answer(String name, Map<String, String> p) {
        switch (name) {
            case "sms/smssend.php": {
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                codes.put(p.get("p"), code);
                // A real SMS gateway delivers the code to the phone as a text message; here it
                // only goes to the console and into codes, where user.php and lastCode read it
                // back.
                System.out.println("[SMS] 验证码 " + code + " 已发送到 " + p.get("p"));
                return new JsonPrimitive("发送成功");
            }
            case "user.php": {
                String code = codes.get(p.get("p"));
                if (code == null || !code.equals(p.get("sc"))) {
                    throw new Refused("验证码错误");
                }
                JsonObject user = first(arr("users"), "phone", p.get("p"));
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("uniquecode", UUID.randomUUID().toString().replace("-", ""));
                    user.addProperty("nickname", "学员" + p.get("p").substring(p.get("p").length() - 4));
                    user.addProperty("headimg", "");
                    user.addProperty("realname", "");
                    user.addProperty("phone", Long.parseLong(p.get("p")));
                    arr("users").add(user);
                }
                return of(user);
            }
            case "personaluser.php":
                return where(arr("users"), "uniquecode", p.get("uc"));
            case "getadv.php":
                return arr("banners");
            case "getcscd.php": {
                JsonArray out = new JsonArray();
                for (JsonElement id : arr("featured")) {
                    out.add(first(arr("courses"), "id", id.getAsString()));
                }
                return out;
            }
            case "getclassa.php":
                return categories("0");
            case "classb.php": {
                JsonObject c = first(arr("classes"), "id", p.get("id"));
                if (c == null) {
                    c = first(arr("classes"), "classnamech", p.get("id"));
                }
                return c == null ? new JsonArray() : categories(str(c, "id"));
            }
            case "getcoureslistcid.php": {
                JsonArray out = new JsonArray();
                for (JsonElement e : arr("courses")) {
                    JsonObject c = e.getAsJsonObject();
                    String cid = p.get("cid");
                    if (is(c, "classid", cid) || is(c, "classid2", cid) || is(c, "classid1", cid)) {
                        out.add(c);
                    }
                }
                return out;
            }
            case "getcbyn.php": {
                String n = p.get("n") == null ? "" : p.get("n");
                JsonArray out = new JsonArray();
                for (JsonElement e : arr("courses")) {
                    JsonObject c = e.getAsJsonObject();
                    if (str(c, "coursename").contains(n) || str(c, "title").contains(n)) {
                        out.add(c);
                    }
                }
                return out;
            }
            case "getcourescid.php":
                return where(arr("courses"), "id", p.get("id"));
            case "getmvideo.php": {
                JsonObject course = first(arr("courses"), "id", p.get("cid"));
                JsonArray out = new JsonArray();
                for (JsonElement e : where(arr("videos"), "videocouresid", p.get("cid"))) {
                    JsonObject v = e.getAsJsonObject().deepCopy();
                    v.addProperty("coursename", str(course, "coursename"));
                    v.addProperty("coursetitle", str(course, "title"));
                    v.addProperty("classid", str(course, "classid"));
                    out.add(v);
                }
                sort(out, "serialnumber", false);
                return out;
            }
            case "getcecid.php":
                return sort(where(arr("comments"), "couresid", p.get("cid")), "createdate", true);
            case "isgoumaicoures.php":
                return new JsonPrimitive(paidCourses(p.get("uc")).contains(p.get("cid")) ? "1" : "0");
            case "getpayc.php": {
                JsonArray out = new JsonArray();
                for (String cid : paidCourses(p.get("uc"))) {
                    JsonObject c = first(arr("courses"), "id", cid);
                    if (c != null) {
                        out.add(c);
                    }
                }
                return out;
            }
            case "apppay.php": {
                JsonObject o = new JsonObject();
                o.addProperty("ordercode", p.get("trade_no"));
                o.addProperty("usercode", p.get("uc"));
                o.addProperty("couresid", p.get("cid"));
                o.addProperty("ordername", p.get("tradename"));
                o.addProperty("payprice", p.get("tradeamount"));
                o.addProperty("tradedescribe", p.get("tradedescribe"));
                o.addProperty("t", p.get("t"));
                o.addProperty("tid", p.get("tid"));
                o.addProperty("paystatus", "2");
                o.addProperty("paytime", now());
                arr("orders").add(o);
                // the order text handed to the payment SDK
                return new JsonPrimitive("out_trade_no=" + enc(p.get("trade_no")) + "&subject=" + enc(p.get("tradename"))
                        + "&body=" + enc(p.get("tradedescribe")) + "&total_amount=" + enc(p.get("tradeamount"))
                        + "&timestamp=" + enc(str(o, "paytime")));
            }
            case "zfbpolling.php": {
                JsonArray mine = sort(where(arr("orders"), "usercode", p.get("uc")), "paytime", true);
                return new JsonPrimitive(mine.size() == 0 ? "" : str(mine.get(0).getAsJsonObject(), "paystatus"));
            }
            case "getorderlist.php":
                return sort(where(arr("orders"), "usercode", p.get("uc")), "paytime", true);
            case "getorderstatistics.php": {
                int count = 0;
                int paid = 0;
                BigDecimal total = BigDecimal.ZERO;
                for (JsonElement e : where(arr("orders"), "usercode", p.get("uc"))) {
                    count++;
                    if (is(e.getAsJsonObject(), "paystatus", "1")) {
                        paid++;
                        total = total.add(new BigDecimal(str(e.getAsJsonObject(), "payprice")));
                    }
                }
                JsonObject s = new JsonObject();
                s.addProperty("type", p.get("type"));
                s.addProperty("count", count);
                s.addProperty("paidcount", paid);
                s.addProperty("paidtotal", total.setScale(2).toPlainString());
                return s;
            }
            case "shppc.php": {
                JsonObject a = new JsonObject();
                a.addProperty("id", String.valueOf(arr("applications").size() + 1));
                for (String k : new String[]{"cid", "uc", "vc", "vcn", "bp", "dp", "pp", "vcimg"}) {
                    a.addProperty(k, p.get(k));
                }
                a.addProperty("createdate", now());
                arr("applications").add(a);
                return of(a);
            }
            case "getshppclist.php":
                // shppc sends the user code as its first field, cid (uc carries the name), so an
                // application belongs to the user whose code is in its cid.
                return sort(where(arr("applications"), "cid", p.get("uc")), "createdate", true);
            case "getdpnalist.php": {
                JsonArray out = new JsonArray();
                for (JsonElement e : where(arr("news"), "status", "1")) {
                    JsonObject n = e.getAsJsonObject();
                    JsonObject course = first(arr("courses"), "id", str(n, "couresid"));
                    JsonObject k = new JsonObject();
                    for (String f : new String[]{"id", "couresid", "title", "createdate"}) {
                        k.addProperty(f, str(n, f));
                    }
                    for (String f : new String[]{"lecturername", "lecturerlog", "courseimg"}) {
                        k.addProperty(f, str(course, f));
                    }
                    out.add(k);
                }
                return sort(out, "createdate", true);
            }
            case "getdpnbyid.php": {
                JsonArray out = new JsonArray();
                for (JsonElement e : where(arr("news"), "id", p.get("id"))) {
                    JsonObject n = e.getAsJsonObject().deepCopy();
                    n.addProperty("couresname", str(first(arr("courses"), "id", str(n, "couresid")), "coursename"));
                    out.add(n);
                }
                return out;
            }
            default:
                return null;
        }
    }

    // ---- data helpers ----

    private static JsonArray arr(String key) {
        return db.getAsJsonArray(key);
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static boolean is(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    private static JsonObject first(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (is(e.getAsJsonObject(), key, value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray where(JsonArray a, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) {
            if (is(e.getAsJsonObject(), key, value)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonArray of(JsonObject o) {
        JsonArray out = new JsonArray();
        out.add(o);
        return out;
    }

    /** Sorts in place by a text field (dates) or a numeric one (serial numbers). */
    private static JsonArray sort(JsonArray a, String key, boolean newestFirst) {
        List<JsonElement> list = a.asList();
        list.sort((x, y) -> {
            String sx = str(x.getAsJsonObject(), key);
            String sy = str(y.getAsJsonObject(), key);
            int c = sx.matches("\\d+") && sy.matches("\\d+") ? Long.compare(Long.parseLong(sx), Long.parseLong(sy)) : sx.compareTo(sy);
            return newestFirst ? -c : c;
        });
        return a;
    }

    /** [{id, classnamech, classnameen}] of the categories under parentId. */
    private static JsonArray categories(String parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where(arr("classes"), "parentid", parentId)) {
            JsonObject c = new JsonObject();
            for (String f : new String[]{"id", "classnamech", "classnameen"}) {
                c.addProperty(f, str(e.getAsJsonObject(), f));
            }
            out.add(c);
        }
        return out;
    }

    /** Fills classid2/classid1 and classname3/2/1 of a course from its third-level classid. */
    private static void fillClassNames(JsonObject course) {
        JsonObject c3 = first(arr("classes"), "id", str(course, "classid"));
        JsonObject c2 = first(arr("classes"), "id", str(c3, "parentid"));
        JsonObject c1 = first(arr("classes"), "id", str(c2, "parentid"));
        course.addProperty("classid2", str(c2, "id"));
        course.addProperty("classid1", str(c1, "id"));
        course.addProperty("classname3", str(c3, "classnamech"));
        course.addProperty("classname2", str(c2, "classnamech"));
        course.addProperty("classname1", str(c1, "classnamech"));
    }

    /** Ids of the courses this user has a paid order (paystatus "1") for, oldest order first. */
    private static Set<String> paidCourses(String uc) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : sort(where(arr("orders"), "usercode", uc), "paytime", false)) {
            if (is(e.getAsJsonObject(), "paystatus", "1")) {
                ids.add(str(e.getAsJsonObject(), "couresid"));
            }
        }
        return ids;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }
}
