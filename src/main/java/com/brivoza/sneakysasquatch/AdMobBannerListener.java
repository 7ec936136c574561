/*
 * Relays AdMob banner events for one placement to the mediator. A successful load calls the
 * mediator listener's onBanAdLoaded. A failed load hands the placement back to tryNextLoadBanner
 * with the "admob" tag, so the mediator can try another network. Open, click and close events are
 * ignored.
 */
package com.brivoza.sneakysasquatch;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.json.JSONException;

public class AdMobBannerListener extends AdListener {
    public final AdMediator adManager;
    public final String placement;

    public AdMobBannerListener(AdMediator adManager, String placement) {
        this.adManager = adManager;
        this.placement = placement;
    }

    @Override
    public void onAdLoaded() {
        adManager.listener.onBanAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        try {
            adManager.tryNextLoadBanner("admob", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }
}
