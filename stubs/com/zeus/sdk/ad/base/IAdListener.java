/* Stand-in for the ad SDK's init and award listener. */
package com.zeus.sdk.ad.base;

public interface IAdListener {

    void onInitResult(int code, String message);

    void onAward(String id);
}
