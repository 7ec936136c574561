// Stand-in for TradPlus's TPNative: plain, for this app's build and tests.
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.TradPlusSdk;

/**
 * Ignores the unit id and loads whenever TradPlusSdk.started is set, unlike TradPlus, which
 * requests an ad over the network.
 */
public class TPNative {
    private NativeAdListener listener;
    private TPBaseAd nativeAd;

    public TPNative(Context context, String adUnitId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TradPlusSdk.started) {
                nativeAd = new TPBaseAd();
                listener.onAdLoaded(new TPAdInfo(), nativeAd);
            } else {
                listener.onAdLoadFailed(new TPAdError());
            }
        });
    }

    /** The loaded ad; null before a successful load. */
    public TPBaseAd getNativeAd() {
        return nativeAd;
    }

    public void onDestroy() {
    }
}
