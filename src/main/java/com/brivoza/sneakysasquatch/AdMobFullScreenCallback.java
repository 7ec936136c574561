/*
 * Follows one AdMob interstitial while it is on screen, reaching the mediator and placement
 * through the load callback that created it. Dismissal notifies the mediator's listener, and a
 * show failure asks tryNextShowInterstitial for the next network.
 */
package com.brivoza.sneakysasquatch;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.json.JSONException;

public class AdMobFullScreenCallback extends FullScreenContentCallback {

    public final AdMobInterstitialLoadCallback owner;

    public AdMobFullScreenCallback(AdMobInterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.adManager.listener.onIntInterstitialDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        try {
            owner.adManager.tryNextShowInterstitial("admob", owner.placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared once the ad has shown, so the mediator no longer holds this ad object and a new
        // load must fill the field before the next show.
        owner.adManager.admobInterstitial = null;
    }
}
