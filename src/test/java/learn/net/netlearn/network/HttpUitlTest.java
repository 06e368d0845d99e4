/*
 * Checks requests in two groups. The account calls in RequestPackage.AccountPackage go to the
 * course test server with the first user logged in. HttpUitl.upString and upPosString go to a
 * local HttpServer that answers each path with a fixed body. Every request passes through call(),
 * which hands a fresh Answer to the request and waits until onComplete sets done, so success and
 * error are read only after the callbacks finish. A body that is not JSON ends as the error "未知错误"
 * on the upString path but is passed on unchanged by upPosString.
 */
package learn.net.netlearn.network;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import learn.net.netlearn.TestSupport;
import learn.net.netlearn.network.okgo.model.HttpParams;
import learn.net.netlearn.network.okgo.request.base.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The account requests no screen sends (against the course server) and HttpUitl's
 * errcode/msg/data rules (against canned answers from a small server of this class).
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUitlTest {

    private Context context;
    private HttpServer canned;
    /**
     * Maps a request path to its canned body and is filled in setUp before the server starts; a
     * path missing from it makes bodies.get return null and the handler throw.
     */
    private final Map<String, String> bodies = new HashMap<>();

    /** What HttpUitl handed to the callback. */
    private static class Answer implements JsonCallback {
        /**
         * success and error stay null unless their callback runs, so the asserts can tell which
         * branch HttpUitl took.
         */
        String success;
        String error;
        boolean done;

        @Override
        public void onstart(Request<String, ? extends Request> request) {
        }

        @Override
        public void onSuccess(String response) {
            success = response;
        }

        @Override
        public void onError(String error) {
            this.error = error;
        }

        @Override
        public void onComplete() {
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        TestSupport.startServer();
        TestSupport.loginFirstUser(context);
        bodies.put("/data", "{\"errcode\":0,\"msg\":\"ok\",\"data\":{\"n\":1}}");
        bodies.put("/null", "{\"errcode\":0,\"msg\":\"ok\",\"data\":null}");
        bodies.put("/err", "{\"errcode\":3,\"msg\":\"余额不足\",\"data\":{\"n\":1}}");
        bodies.put("/text", "out_trade_no=1&total_amount=9.00");
        // Port 0 lets the system choose a free port, which url() reads back; a backlog of 0 uses
        // the system default.
        canned = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        canned.createContext("/", ex -> {
            // getPath leaves out any query string, so only the path selects the body.
            byte[] body = bodies.get(ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            // The length is given up front, so the body is sent with a fixed Content-Length.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        canned.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes the server without waiting for open exchanges, so each test starts with
        // its own server.
        canned.stop(0);
    }

    private static Answer call(Consumer<JsonCallback> request) {
        final Answer answer = new Answer();
        request.accept(answer);
        // waitFor keeps polling until done is set, so a request whose onComplete never runs stalls
        // the test here.
        TestSupport.waitFor(() -> answer.done);
        return answer;
    }

    private Answer get(String path) {
        return call(cb -> HttpUitl.upString(context, new HttpParams(), url(path), cb));
    }

    private Answer post(String path) {
        return call(cb -> HttpUitl.upPosString(context, new HttpParams(), url(path), cb));
    }

    private String url(String path) {
        return "http://127.0.0.1:" + canned.getAddress().getPort() + path;
    }

    @Test
    public void accountRequestsThatNoScreenSendsAnswerWithData() throws Exception {
        Answer user = call(cb -> RequestPackage.AccountPackage.personaluser(context, TestSupport.USER_UC, cb));
        // personaluser answers with a JSON array, and the user's nickname is in its first element.
        assertEquals("小明同学", new JSONArray(user.success).getJSONObject(0).getString("nickname"));

        for (String address : new String[]{"北京市海淀区", "上海市浦东新区"}) {
            Answer applied = call(cb -> RequestPackage.AccountPackage.shppc(context, TestSupport.USER_UC, "王小明",
                    TestSupport.USER_PHONE, "10001", address, "开课申请", "6222020000000000", "工商银行", cb));
            // Each application's answer contains the address sent; the message argument prints the
            // body if the check fails.
            assertTrue(applied.success, applied.success.contains(address));
        }

        // a user gets back both applications sent with its user code, another user none
        Answer list = call(cb -> RequestPackage.AccountPackage.getshppclist(context, TestSupport.USER_UC, cb));
        assertNull(list.error);
        // The count of 2 matches the two applications sent in the loop above with the same user
        // code.
        assertEquals(2, new JSONArray(list.success).length());
        Answer other = call(cb -> RequestPackage.AccountPackage.getshppclist(context, "3b7d9e1f5a2c4e6081d3f5a7c9e1b3d5", cb));
        assertEquals(0, new JSONArray(other.success).length());

        // the latest order of the data file's second user is in status 5
        Answer polled = call(cb -> RequestPackage.AccountPackage.zfbpolling(context, "3b7d9e1f5a2c4e6081d3f5a7c9e1b3d5", cb));
        assertEquals("5", polled.success);
    }

    @Test
    public void getHandsOnDataOrMsgByErrcode() {
        // The data object is passed to onSuccess as its JSON text.
        assertEquals("{\"n\":1}", get("/data").success);
        // A JSON null in data becomes an empty string, not the text "null" and not null.
        assertEquals("", get("/null").success);
        // A nonzero errcode sends msg to onError and leaves onSuccess uncalled, even though data
        // is present.
        Answer refused = get("/err");
        assertEquals("余额不足", refused.error);
        assertNull(refused.success);
        // a body that is not JSON is an error
        Answer text = get("/text");
        assertNull(text.success);
        assertEquals("未知错误", text.error);
    }

    @Test
    public void postHandsOnABodyWithoutErrcodeUnchanged() {
        // A body with no errcode reaches onSuccess unchanged, where the upString path reports it
        // as an error.
        assertEquals("out_trade_no=1&total_amount=9.00", post("/text").success);
        assertEquals("{\"n\":1}", post("/data").success);
        assertEquals("", post("/null").success);
        Answer refused = post("/err");
        assertEquals("余额不足", refused.error);
        assertNull(refused.success);
    }
}
