/* Stand-in for the SDK's app info: the app's versionName. */
package com.zeus.sdk.b.c;

import android.content.Context;
import android.content.pm.PackageManager;

public class a {

    public static String b(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
