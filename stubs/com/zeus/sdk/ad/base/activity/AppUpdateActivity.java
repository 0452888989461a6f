/* Stand-in for the SDK's base activity; its update check is a store service, left out here. */
package com.zeus.sdk.ad.base.activity;

import android.app.Activity;

public class AppUpdateActivity extends Activity {
}
