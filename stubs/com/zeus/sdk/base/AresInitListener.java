/* Stand-in for the platform's init listener. */
package com.zeus.sdk.base;

import com.zeus.sdk.param.AresToken;

public interface AresInitListener {

    void onInitResult(int code, String message);

    void onLoginResult(int code, AresToken token);

    void onPayResult(int code, String message);

    void onLogout();

    void onSwitchAccount(AresToken token);
}
