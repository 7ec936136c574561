// Stand-in for OneSignal's entry class, as the app calls it (w2): plain, for this app's build and tests.
package com.onesignal;

import android.content.Context;

public class w2 {
    public static Context context;
    public static String appId;

    /** Starts OneSignal with a context. */
    public static void z(Context c) {
        context = c;
    }

    /** Sets the OneSignal app id. */
    public static void O(String id) {
        appId = id;
    }
}
