/*
 * Covers both loading and display of a Tapdaq interstitial for one placement, and reports loads
 * and closes to the mediator's listener. Load failures call tryNextLoadInterstitial and display
 * failures call tryNextShowInterstitial, both tagged "tapdaq". Unlike TapdaqDisplayListener, this
 * class also reports didLoad as onIntAdLoaded.
 */
package com.brivoza.sneakysasquatch;

import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;

import org.json.JSONException;

public class TapdaqInterstitialListener extends TMAdListener {
    public final AdMediator adManager;
    public final String placement;

    public TapdaqInterstitialListener(AdMediator adManager, String placement) {
        this.adManager = adManager;
        this.placement = placement;
    }

    @Override
    public void didClose() {
        adManager.listener.onIntInterstitialDismissed();
    }

    @Override
    public void didLoad() {
        adManager.listener.onIntAdLoaded();
    }

    @Override
    public void didFailToLoad(TMAdError reason) {
        try {
            adManager.tryNextLoadInterstitial("tapdaq", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void didFailToDisplay(TMAdError reason) {
        // The base handler runs before the fallback.
        super.didFailToDisplay(reason);
        try {
            adManager.tryNextShowInterstitial("tapdaq", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
