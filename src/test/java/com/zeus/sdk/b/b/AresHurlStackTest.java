/*
 * Sends requests through AresHurlStack to a local HttpServer that answers "ok" and keeps the
 * headers of the last request it got. The tests then check the agent headers, the stored token
 * (which login requests must lack), how versionName is shortened in Custom-UA, and the host check
 * of HTTPS connections. Each test gets a fresh activity and server, and the server is stopped
 * afterwards.
 */
package com.zeus.sdk.b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.android.volley.toolbox.StringRequest;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import word.connect.crossword.free.abc.spell.word.scrabble.UnityPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class AresHurlStackTest {

    /**
     * This is Custom-UA as expected up to its version part; each check appends the version it
     * expects, such as "1.0.0".
     */
    private static final String AGENT = "AresSDK/wordconnect/word.connect.crossword.free.abc.spell.word.scrabble"
            + "/ares/2.7.3/google/1/";
    private Activity activity;
    private HttpServer server;
    /**
     * It is written on the server's dispatcher thread and read on the test thread, hence volatile;
     * it holds only the headers of the latest request.
     */
    private volatile Headers received;

    @Before
    public void startAppAndServer() throws IOException {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Port 0 lets the system pick a free port, which send reads back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                received = exchange.getRequestHeaders();
                exchange.sendResponseHeaders(200, 2);
                exchange.getResponseBody().write("ok".getBytes());
                exchange.close();
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Headers send(String path) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // The handler stores the headers before it answers, so once performRequest has the
        // response, received belongs to this request.
        new AresHurlStack(activity, null).performRequest(new StringRequest(url, null, null),
                new HashMap<String, String>());
        return received;
    }

    @Test
    public void requestCarriesIdentityHeadersAndTokenButLoginNoToken() throws Exception {
        activity.getSharedPreferences("ares_sdk", Context.MODE_PRIVATE).edit().putString("token", "t0k").commit();
        Headers headers = send("/api");
        assertEquals("Android" + Build.VERSION.RELEASE + "/AresSDK/" + Build.MANUFACTURER + "/" + Build.MODEL,
                headers.getFirst("Self-Agent"));
        assertEquals(AGENT + "1.0.0", headers.getFirst("Custom-UA"));
        assertEquals("t0k", headers.getFirst("token"));
        // The login path must carry no token even though one is stored.
        assertNull(send("/yunsdk/client/user/login").getFirst("token"));
    }

    @Test
    public void versionNameIsCutToThreeNonEmptyParts() throws Exception {
        String[][] cases = {{"1.2.3.4", "1.2.3"}, {"a..b", "a.b"}, {"", ""}};
        for (String[] versionName : cases) {
            shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                    .versionName = versionName[0];
            assertEquals(AGENT + versionName[1], send("/api").getFirst("Custom-UA"));
        }
    }

    @Test
    public void httpsTrustsOnlyYunbuHosts() throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new AresHurlStack(activity, null)
                .createConnection(new URL("https://example.com/"));
        // The connection is only created, never opened; its verifier must reject example.com.
        assertFalse(connection.getHostnameVerifier().verify("example.com", null));
    }
}
