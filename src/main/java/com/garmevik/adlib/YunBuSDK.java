/*
 * Adapts the IAdSDK contract to the Ares ad and platform SDKs: every show and hide call goes to
 * the AresAdSdk singleton with the activity stored by init, and every lifecycle call is forwarded
 * to AresSDK. init must run before the other methods, since it stores the activity and starts both
 * SDKs; onCreate then registers the listener that turns reward events into AdCallBack.onSuccess
 * calls. Rewards and market visits reach the game only through the callback set by setCallBack,
 * which may be null and is checked before each use.
 */
package com.garmevik.adlib;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.tools.SdkTools;

public class YunBuSDK implements IAdSDK {

    private static final String TAG = "YunBuSDK";
    /**
     * Set only by init; the show methods pass it as is, so calls made before init pass null.
     */
    private Activity activity;
    /**
     * Game-side receiver of results; stays null until setCallBack, and each use checks for null,
     * so events arriving without one are dropped.
     */
    private AdCallBack callBack;

    public void showInterstitial(String eventType) {
        AresAdSdk.getInstance().showInterstitialAd(activity, eventType);
    }

    public void showVideo(String eventType) {
        AresAdSdk.getInstance().showRewardAd(activity, eventType);
    }

    public void showBanner(int position, String eventType) {
        AresAdSdk.getInstance().showBannerAd(activity, position, eventType);
    }

    /**
     * The Ares call takes eventType before the rectangle, so the arguments are reordered here;
     * positionX, positionY, width and height pass through unchanged.
     */
    public void showNative(int positionX, int positionY, int width, int height, String eventType) {
        AresAdSdk.getInstance().showNativeAd(activity, eventType, positionX, positionY, width, height);
    }

    public void hideVideo() {
        AresAdSdk.getInstance().closeAd(AdType.VIDEO);
    }

    public void hideBanner() {
        AresAdSdk.getInstance().closeAd(AdType.BANNER);
    }

    public void hideNative() {
        AresAdSdk.getInstance().hideNativeAd();
    }

    /**
     * Reads the same "showMarket" switch that gotoMarket checks, so a caller can test it before
     * offering a rating prompt.
     */
    public boolean canRate() {
        return SdkTools.swichState("showMarket");
    }

    public void gotoMarket() {
        // When the switch is off nothing happens and no callback fires.
        if (SdkTools.swichState("showMarket")) {
            Log.w(TAG, "---->YunbuSDK gotoMarket");
            SdkTools.gotoMarket(new AresAwardCallback() {
                @Override
                public void onAward(String s) {
                    // Code 11 reports the market award; video rewards use 5 and interstitial
                    // rewards 3, as set in onCreate.
                    Log.w(TAG, "---->YunbuSDK gotoMarket onAward");
                    if (callBack != null) {
                        callBack.onSuccess(11, "success");
                    }
                }
            });
        }
    }

    public void showExit() {
        Log.w("", "----->showExit()");
        AresPlatform.getInstance().exitSDK();
    }

    public void init(Activity activity) {
        // Stored before either SDK starts so the show methods have an activity as soon as init
        // returns.
        this.activity = activity;
        AresPlatform.getInstance().init(activity, new AresInitListener() {
            @Override
            public void onInitResult(int i, String s) {

            }

            @Override
            public void onLoginResult(int i, AresToken aresToken) {

            }

            @Override
            public void onPayResult(int i, String s) {

            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onSwitchAccount(AresToken aresToken) {

            }
        });
        AresAdSdk.getInstance().init(activity, new IAdListener() {
            @Override
            public void onInitResult(int i, String s) {
                Log.w(TAG, "----->onInitResult");
            }

            // Rewards are only logged here; the game hears about rewards through the listener
            // registered in onCreate.
            @Override
            public void onAward(String s) {
                Log.w(TAG, "----->onAward id : " + s);
            }
        });
        // Runs last so the platform and ad SDK are both initialised first; the host activity calls
        // init and then onCreate in that order.
        AresSDK.getInstance().onCreate();
    }

    public void setCallBack(AdCallBack adCallBack) {
        this.callBack = adCallBack;
    }

    public void onNewIntent(Intent intent) {
        AresSDK.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AresSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        AresSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        AresSDK.getInstance().onConfigurationChanged(newConfig);
    }

    public void onCreate() {
        // Only ON_REWARD events for VIDEO or INTERSTITIAL reach the game; every other combination
        // is just logged. For example adType=VIDEO with ON_REWARD gives callBack.onSuccess(5,
        // "success").
        AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
            @Override
            public void onAdCallback(AdType adType, AdCallbackType callbackType, String eventType) {
                Log.d(TAG, "onAdCallback: adType=" + adType + ",adCallbackType=" + callbackType + ",eventType=" + eventType);
                if (callbackType == AdCallbackType.ON_REWARD) {
                    if (adType == AdType.VIDEO) {
                        Log.w(TAG, "----->AdType : AdType.VIDEO");
                        if (callBack != null) {
                            callBack.onSuccess(5, "success");
                        }
                    } else if (adType == AdType.INTERSTITIAL) {
                        Log.w(TAG, "----->AdType : AdType.INTERSTITIAL ");
                        if (callBack != null) {
                            callBack.onSuccess(3, "success");
                        }
                    }
                }
            }
        });
    }

    public void onStart() {
        AresSDK.getInstance().onStart();
    }

    public void onStop() {
        AresSDK.getInstance().onStop();
    }

    public void onRestart() {
        AresSDK.getInstance().onRestart();
    }

    public void onResume() {
        AresSDK.getInstance().onResume();
    }

    public void onPause() {
        AresSDK.getInstance().onPause();
    }

    public void onDestroy() {
        // The Ares lifecycle ends before the ad SDK is shut down.
        AresSDK.getInstance().onDestroy();
        AresAdSdk.getInstance().exit();
    }
}
