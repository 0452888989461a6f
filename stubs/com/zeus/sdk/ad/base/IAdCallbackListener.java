/* Stand-in for the ad SDK's ad event listener. */
package com.zeus.sdk.ad.base;

public interface IAdCallbackListener {

    void onAdCallback(AdType adType, AdCallbackType callbackType, String id);
}
