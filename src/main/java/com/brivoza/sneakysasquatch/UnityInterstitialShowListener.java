/*
 * Follows the showing of a Unity mediation interstitial for one placement. Closing reports
 * dismissal to the mediator's listener. A failed show hands the placement to
 * tryNextShowInterstitial with the "unity" tag. Show and click events are ignored.
 */
package com.brivoza.sneakysasquatch;

import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.errors.ShowError;

import org.json.JSONException;

public class UnityInterstitialShowListener implements IInterstitialAdShowListener {

    public final AdMediator adManager;
    public final String placement;

    public UnityInterstitialShowListener(AdMediator adManager, String placement) {
        this.adManager = adManager;
        this.placement = placement;
    }

    @Override
    public void onInterstitialShowed(com.unity3d.mediation.InterstitialAd interstitialAd) {
    }

    @Override
    public void onInterstitialClicked(com.unity3d.mediation.InterstitialAd interstitialAd) {
    }

    @Override
    public void onInterstitialClosed(com.unity3d.mediation.InterstitialAd interstitialAd) {
        adManager.listener.onIntInterstitialDismissed();
    }

    @Override
    public void onInterstitialFailedShow(com.unity3d.mediation.InterstitialAd interstitialAd, ShowError showError, String s) {
        try {
            // The ShowError and the message string are dropped; only the tag and placement reach
            // the mediator.
            adManager.tryNextShowInterstitial("unity", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
