/* Stand-in for the ad SDK's callback kinds. */
package com.zeus.sdk.ad.base;

public enum AdCallbackType {
    ON_REWARD
}
