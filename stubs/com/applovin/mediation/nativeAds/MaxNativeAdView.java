// Stand-in for AppLovin MAX's MaxNativeAdView: plain, for this app's build and tests.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Holds one solid "Ad" block as the native ad's content. */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setBackgroundColor(Color.LTGRAY);
        addView(ad);
    }
}
