/*
 * Handles events of the mediator's AppLovin banner view for one placement. A load tells the
 * mediator's listener, makes the view visible and stops its auto refresh. A load failure hides the
 * view with GONE, also stops refresh, and calls tryNextLoadBanner with the "applovin" tag. A
 * display failure skips the hiding and goes straight to the next network.
 */
package com.brivoza.sneakysasquatch;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import org.json.JSONException;

public class AppLovinBannerListener implements MaxAdViewAdListener {

    public final AdMediator adManager;
    public final String placement;

    public AppLovinBannerListener(AdMediator adManager, String placement) {
        this.adManager = adManager;
        this.placement = placement;
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        adManager.listener.onBanAdLoaded();
        adManager.appLovinBanner.setVisibility(View.VISIBLE);
        // Refresh is stopped after each load, so the view keeps this ad until the mediator loads
        // again.
        adManager.appLovinBanner.stopAutoRefresh();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        adManager.appLovinBanner.setVisibility(View.GONE);
        adManager.appLovinBanner.stopAutoRefresh();
        try {
            adManager.tryNextLoadBanner("applovin", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        try {
            adManager.tryNextLoadBanner("applovin", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
