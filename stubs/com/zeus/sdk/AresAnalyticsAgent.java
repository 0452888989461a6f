/* Stand-in for the SDK's analytics service: each level event is a log line. */
package com.zeus.sdk;

import android.util.Log;

public class AresAnalyticsAgent {

    private static final String TAG = "AresAnalytics";

    public static void startLevel(String name) {
        Log.i(TAG, "startLevel " + name);
    }

    public static void failLevel(String name) {
        Log.i(TAG, "failLevel " + name);
    }

    public static void finishLevel(String name) {
        Log.i(TAG, "finishLevel " + name);
    }
}
