/*
 * Handles a TradPlus native ad for one placement. On load it renders the ad held by the mediator's
 * tradPlusNative into tradPlusNativeContainer with the bigfoottradeplusnative layout, and then
 * tells the listener onNatAdLoaded. Load failures and show failures both call tryNextLoadNative
 * with the "startapp" tag, so a failed show also moves the native load waterfall on.
 */
package com.brivoza.sneakysasquatch;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;

import org.json.JSONException;

public class TradPlusNativeListener extends NativeAdListener {

    public final AdMediator adManager;
    public final String placement;

    public TradPlusNativeListener(AdMediator adManager, String placement) {
        this.adManager = adManager;
        this.placement = placement;
    }

    @Override
    public void onAdLoaded(TPAdInfo adInfo, TPBaseAd tpBaseAd) {
        // The ad is read back from the mediator's tradPlusNative, not from tpBaseAd, so that field
        // must be set before this callback fires.
        adManager.tradPlusNative.getNativeAd().showAd(adManager.tradPlusNativeContainer, R.layout.bigfoottradeplusnative, "");
        adManager.listener.onNatAdLoaded();
    }

    @Override
    public void onAdLoadFailed(TPAdError error) {
        try {
            adManager.tryNextLoadNative("startapp", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdImpression(TPAdInfo adInfo) {

    }

    @Override
    public void onAdClicked(TPAdInfo adInfo) {

    }

    @Override
    public void onAdClosed(TPAdInfo adInfo) {

    }

    @Override
    public void onAdShowFailed(TPAdError error, TPAdInfo adInfo) {
        try {
            adManager.tryNextLoadNative("startapp", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
