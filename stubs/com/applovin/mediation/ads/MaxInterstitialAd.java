// Stand-in for AppLovin MAX's MaxInterstitialAd: plain, for this app's build and tests.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.started) {
                ad = new MaxAd();
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError());
            }
        });
    }

    /** Ready from a successful load until it is shown. */
    public boolean isReady() {
        return ad != null;
    }

    /**
     * Reports displayed then hidden at once with nothing on screen; MAX calls onAdHidden only when
     * the full-screen ad is closed.
     */
    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdDisplayed(shown);
            listener.onAdHidden(shown);
        });
    }
}
