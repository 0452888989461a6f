/* Stand-in for the platform's login token; nothing logs in here. */
package com.zeus.sdk.param;

public class AresToken {
}
