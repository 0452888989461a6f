/* Stand-in for the SDK's session: keeps the two agents and reads the login token, "" where none is
 * stored (nothing logs in here). */
package com.zeus.sdk.a.e;

import android.content.Context;

public class e {

    private static String selfAgent;
    private static String customUserAgent;

    public static void a(String selfAgent, String customUserAgent) {
        e.selfAgent = selfAgent;
        e.customUserAgent = customUserAgent;
    }

    public static String a(Context context) {
        return context.getSharedPreferences("ares_sdk", Context.MODE_PRIVATE).getString("token", "");
    }
}
