// Stand-in for TradPlus's TPInterstitial: plain, for this app's build and tests.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

/**
 * Ignores the unit id; loadAd succeeds whenever TradPlusSdk.started is set, unlike TradPlus, which
 * requests an ad over the network.
 */
public class TPInterstitial {
    private InterstitialAdListener listener;
    private boolean ready;

    public TPInterstitial(Context context, String adUnitId, boolean autoLoad) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TradPlusSdk.started) {
                ready = true;
                listener.onAdLoaded(new TPAdInfo());
            } else {
                listener.onAdFailed(new TPAdError());
            }
        });
    }

    /** Ready from a successful load until it is shown. */
    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity, String sceneId) {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            TPAdInfo info = new TPAdInfo();
            listener.onAdImpression(info);
            listener.onAdClosed(info);
        });
    }
}
