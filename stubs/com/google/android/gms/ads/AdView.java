// Stand-in for Google Mobile Ads' AdView (banner): plain, for this app's build and tests.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The result is posted, so it goes to the listener set by then. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!MobileAds.started) {
                listener.onAdFailedToLoad(new LoadAdError());
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setBackgroundColor(Color.LTGRAY);
            addView(ad);
            listener.onAdLoaded();
        });
    }
}
