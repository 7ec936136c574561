// Stand-in for TradPlus's TPBanner: plain, for this app's build and tests.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

/**
 * loadAd ignores the unit id and succeeds whenever TradPlusSdk.started is set, unlike TradPlus,
 * which requests a real ad.
 */
public class TPBanner extends FrameLayout {
    private BannerAdListener listener;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TradPlusSdk.started) {
                listener.onAdLoadFailed(new TPAdError());
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setBackgroundColor(Color.LTGRAY);
            addView(ad);
            listener.onAdLoaded(new TPAdInfo());
        });
    }
}
