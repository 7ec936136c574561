/*
 * Listens to the display of a Tapdaq interstitial. Closing reports dismissal to the mediator's
 * listener. A display failure first runs the base class handler and then moves the waterfall on
 * through tryNextShowInterstitial with the "tapdaq" tag.
 */
package com.brivoza.sneakysasquatch;

import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;

import org.json.JSONException;

public class TapdaqDisplayListener extends TMAdListener {

    public final AdMediator adManager;
    public final String placement;

    public TapdaqDisplayListener(AdMediator adManager, String placement) {
        this.adManager = adManager;
        this.placement = placement;
    }

    @Override
    public void didClose() {
        adManager.listener.onIntInterstitialDismissed();
    }

    @Override
    public void didFailToDisplay(TMAdError reason) {
        super.didFailToDisplay(reason);
        try {
            adManager.tryNextShowInterstitial("tapdaq", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
