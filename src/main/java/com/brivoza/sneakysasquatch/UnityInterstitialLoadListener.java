/*
 * Passes the outcome of a Unity mediation interstitial load back to an AdMediator. On failure it
 * marks the Unity interstitial as failed and asks the mediator to try the next network after
 * "unity" for the same placement. On success it forwards the event to the mediator's listener.
 */
package com.brivoza.sneakysasquatch;

import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.LoadError;

import org.json.JSONException;

public class UnityInterstitialLoadListener implements IInterstitialAdLoadListener {
    public final AdMediator manager;
    public final String placementId;

    public UnityInterstitialLoadListener(AdMediator mediator, String placementId) {
        this.manager = mediator;
        this.placementId = placementId;
    }

    @Override
    public void onInterstitialFailedLoad(InterstitialAd interstitialAd, LoadError loadError, String message) {
        this.manager.unityInterstitialLoadFailed = true;
        try {
            this.manager.tryNextLoadInterstitial("unity", this.placementId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialLoaded(InterstitialAd interstitialAd) {
        this.manager.listener.onIntAdLoaded();
    }
}
