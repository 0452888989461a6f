/* Stand-in for the SDK's channel reader: the SDK channel from the app's meta-data. */
package com.zeus.sdk.b.c;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class h {

    public static String a(Context context) {
        return metaData(context).getString("ares_sdk_channel");
    }

    /** The app's manifest meta-data, empty where it has none; the other stand-ins read it too. */
    public static Bundle metaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? Bundle.EMPTY : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }
}
