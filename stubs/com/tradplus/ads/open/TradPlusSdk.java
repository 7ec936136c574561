// Stand-in for TradPlus's TradPlusSdk: plain, for this app's build and tests.
package com.tradplus.ads.open;

import android.content.Context;

public class TradPlusSdk {
    /** Set by initSdk with a non-empty app id. */
    public static boolean started;

    public static void initSdk(Context context, String appId) {
        if (!appId.isEmpty()) {
            started = true;
        }
    }
}
