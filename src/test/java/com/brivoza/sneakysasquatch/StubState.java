/*
 * Sets each SDK class's static started flag back to false, empties Tapdaq's ready videos and gives
 * MediationConfig a fresh instance, so tests sharing one process begin with nothing initialised.
 */
package com.brivoza.sneakysasquatch;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.tapdaq.sdk.Tapdaq;
import com.tradplus.ads.open.TradPlusSdk;
import com.unity3d.mediation.MediationConfig;

/** Puts the stand-in SDKs back to unstarted between tests. */
final class StubState {
    static void reset() {
        MobileAds.started = false;
        AppLovinSdk.started = false;
        IronSource.started = false;
        TradPlusSdk.started = false;
        Tapdaq.started = false;
        Tapdaq.readyVideos.clear();
        MediationConfig.instance = new MediationConfig();
    }
}
