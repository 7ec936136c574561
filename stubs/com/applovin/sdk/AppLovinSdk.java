// Stand-in for AppLovin's AppLovinSdk: plain, for this app's build and tests.
package com.applovin.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppLovinSdk {
    /** Set by initializeSdk when the app's meta-data holds a non-empty "applovin.sdk.key". */
    public static boolean started;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk();
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        String key = null;
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                key = metaData.getString("applovin.sdk.key");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no app info: no key
        }
        if (key == null || key.isEmpty()) {
            return;
        }
        started = true;
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public void showMediationDebugger() {
    }

    public void setMediationProvider(String provider) {
    }
}
