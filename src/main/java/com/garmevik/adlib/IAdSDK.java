/*
 * Contract between the game activity and an ad backend: showing and hiding banner, interstitial,
 * video and native ads, rating, exit, and the activity lifecycle calls the host must forward.
 */
package com.garmevik.adlib;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

public interface IAdSDK {

    boolean canRate();

    void gotoMarket();

    void hideBanner();

    void hideNative();

    void hideVideo();

    /**
     * Call before any show or hide method and before onCreate; YunBuSDK stores this activity for
     * later ad calls.
     */
    void init(Activity activity);

    void setCallBack(AdCallBack adCallBack);

    void showBanner(int position, String eventType);

    void showExit();

    void showInterstitial(String eventType);

    void showNative(int x, int y, int width, int height, String eventType);

    void showVideo(String eventType);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void onCreate();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onPause();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onRestart();

    void onResume();

    void onStart();

    void onStop();
}
