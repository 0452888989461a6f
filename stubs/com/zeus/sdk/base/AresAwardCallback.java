/* Stand-in for the platform's award callback. */
package com.zeus.sdk.base;

public interface AresAwardCallback {

    void onAward(String s);
}
