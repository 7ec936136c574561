/*
 * Places a loaded AppLovin native ad view into the given container for one placement. Each load
 * swaps the mediator's current ad: the previous MaxAd is destroyed through the mediator's native
 * loader, and the new one is stored in appLovinAd. The container's children are then replaced by
 * the new view before the listener hears onNatAdLoaded. Load failures pass to tryNextLoadNative
 * with the "applovin" tag.
 */
package com.brivoza.sneakysasquatch;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import org.json.JSONException;

public class AppLovinNativeAdListener extends MaxNativeAdListener {

    public final AdMediator adManager;
    public final FrameLayout bannerContainer;
    public final String placement;

    public AppLovinNativeAdListener(AdMediator adManager, FrameLayout bannerContainer, String placement) {
        this.adManager = adManager;
        this.bannerContainer = bannerContainer;
        this.placement = placement;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {

        // On the first load appLovinAd is null, so nothing is destroyed.
        MaxAd prevAd = adManager.appLovinAd;
        if (prevAd != null) {
            adManager.appLovinNativeLoader.destroy(prevAd);
        }

        adManager.appLovinAd = ad;
        bannerContainer.removeAllViews();
        bannerContainer.addView(nativeAdView);
        adManager.listener.onNatAdLoaded();
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        try {
            adManager.tryNextLoadNative("applovin", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }
}
