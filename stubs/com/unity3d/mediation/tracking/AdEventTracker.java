// Stand-in for the Unity Mediation SDK's AdEventTracker (records nothing): plain, for this app's build and tests.
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

public class AdEventTracker {
  public void trackLoadRequest(String sessionId, String adUnitId, String requestId, String installationId) {}

  public void trackShowRequest(String sessionId, String adUnitId, String requestId, String installationId) {}

  public void trackWaterfallRequest(ConfigurationContext context, String sessionId, String adUnitId, String requestId, String installationId) {}

  public void trackAdSourceLoaded(String auctionResponseId, AdNetwork network, ConfigurationContext context, String sessionId, String adUnitId, String requestId, Enums.UsageType usageType, String installationId) {}

  public void trackAdSourceLoadFailed(String auctionResponseId, AdNetwork network, ConfigurationContext context, String sessionId, String adUnitId, String requestId, Enums.UsageType usageType, String installationId) {}
}
