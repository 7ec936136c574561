/*
 * Uses the IronSource banner callbacks for a native slot. A load reports onNatAdLoaded to the
 * mediator's listener. A load failure clears the container and calls tryNextLoadNative with the
 * "ironsouce" tag.
 */
package com.brivoza.sneakysasquatch;

import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import org.json.JSONException;

public class IronSourceNativeListener implements BannerListener {

    public final AdMediator adManager;
    public final FrameLayout bannerContainer;
    public final String placement;

    public IronSourceNativeListener(AdMediator adManager, FrameLayout bannerContainer, String placement) {
        this.adManager = adManager;
        this.bannerContainer = bannerContainer;
        this.placement = placement;
    }

    @Override
    public void onBannerAdLoaded() {
        adManager.listener.onNatAdLoaded();
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        // Posted through runOnUiThread so that removeAllViews and the next load run on the UI
        // thread whichever thread delivers the failure, since Android views may only be changed
        // there. If the callback already runs on the UI thread, the block runs at once.
        adManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerContainer.removeAllViews();
                try {
                    adManager.tryNextLoadNative("ironsouce", placement);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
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
