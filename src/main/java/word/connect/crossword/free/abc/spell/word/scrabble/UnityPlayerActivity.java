/*
 * Hosts the Unity player as the whole screen and bridges it to the ad layer through an IAdSDK,
 * created as a YunBuSDK in onCreate. Each lifecycle callback forwards to the ad SDK, usually
 * before the superclass call, and then to the Unity player where it needs the event; input events
 * go straight to the player. The public show, hide, rating, exit, level and callback methods are
 * entry points for game code, passing through to the ad SDK or to AresAnalyticsAgent. The
 * lifecycle methods read mIAdSDK, so they rely on onCreate having run first.
 */
package word.connect.crossword.free.abc.spell.word.scrabble;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.garmevik.adlib.AdCallBack;
import com.garmevik.adlib.IAdSDK;
import com.garmevik.adlib.YunBuSDK;
import com.unity3d.player.UnityPlayer;
import com.zeus.sdk.AresAnalyticsAgent;
import com.zeus.sdk.ad.base.activity.AppUpdateActivity;

public class UnityPlayerActivity extends AppUpdateActivity {

    private static final String TAG = "UnityPlayerActivity";
    protected UnityPlayer mUnityPlayer;
    /**
     * Assigned once in onCreate and never replaced.
     */
    private IAdSDK mIAdSDK;

    // Setup activity layout
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate and setContentView, since window features cannot be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.RGBX_8888);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        mIAdSDK = new YunBuSDK();
        // init must come before onCreate: init stores this activity and starts the SDKs, and
        // onCreate then registers the reward listener.
        mIAdSDK.init(this);
        mIAdSDK.onCreate();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        mIAdSDK.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    protected void onNewIntent(Intent intent) {
        // Replace the launch intent so getIntent() returns the newest one
        setIntent(intent);
        mIAdSDK.onNewIntent(intent);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level frees Unity memory here; lower trim levels just reach
        // the superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    // Quit Unity
    @Override
    protected void onDestroy() {
        // The ad SDK is shut down before the Unity player quits.
        mIAdSDK.onDestroy();
        mUnityPlayer.quit();
        super.onDestroy();
    }

    // Pause Unity
    @Override
    protected void onPause() {
        // The ad SDK pauses first, and Unity pauses only after the superclass has run.
        mIAdSDK.onPause();
        super.onPause();
        mUnityPlayer.pause();
    }

    // Resume Unity
    @Override
    protected void onResume() {
        mIAdSDK.onResume();
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onStart() {
        mIAdSDK.onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        mIAdSDK.onStop();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        mIAdSDK.onRestart();
        super.onRestart();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Multi-key events go to Unity directly; other events take the normal path, which ends in
        // onKeyDown or onKeyUp below and so reaches Unity too.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public void showInterstitial(String eventType) {
        Log.w(TAG, "-----showInterstitialAd eventType ："+eventType);
        mIAdSDK.showInterstitial(eventType);
    }

    public void showVideo(String eventType) {
        Log.w(TAG, "-----showVideo eventType ："+eventType);
        mIAdSDK.showVideo(eventType);
    }

    public void showBanner(int position,String eventType) {
        Log.w(TAG, "-----showBannerAd eventType ："+eventType);
        // Position 1 is the bottom and 2 the top. Any other position shows no banner.
        if(position==1){
            mIAdSDK.showBanner(Gravity.BOTTOM, eventType);
        }else if(position==2){
            mIAdSDK.showBanner(Gravity.TOP, eventType);
        }
    }

    /**
     * Coordinates and size pass unchanged to the ad SDK, with eventType last as in IAdSDK.
     */
    public void showNative(int x, int y, int width, int height, String eventType) {

        mIAdSDK.showNative(x, y, width, height, eventType);
    }

    public void hideVideo() {
        mIAdSDK.hideVideo();
    }

    public void hideBanner() {
        mIAdSDK.hideBanner();
    }

    public void hideNative() {
        mIAdSDK.hideNative();
    }

    /**
     * True when the ad SDK's "showMarket" switch is on; gotoMarket checks the same switch.
     */
    public boolean canRate() {
        return mIAdSDK.canRate();
    }

    public void gotoMarket() {
        mIAdSDK.gotoMarket();
    }

    public void showExit() {
        mIAdSDK.showExit();
    }

    /**
     * Level events go straight to the analytics agent and do not touch the ad SDK; the event
     * string is passed as is.
     */
    public void startLevel(String event) {
        AresAnalyticsAgent.startLevel(event);
    }

    public void failLevel(String event) {
        AresAnalyticsAgent.failLevel(event);
    }

    public void finishLevel(String event) {
        AresAnalyticsAgent.finishLevel(event);
    }

    /**
     * Results come back through the given callback with codes 3, 5 or 11 from YunBuSDK; passing
     * null stops them reaching the game.
     */
    public void setAdCallBack(AdCallBack adCallBack) {
        mIAdSDK.setCallBack(adCallBack);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The ad SDK handles the result before the superclass does.
        mIAdSDK.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        mIAdSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
