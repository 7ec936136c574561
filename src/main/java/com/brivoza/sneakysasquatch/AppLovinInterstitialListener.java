/*
 * Routes AppLovin interstitial events for one placement back to the mediator. Load failures go to
 * tryNextLoadInterstitial and display failures go to tryNextShowInterstitial, both tagged
 * "applovin", so loading and showing fall through the waterfall separately. Hiding the ad counts
 * as dismissal, and a successful load is not reported to the listener.
 */
package com.brivoza.sneakysasquatch;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import org.json.JSONException;

public class AppLovinInterstitialListener implements MaxAdListener {

    public final AdMediator adManager;
    public final String placement;

    public AppLovinInterstitialListener(AdMediator adManager, String placement) {
        this.adManager = adManager;
        this.placement = placement;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        adManager.listener.onIntInterstitialDismissed();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        try {
            adManager.tryNextLoadInterstitial("applovin", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        try {
            adManager.tryNextShowInterstitial("applovin", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
