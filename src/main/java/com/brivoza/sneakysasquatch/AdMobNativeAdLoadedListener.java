package com.brivoza.sneakysasquatch;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * AdMob native ad for the native slot. A loaded ad is reported to the screen as onNatAdLoaded;
 * load failures go through AdMobFailureListener.
 */
public class AdMobNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdMediator adManager;

    public AdMobNativeAdLoadedListener(AdMediator adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        adManager.listener.onNatAdLoaded();
    }
}
