/*
 * Reports TradPlus banner results for one placement. A load notifies onBanAdLoaded. A load failure
 * calls tryNextLoadBanner with the "startapp" tag, the same tag the TradPlus interstitial and
 * native callbacks use. Impression, click and close are ignored.
 */
package com.brivoza.sneakysasquatch;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;

import org.json.JSONException;

public class TradPlusBannerListener extends BannerAdListener {

    public final AdMediator adManager;
    public final String placement;

    public TradPlusBannerListener(AdMediator adManager, String placement) {
        this.adManager = adManager;
        this.placement = placement;
    }

    @Override
    public void onAdLoaded(TPAdInfo adInfo) {
        adManager.listener.onBanAdLoaded();
    }

    @Override
    public void onAdImpression(TPAdInfo adInfo) {

    }

    @Override
    public void onAdLoadFailed(TPAdError error) {
        try {
            adManager.tryNextLoadBanner("startapp", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(TPAdInfo adInfo) {
    }

    @Override
    public void onAdClosed(TPAdInfo adInfo) {
    }
}
