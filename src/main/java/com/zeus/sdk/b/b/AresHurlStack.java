/*
 * A Volley HurlStack that adds identifying headers to requests and limits HTTPS connections to one
 * host suffix. The constructor gathers app and device values once, builds the Self-Agent and
 * Custom-UA strings from them and hands both to e.a; performRequest then puts both strings into
 * each request's headers, plus a token header for every URL except the login endpoint.
 * createConnection gives each HTTPS connection a hostname verifier that rejects other hosts before
 * the usual certificate check.
 */
package com.zeus.sdk.b.b;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.zeus.sdk.b.c.h;
import com.zeus.sdk.tools.LogUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpResponse;

/**
 * 重写，判断是HTTP服务还是HTTPS
 */
public class AresHurlStack extends HurlStack {
    private static final String TAG = "com.zeus.sdk.b.b.a";
    private String customUserAgent = null;
    private String selfAgent = null;
    private String appId, channel, sdkChannel, packageName;
    private int versionCode = 0;
    private String shortenedName = null;
    private Context context;


    public AresHurlStack(Context context, SSLSocketFactory sslSocketFactory) {
        // A null URL rewriter leaves request URLs unchanged; the given socket factory is used for
        // HTTPS connections.
        super(null, sslSocketFactory);
        this.context = context;
        appId = com.zeus.sdk.b.f.j();
        channel = com.zeus.sdk.b.f.g();
        versionCode = com.zeus.sdk.b.f.f();
        sdkChannel = h.a(context);
        packageName = context.getPackageName();
        shortenedName = shortenName(com.zeus.sdk.b.c.a.b(context));
        // The fields above must be filled first, since both builders read them; the strings are
        // built once and reused for every request.
        selfAgent = buildSelfAgent();
        customUserAgent = buildCustomUserAgent();

        com.zeus.sdk.a.e.e.a(selfAgent, customUserAgent);
    }

    private String buildSelfAgent() {
        StringBuilder stringBuilder = new StringBuilder();
        // The result looks like Android<release>/AresSDK/<manufacturer>/<model>, with no separator
        // between "Android" and the release number.
        stringBuilder.append("Android");
        stringBuilder.append(Build.VERSION.RELEASE);
        stringBuilder.append("/");
        stringBuilder.append("AresSDK");
        stringBuilder.append("/");
        stringBuilder.append(Build.MANUFACTURER);
        stringBuilder.append("/");
        stringBuilder.append(Build.MODEL);
        LogUtils.d(TAG, "Self-Agent:" + stringBuilder.toString());
        return stringBuilder.toString();
    }


    /**
     * Keeps at most the first three non-empty dot segments. Example: "com.example.game.app" gives
     * "com." then "com.example.", and at the third segment index is 2, so "game" is appended and
     * the loop stops with "com.example.game"; "a..b" skips the empty segment and gives "a.b".
     */
    private String shortenName(String packageName) {
        try {
            StringBuilder shortenName = new StringBuilder();
            if (!TextUtils.isEmpty(packageName)) {
                String[] packageNames = packageName.split("\\.");
                // split drops trailing empty strings, so an input made only of dots gives an empty
                // array and is returned unchanged; a null or empty input skips the block and
                // yields "".
                if (packageNames.length <= 0) {
                    return packageName;
                }
                int index = 0;
                for (int i = 0; i < packageNames.length; i++) {
                    String temp = packageNames[i];
                    if (TextUtils.isEmpty(temp)) {
                        continue;
                    }
                    // The last segment is appended without a trailing dot, so names of one or two
                    // segments come back whole.
                    if (index == 2 || i == (packageNames.length - 1)) {
                        shortenName.append(temp);
                        break;
                    }
                    shortenName.append(temp);
                    shortenName.append(".");
                    index++;
                }
            }
            return shortenName.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return packageName;
        }
    }

    /**
     * Eight slash-separated fields: the fixed "AresSDK", appId, packageName, sdkChannel, a fixed
     * SDK version string, channel, versionCode and the shortened name.
     */
    private String buildCustomUserAgent() {
        //format：AresSDK/appId/包名/sdkChanel/SDKVersionCode/channelName/versionCode/versionName
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AresSDK");
        stringBuilder.append("/");
        stringBuilder.append(appId);
        stringBuilder.append("/");
        stringBuilder.append(packageName);
        stringBuilder.append("/");
        stringBuilder.append(sdkChannel);
        stringBuilder.append("/");
        stringBuilder.append("2.7.3");
        stringBuilder.append("/");
        stringBuilder.append(channel);
        stringBuilder.append("/");
        stringBuilder.append(versionCode);
        stringBuilder.append("/");
        stringBuilder.append(shortenedName);
        LogUtils.d(TAG, "Custom-UA:" + stringBuilder.toString());
        return stringBuilder.toString();
    }


    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Follows redirects only if the process-wide HttpURLConnection default allows it.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        if ("https".equals(url.getProtocol())) {
            ((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifier() {
                public boolean verify(String hostname, SSLSession sslSession) {
                    // Only hosts ending in this suffix get past here, and they must still pass the
                    // default certificate check; any other host is rejected.
                    if (hostname.endsWith("yunbu.me")) {
                        // the certificate must still match the host
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
                    } else {
                        return false;
                    }
                }
            });
        }
        return connection;
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // A caller-supplied map is modified in place; a new map is made only when none is given.
        Map<String, String> headers = additionalHeaders == null ? new HashMap<String, String>() : additionalHeaders;
        headers.put("Self-Agent", selfAgent);
        headers.put("Custom-UA", customUserAgent);
        String url = request.getUrl();
        // A null URL also gets the token; only URLs containing the login path are sent without it.
        if ((url == null) || (!url.contains("/yunsdk/client/user/login"))) {
            LogUtils.d(TAG, "url:" + url);
            headers.put("token", com.zeus.sdk.a.e.e.a(context));
        }
        return super.performRequest(request, headers);
    }


}
