/* Stand-in for the SDK's tools: switches from the app's meta-data, and the store page. */
package com.zeus.sdk.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zeus.sdk.b.c.h;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresPlatform;

public class SdkTools {

    public static boolean swichState(String name) {
        return h.metaData(AresPlatform.getInstance().getActivity()).getBoolean(name);
    }

    public static void gotoMarket(AresAwardCallback callback) {
        Activity activity = AresPlatform.getInstance().getActivity();
        String packageName = activity.getPackageName();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        callback.onAward(packageName);
    }
}
