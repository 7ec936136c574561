/*
 * Starts a waterfall load for an ad and fills in the ad when a source succeeds. loadWaterfall
 * tracks the request, builds a callback and submits a WaterfallLoadTask to the service's executor
 * with a 30 second timeout, then returns without waiting. On success, the callback tracks the load
 * and copies line item and configuration data into the ad's impression data builder. It then
 * stores the loaded ad, source, network and usage type in the ad's atomic references, marks it
 * LOADED and posts the load listener callback to the activity's UI thread. Failed sources are only
 * tracked.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;
import com.unity3d.mediation.tracking.AdEventTracker;
import com.unity3d.mediation.tracking.ConfigurationContext;
import com.unity3d.mediation.tracking.ConfigurationResponseContext;
import com.unity3d.mediation.tracking.SdkMetricsTracker;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.waterfallservice.WaterfallAdFactory;
import com.unity3d.mediation.waterfallservice.WaterfallLineItem;
import com.unity3d.mediation.waterfallservice.WaterfallLoadCallback;
import com.unity3d.mediation.waterfallservice.WaterfallLoadTask;
import com.unity3d.mediation.waterfallservice.WaterfallService;
import com.unity3d.mediation.waterfallservice.WaterfallServiceImpl;

public class WaterfallAdLoader implements WaterfallLoader {
  /**
   * Passed to every WaterfallLoadTask as its load timeout in milliseconds.
   */
  private static final long DEFAULT_LOAD_TIMEOUT_MS = 30000L;
  public final SdkInfoProvider sdkInfo;
  public final SdkMetricsTracker metricsTracker;
  public final AdEventTracker eventTracker;
  public final WaterfallService waterfallService;

  /**
   * Loads the waterfall for an ad on the waterfall service's executor. When an ad source loads,
   * the ad's impression data and references are filled in and the load listener is notified.
   *
   * @param waterfall            The waterfall to load.
   * @param waterfallRequest     The request holding the ad, its configuration and its load listener.
   * @param ad                   The Ad to load for this task.
   * @param trackingEvent        Tracking context of the configuration.
   * @param requestId            Id of the load request.
   * @param loadStartTime        Time at which the load started.
   */
  @Override
  public <L extends IMediationAdLoadListener, S extends IMediationAdShowListener, A extends IMediationAd<L, S>> void loadWaterfall(final Waterfall waterfall,
                                                                                                                                   final WaterfallRequest waterfallRequest,
                                                                                                                                   final BaseMediationAd<L, S, A> ad,
                                                                                                                                   final ConfigurationContext trackingEvent,
                                                                                                                                   final String requestId,
                                                                                                                                   final long loadStartTime) {
    eventTracker.trackWaterfallRequest(trackingEvent, ad.sdkInfo.getSessionId(), ad.getAdUnitId(), requestId, sdkInfo.getInstallationId());

    WaterfallLoadCallback<A> waterfallServiceCallback = new WaterfallLoadCallback<A>() {
      @Override
      public void onAdLoaded(A loadedAd, String auctionResponseId, AdNetwork adNetwork, WaterfallLineItem lineItem, Enums.UsageType usageType) {
        eventTracker.trackAdSourceLoaded(auctionResponseId, adNetwork, trackingEvent, ad.sdkInfo.getSessionId(), ad.getAdUnitId(), requestId, usageType, sdkInfo.getInstallationId());
        metricsTracker.trackLoadSucceeded(ad.sdkInfo.getSessionId(), ad.getAdFormat(), ad.getAdUnitId(), trackingEvent.getId(), adNetwork, auctionResponseId, lineItem.usageType, loadStartTime);
        // waterfallRequest must be an AdWaterfallRequest, or this cast throws. The fields below
        // are written on request.ad, while the tracking calls above use the ad parameter.
        AdWaterfallRequest request = (AdWaterfallRequest) waterfallRequest;
        BaseMediationAd mediationAd = request.ad;
        Sdk.ConfigurationResponse configuration = request.configurationResponse;
        ImpressionData.Builder impressionData = mediationAd.impressionData;
        impressionData.currency = lineItem.currency;
        long revenueMicros = lineItem.revenueMicros;
        // Converts micros to currency units; for example, 1,500,000 micros gives a revenue of 1.5.
        impressionData.revenue = revenueMicros / 1E06;
        impressionData.revenueMicros = revenueMicros;
        impressionData.adSourceName = AdNetworkInfo.adSourceNameOf(lineItem.adNetwork);
        impressionData.adSourceId = lineItem.adSourceId;
        impressionData.lineItemName = lineItem.lineItemName;
        impressionData.lineItemPriority = lineItem.lineItemPriority.name();
        impressionData.adSourceInstance = loadedAd.getAdSourceInstance();
        impressionData.adUnitId = mediationAd.getAdUnitId();
        impressionData.appVersion = mediationAd.deviceInfo.getAppVersion();
        impressionData.country = configuration.getIsoCountryCode();
        // format ordinals: 0 rewarded, 1 interstitial, 2 banner
        int ordinal = configuration.getAdUnit().getAdUnitFormat().ordinal();
        // Ordinals above 2 map to "UNKNOWN"; for example, ordinal 1 gives "INTERSTITIAL".
        impressionData.adUnitFormat = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? "UNKNOWN" : "BANNER" : "INTERSTITIAL" : "REWARDED";
        impressionData.adUnitName = configuration.getAdUnit().getAdUnitName();
        impressionData.instanceId = configuration.getInstanceId();
        impressionData.revenueAccuracy = lineItem.revenueAccuracy.name();
        // The configuration decides whether impressions are reported for this ad.
        mediationAd.impressionReportingEnabled = configuration.getEnableImpressionReporting();
        // show reads these references: adRef to display the ad, and the others for its show
        // metrics.
        mediationAd.adRef.set(loadedAd);
        mediationAd.adSourceRef.set(lineItem.adSourceId);
        mediationAd.adNetworkRef.set(lineItem.adNetwork);
        mediationAd.usageTypeRef.set(lineItem.usageType);
        // Records the moment the ad became loaded, before a listener can show it. show reports it
        // with trackShowStarted and then resets it to 0.
        request.ad.showStartTime = SystemClock.elapsedRealtime();
        // LOADED is set only after the references and start time are filled in, so a show that
        // wins the LOADED to SHOWING switch finds adRef already set.
        request.ad.adState.setState(AdState.LOADED);
        // The listener is notified on the activity's UI thread, and only after the state is
        // LOADED, so calling show from the callback succeeds.
        request.ad.activity.runOnUiThread(new AdCallbackRunnable(request.loadListener, 1));
      }

      @Override
      public void onAdSourceLoadFailed(String auctionResponseId, AdNetwork adNetwork, Enums.UsageType usageType) {
        // A failed source is only tracked here; the ad's state and listener are left untouched.
        eventTracker.trackAdSourceLoadFailed(auctionResponseId, adNetwork, trackingEvent, ad.sdkInfo.getSessionId(), ad.getAdUnitId(), requestId, usageType, sdkInfo.getInstallationId());
      }
    };

    WaterfallAdFactory<A> adFactory = ad.getWaterfallService();
    // trackingEvent must be a ConfigurationResponseContext; its configuration supplies the
    // instance id passed to the task.
    String instanceId = ((ConfigurationResponseContext) trackingEvent).configurationResponse.getInstanceId();
    String sessionId = ad.sdkInfo.getSessionId();
    String adUnitId = ad.getAdUnitId();
    // waterfallService must be a WaterfallServiceImpl; the task runs on its executor, so loading
    // finishes after this method has returned.
    WaterfallServiceImpl service = (WaterfallServiceImpl) waterfallService;
    service.executorService.submit(new WaterfallLoadTask(service, waterfallServiceCallback, adFactory, waterfall, instanceId, sessionId, adUnitId, DEFAULT_LOAD_TIMEOUT_MS));
  }

  public WaterfallAdLoader(@NonNull SdkMetricsTracker metricsTracker, @NonNull AdEventTracker eventTracker, @NonNull WaterfallService waterfallService, @NonNull SdkInfoProvider sdkInfo) {
    this.metricsTracker = metricsTracker;
    this.eventTracker = eventTracker;
    this.waterfallService = waterfallService;
    this.sdkInfo = sdkInfo;
  }
}
