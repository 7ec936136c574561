// Stand-in for Google Mobile Ads' MobileAds: plain, for this app's build and tests.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Set by initialize when the app's meta-data holds a non-empty application id. */
    public static boolean started;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        String id = null;
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                id = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no app info: no id
        }
        if (id == null || id.isEmpty()) {
            return;
        }
        started = true;
        listener.onInitializationComplete(new InitializationStatus());
    }
}
