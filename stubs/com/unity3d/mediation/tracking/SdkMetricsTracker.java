// Stand-in for the Unity Mediation SDK's SdkMetricsTracker (records nothing): plain, for this app's build and tests.
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.v2.proto.AdFormat;

import java.util.Map;

/**
 * Takes tracking calls for adapter initialization, header-bidding token fetches, and ad creation,
 * load and show, and returns without doing anything, since every method body is empty, so callers
 * may pass any argument, null included, with no effect.
 */
public class SdkMetricsTracker {
  public void trackAdapterInitializationStarted(String placementId, String id, AdNetwork network, Map<String, String> params, Enums.UsageType usageType) {}

  public void trackAdapterInitializationSucceeded(String placementId, String id, AdNetwork network, Map<String, String> params, long durationMillis) {}

  public void trackAdapterInitializationFailed(String placementId, String id, AdNetwork network, Map<String, String> params, long durationMillis, String message, AdapterInitializationError error) {}

  public void trackTokenFetchSucceeded(String auctionResponseId, String placementId, AdNetwork network, long durationMillis) {}

  public void trackTokenFetchFailed(String auctionResponseId, String placementId, AdNetwork network, HeaderBiddingTokenError error, String message, long durationMillis) {}

  public void trackAdCreated(String sessionId, AdFormat format, String adUnitId) {}

  public void trackLoadStarted(String sessionId, AdFormat format, String adUnitId) {}

  public void trackLoadSucceeded(String sessionId, AdFormat format, String adUnitId, String configurationId, AdNetwork network, String auctionResponseId, Enums.UsageType usageType, long loadStartTime) {}

  public void trackShowStarted(String sessionId, AdFormat format, String adUnitId, String configurationId, AdNetwork network, Enums.UsageType usageType, long showStartTime) {}

  public void trackShowFailed(String sessionId, AdFormat format, String adUnitId, String configurationId, String adSourceId, AdNetwork network, Enums.UsageType usageType, ShowError error) {}
}
