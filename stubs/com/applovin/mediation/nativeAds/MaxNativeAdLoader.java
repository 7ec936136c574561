// Stand-in for AppLovin MAX's MaxNativeAdLoader: plain, for this app's build and tests.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.started) {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd());
            } else {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError());
            }
        });
    }

    /**
     * Both destroy methods are empty here, while MAX frees the native ad or the loader.
     */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
