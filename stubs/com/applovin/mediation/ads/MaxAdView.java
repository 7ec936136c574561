// Stand-in for AppLovin MAX's MaxAdView (banner): plain, for this app's build and tests.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * This method and stopAutoRefresh do nothing in this stub, while MAX stores the extra
     * parameter and stops the banner's automatic refresh.
     */
    public void setExtraParameter(String key, String value) {
    }

    public void stopAutoRefresh() {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AppLovinSdk.started) {
                listener.onAdLoadFailed(adUnitId, new MaxError());
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setBackgroundColor(Color.LTGRAY);
            addView(ad);
            listener.onAdLoaded(new MaxAd());
        });
    }
}
