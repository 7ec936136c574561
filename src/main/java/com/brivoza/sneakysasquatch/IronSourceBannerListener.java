/*
 * Reports IronSource banner events for one placement to the mediator. A load calls the listener's
 * onBanAdLoaded. A load failure empties the banner container and calls tryNextLoadBanner with the
 * "ironsouce" tag. Click and screen events are ignored.
 */
package com.brivoza.sneakysasquatch;

import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import org.json.JSONException;

public class IronSourceBannerListener implements BannerListener {

    public final AdMediator adManager;
    public final FrameLayout bannerContainer;
    public final String placement;

    public IronSourceBannerListener(AdMediator adManager, FrameLayout bannerContainer, String placement) {
        this.adManager = adManager;
        this.bannerContainer = bannerContainer;
        this.placement = placement;
    }

    @Override
    public void onBannerAdLoaded() {
        adManager.listener.onBanAdLoaded();
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        // Views are removed before the next network is tried, so that network starts with an empty
        // container.
        bannerContainer.removeAllViews();
        try {
            adManager.tryNextLoadBanner("ironsouce", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLeftApplication() {
    }
}
