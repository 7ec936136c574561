/*
 * Receives the result of an AdMob interstitial load for one placement. On success the ad is stored
 * in the mediator's admobInterstitial field and given an AdMobFullScreenCallback that holds this
 * object, so later show events reach the same mediator and placement. On failure the field is
 * cleared and the waterfall moves on through tryNextLoadInterstitial.
 */
package com.brivoza.sneakysasquatch;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.json.JSONException;

public class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdMediator adManager;
    public final String placement;

    public AdMobInterstitialLoadCallback(AdMediator adManager, String placement) {
        this.adManager = adManager;
        this.placement = placement;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        adManager.admobInterstitial = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdMobFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cleared before moving on, so an ad kept from an earlier load is not left in place.
        adManager.admobInterstitial = null;
        try {
            adManager.tryNextLoadInterstitial("admob", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
