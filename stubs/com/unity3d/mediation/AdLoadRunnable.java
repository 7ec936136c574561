// Stand-in for the Unity Mediation SDK's AdLoadRunnable: plain, for this app's build and tests.
package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdLoadCallback;
import com.unity3d.mediation.instantiationservice.HeaderBiddingTokenInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.ConfigurationResponseContext;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.waterfallservice.WaterfallLineItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Gets tokens through the token manager, builds the configuration and a waterfall with one line
 * item per adapter that gave a token (only started adapters do), and hands them to the loader.
 */
public class AdLoadRunnable implements Runnable {
  public final BaseMediationAd<?, ?, ?> ad;
  public final AdLoadCallback listener;
  public final long startTime;

  public AdLoadRunnable(BaseMediationAd<?, ?, ?> ad, AdLoadCallback listener, long startTime) {
    this.ad = ad;
    this.listener = listener;
    this.startTime = startTime;
  }

  @Override
  public void run() {
    String auctionResponseId = UUID.randomUUID().toString();
    List<HeaderBiddingTokenInfo> tokens = ad.tokenFetchManager.fetchHeaderBiddingTokens(auctionResponseId, ad.adUnitId);
    Sdk.ConfigurationResponse response = new Sdk.ConfigurationResponse(ad.sdkInfo.getInstallationId(),
        Locale.getDefault().getCountry(), new Sdk.AdUnit(ad.adUnitId, ad.getAdFormat()), false);
    ConfigurationResponseContext context = new ConfigurationResponseContext(auctionResponseId, response);
    ad.trackingEventRef.set(context);

    List<WaterfallLineItem> lineItems = new ArrayList<>();
    for (HeaderBiddingTokenInfo token : tokens) {
      AdNetwork network = AdNetworkInfo.adNetworkOf(token.adNetworkName);
      lineItems.add(new WaterfallLineItem(network, Enums.UsageType.HEADER_BIDDER, network.name(), network.name() + " bid"));
    }
    AdWaterfallRequest request = new AdWaterfallRequest(ad, response, listener);
    ad.waterfallLoader.loadWaterfall(new Waterfall(auctionResponseId, lineItems, request), request, ad, context,
        ad.requestIdRef.get(), startTime);
  }
}
