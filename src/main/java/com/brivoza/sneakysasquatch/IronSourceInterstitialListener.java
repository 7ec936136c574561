/*
 * Serves as the interstitial listener for two SDKs at once: the IronSource callbacks and the
 * TradPlus InterstitialAdListener callbacks both report to the same mediator and placement. Loads
 * notify onIntAdLoaded and closes notify onIntInterstitialDismissed. Failures call
 * tryNextLoadInterstitial or tryNextShowInterstitial with a network tag, so one instance can be
 * handed to either SDK.
 */
package com.brivoza.sneakysasquatch;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;

import org.json.JSONException;

public class IronSourceInterstitialListener implements InterstitialListener, InterstitialAdListener {

    public final AdMediator adManager;
    public final String placement;

    public IronSourceInterstitialListener(AdMediator adManager, String placement) {
        this.adManager = adManager;
        this.placement = placement;
    }

    @Override
    public void onInterstitialAdReady() {
        // Only the IronSource path sets the mediator's ironSourceInterstitialReady flag; the
        // TradPlus onAdLoaded below sets no flag.
        adManager.ironSourceInterstitialReady = true;
        adManager.listener.onIntAdLoaded();
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        try {
            adManager.tryNextLoadInterstitial("ironsouce", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        adManager.listener.onIntInterstitialDismissed();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        // A show failure goes to the show step of the waterfall, not the load step that
        // onInterstitialAdLoadFailed uses.
        try {
            adManager.tryNextShowInterstitial("ironsouce", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void onAdLoaded(TPAdInfo tpAdInfo) {
        adManager.listener.onIntAdLoaded();
    }

    @Override
    public void onAdImpression(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdFailed(TPAdError tpAdError) {
        try {
            // TradPlus load failures are passed on with the "startapp" tag, not the "ironsouce"
            // tag that the IronSource callbacks use.
            adManager.tryNextLoadInterstitial("startapp", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
    }

    @Override
    public void onAdClicked(TPAdInfo tpAdInfo) {
    }

    @Override
    public void onAdClosed(TPAdInfo tpAdInfo) {
        // TradPlus closes report the same dismissal as IronSource closes above.
        adManager.listener.onIntInterstitialDismissed();
    }
}
