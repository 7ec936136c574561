// Stand-in for the Unity Mediation SDK's shared configuration: plain, for this app's build and tests.
package com.unity3d.mediation;

import com.unity3d.mediation.deviceinfo.DeviceInfoProvider;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.AdEventTracker;
import com.unity3d.mediation.tracking.SdkMetricsTracker;
import com.unity3d.mediation.utilities.UtilityService;
import com.unity3d.mediation.waterfallservice.WaterfallServiceImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** What BaseMediationAd's short constructor reads. Tests reset it with instance = new MediationConfig(). */
public class MediationConfig {
  public static MediationConfig instance = new MediationConfig();

  /** One daemon thread: AdLoadTask, AdLoadRunnable and WaterfallLoadTask run on it in order. */
  public final ExecutorService executorService = Executors.newSingleThreadExecutor(r -> {
    Thread thread = new Thread(r, "unity-mediation");
    thread.setDaemon(true);
    return thread;
  });
  public final SdkMetricsTracker metricsTracker = new SdkMetricsTracker();
  public final AdEventTracker eventTracker = new AdEventTracker();
  public final HeaderBiddingTokenFetcher tokenFetchManager = new HeaderBiddingTokenFetcher(metricsTracker);
  public final SdkInfoProvider sdkInfoProvider = new SdkInfoProvider();
  public final UtilityService utilityService = new UtilityService();
  public final DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider();
  public final AdRequestConfig adRequestConfig = new AdRequestConfig();
  public final WaterfallAdLoader waterfallLoader =
      new WaterfallAdLoader(metricsTracker, eventTracker, new WaterfallServiceImpl(executorService), sdkInfoProvider);

  /** Context recorded by MetaData's constructor. */
  public final ContextProvider contextProvider = new ContextProvider();
  /** Adapters of the last UnityMediation.initialize, by network. */
  public final Map<AdNetwork, DefaultAdapterWrapper> adapters = new ConcurrentHashMap<>();
  /** What MetaData.commit committed. */
  public final Map<String, Object> metaData = new ConcurrentHashMap<>();
}
