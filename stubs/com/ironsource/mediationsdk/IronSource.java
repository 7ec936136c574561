// Stand-in for IronSource's IronSource (static SDK entry): plain, for this app's build and tests.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Unlike the IronSource SDK, which contacts its servers, this stub makes every load succeed once
 * init had a non-empty key, and fail otherwise.
 */
public class IronSource {
    /** Set by init with a non-empty app key. */
    public static boolean started;
    private static InterstitialListener interstitialListener;

    public static void init(Activity activity, String appKey) {
        if (!appKey.isEmpty()) {
            started = true;
        }
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placement) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) {
                banner.listener.onBannerAdLoadFailed(new IronSourceError());
                return;
            }
            TextView ad = new TextView(banner.getContext());
            ad.setText("Ad");
            ad.setBackgroundColor(Color.LTGRAY);
            banner.addView(ad);
            banner.listener.onBannerAdLoaded();
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /** The result is posted, so it goes to the listener set by then. */
    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) {
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError());
            }
        });
    }

    /**
     * Reports open, success and close even when no ad was loaded, unlike IronSource, which reports
     * a show failure.
     */
    public static void showInterstitial(String placement) {
        new Handler(Looper.getMainLooper()).post(() -> {
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        });
    }
}
