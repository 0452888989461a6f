/* Stand-in for the ad service: puts a placeholder of each ad kind over the game and reports a
 * tapped interstitial or video as a reward to the listeners that the game registered. */
package com.zeus.sdk.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;

import java.util.EnumMap;
import java.util.Map;

public class AresAdSdk {

    private static final AresAdSdk INSTANCE = new AresAdSdk();
    private final Map<AdType, View> shown = new EnumMap<AdType, View>(AdType.class);
    private View nativeAd;
    private IAdListener listener;
    private IAdCallbackListener callbackListener;

    public static AresAdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, IAdListener listener) {
        this.listener = listener;
        listener.onInitResult(0, "success");
    }

    public void setAdCallbackListener(IAdCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public void showInterstitialAd(Activity activity, String id) {
        showFullScreen(activity, AdType.INTERSTITIAL, Color.rgb(0x6a, 0x1b, 0x9a), id);
    }

    public void showRewardAd(Activity activity, String id) {
        showFullScreen(activity, AdType.VIDEO, Color.rgb(0xb7, 0x1c, 0x1c), id);
    }

    public void showBannerAd(Activity activity, int gravity, String id) {
        View banner = placeholder(activity, Color.rgb(0xff, 0xd6, 0x00), Color.BLACK, "Banner ad");
        show(activity, AdType.BANNER, banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    public void showNativeAd(Activity activity, String id, int x, int y, int width, int height) {
        hideNativeAd();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        nativeAd = placeholder(activity, Color.rgb(0x00, 0x69, 0x5c), Color.WHITE, "Native ad");
        activity.addContentView(nativeAd, params);
    }

    public void hideNativeAd() {
        remove(nativeAd);
        nativeAd = null;
    }

    public void closeAd(AdType type) {
        remove(shown.remove(type));
    }

    public void exit() {
        for (View view : shown.values()) {
            remove(view);
        }
        shown.clear();
        hideNativeAd();
        listener = null;
        callbackListener = null;
    }

    private void showFullScreen(Activity activity, final AdType type, int colour, final String id) {
        View ad = placeholder(activity, colour, Color.WHITE, "Ad: tap to close");
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd(type);
                if (callbackListener != null) {
                    callbackListener.onAdCallback(type, AdCallbackType.ON_REWARD, id);
                }
                if (listener != null) {
                    listener.onAward(id);
                }
            }
        });
        show(activity, type, ad, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void show(Activity activity, AdType type, View ad, FrameLayout.LayoutParams params) {
        closeAd(type);
        shown.put(type, ad);
        activity.addContentView(ad, params);
    }

    private static View placeholder(Activity activity, int background, int textColour, String word) {
        TextView view = new TextView(activity);
        view.setBackgroundColor(background);
        view.setTextColor(textColour);
        view.setGravity(Gravity.CENTER);
        view.setText(word);
        return view;
    }

    private static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
