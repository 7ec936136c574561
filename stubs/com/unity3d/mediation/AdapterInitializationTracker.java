// Stand-in for the Unity Mediation SDK's AdapterInitializationTracker: plain, for this app's build and tests.
package com.unity3d.mediation;

import android.os.SystemClock;

import com.unity3d.mediation.tracking.SdkMetricsTracker;

import java.util.Map;

public class AdapterInitializationTracker {
  public final String placementId;
  public final Map<String, String> params;
  public final AdapterWrapper adapter;
  public final SdkMetricsTracker metricsTracker;
  public final long startTime = SystemClock.elapsedRealtime();

  public AdapterInitializationTracker(String placementId, Map<String, String> params, AdapterWrapper adapter, SdkMetricsTracker metricsTracker) {
    this.placementId = placementId;
    this.params = params;
    this.adapter = adapter;
    this.metricsTracker = metricsTracker;
  }

  public void onSucceeded() {
    metricsTracker.trackAdapterInitializationSucceeded(placementId, "00000000-0000-0000-0000-000000000000",
        AdNetworkInfo.adNetworkOf(adapter.getAdNetworkName()), params,
        SystemClock.elapsedRealtime() - startTime);
  }
}
