/* Stand-in for the SDK's app settings: app id and channel from the manifest's meta-data, and the
 * versionCode, of the app that AresPlatform was started with; null or 0 before that. */
package com.zeus.sdk.b;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.zeus.sdk.base.AresPlatform;

public class f {

    public static String j() {
        return metaData("ares_app_id");
    }

    public static String g() {
        return metaData("ares_channel");
    }

    public static int f() {
        Activity activity = AresPlatform.getInstance().getActivity();
        try {
            return activity == null ? 0
                    : activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static String metaData(String name) {
        Activity activity = AresPlatform.getInstance().getActivity();
        return activity == null ? null : com.zeus.sdk.b.c.h.metaData(activity).getString(name);
    }
}
