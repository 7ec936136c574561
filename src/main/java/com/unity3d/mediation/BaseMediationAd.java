package com.unity3d.mediation;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.unity3d.mediation.ad.AdLoadCallback;
import com.unity3d.mediation.ad.AdShowCallback;
import com.unity3d.mediation.ad.AdStateHolder;
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;
import com.unity3d.mediation.tracking.AdEventTracker;
import com.unity3d.mediation.tracking.ConfigurationContext;
import com.unity3d.mediation.tracking.SdkMetricsTracker;
import com.unity3d.mediation.tracking.v2.proto.AdFormat;
import com.unity3d.mediation.utilities.UtilityService;
import com.unity3d.mediation.waterfallservice.WaterfallAdFactory;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base class for the ad formats. It handles the load and show flow that is common to every format,
 * while subclasses supply the format specific parts.
 *
 * @param <L> The load listener for the specific ad format.
 * @param <S> The show/display listener for a specific ad format.
 * @param <A> The IMediationAd type for the specific ad format.
 */
public abstract class BaseMediationAd<L extends IMediationAdLoadListener, S extends IMediationAdShowListener, A extends IMediationAd<L, S>> {
  public final AtomicReference<A> adRef;
  public final AtomicReference<String> adSourceRef;
  public final AtomicReference<AdNetwork> adNetworkRef;
  public final AtomicReference<Enums.UsageType> usageTypeRef;
  public final AtomicReference<ConfigurationContext> trackingEventRef;
  public final AtomicReference<String> requestIdRef;
  public volatile boolean impressionReportingEnabled;
  public long showStartTime;
  public final Activity activity;
  public final ExecutorService executor;
  public final AdEventTracker eventTracker;
  public final SdkMetricsTracker metricsTracker;
  public final TokenFetchManager tokenFetchManager;
  public final UtilityService utilities;
  public final SdkInfoProvider sdkInfo;
  public final String adUnitId;
  public final DeviceInfoProvider deviceInfo;
  public final AdRequestConfig adRequestConfig;
  public final WaterfallLoader waterfallLoader;
  public final ImpressionData.Builder impressionData;
  public final AdStateHolder adState;
  public final String packageName;

  /**
   * @param adUnitId               The ad unit id of the ad.
   * @param activity               The activity the ad is shown in and whose UI thread receives the load callback.
   */
  public BaseMediationAd(@NonNull Activity activity, @NonNull String adUnitId) {
    // Dependencies come from the shared MediationConfig.instance, so every ad built with this
    // constructor shares the same executor, trackers and waterfall loader.
    this(
        activity, adUnitId,
        MediationConfig.instance.executorService, MediationConfig.instance.metricsTracker,
        MediationConfig.instance.eventTracker, MediationConfig.instance.tokenFetchManager,
        MediationConfig.instance.sdkInfoProvider, MediationConfig.instance.utilityService,
        MediationConfig.instance.deviceInfoProvider, MediationConfig.instance.adRequestConfig,
        MediationConfig.instance.waterfallLoader
    );
  }

  /**
   * Load an ad for the current ad unit identifier and report the result to the listener.
   *
   * @param l Listener for load state callbacks.
   */
  public void load(final AdLoadCallback l) {
    if (l == null) {
      throw new IllegalArgumentException("You must pass in a valid LoadListener.");
    }
    // Only the caller that moves the state from UNLOADED to LOADING starts a load. Every other
    // state only logs a warning, and the listener is never called for the refused request.
    boolean loadStarted = adState.state.compareAndSet(AdState.UNLOADED, AdState.LOADING);
    if (!loadStarted) {
      String adUnitDescription = "AdUnit with adUnitId: " + adState.adUnitId;
      AdState state = adState.state.get();
      // A null state logs nothing, and the call returns without starting a load.
      if (state != null) {
        switch (state) {
          case LOADING:
            Logger.warning("You cannot call load on a currently loading ad. " + adUnitDescription
                + " is currently being loaded.");
            break;
          case SHOWING:
            Logger.warning("You cannot call load on a currently showing ad. " + adUnitDescription
                + " is currently showing.");
            break;
          case LOADED:
            Logger.warning(adUnitDescription + " has already loaded.");
            break;
          default:
            break;
        }
      }
    }
    if (loadStarted) {
      // Each accepted load gets a fresh request id. It is stored before tracking, so
      // trackLoadRequest and later show tracking read the same id.
      String requestId = UUID.randomUUID().toString();
      requestIdRef.set(requestId);

      // tracking
      eventTracker.trackLoadRequest(sdkInfo.getSessionId(), adUnitId, requestIdRef.get(), sdkInfo.getInstallationId());
      metricsTracker.trackLoadStarted(sdkInfo.getSessionId(), getAdFormat(), adUnitId);
      // Taken before the tasks are queued and handed to AdLoadRunnable as the load start.
      long startTime = SystemClock.elapsedRealtime();

      // Both tasks go to the same executor, with AdLoadTask submitted first.
      executor.submit(new AdLoadTask(this));
      executor.submit(new AdLoadRunnable(this, l, startTime));
    }
  }

  public AdState getAdState() {
    return adState.state.get();
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  /**
   * Show the loaded ad.
   *
   * @param listener     Callback notified when the ad cannot be shown.
   * @param showListener The show listener for your desired ad format, passed on to the mediation ad.
   */
  public void show(@NonNull AdShowCallback listener, S showListener) {
    if (listener == null) {
      throw new IllegalArgumentException("You must pass in a valid ShowListener.");
    }
    // Only a LOADED ad moves to SHOWING. Other states log a warning, and the show listener is not
    // called.
    boolean showStarted = adState.state.compareAndSet(AdState.LOADED, AdState.SHOWING);
    if (!showStarted) {
      String adUnitDescription = "Ad with adUnitId: " + adState.adUnitId;
      AdState state = adState.state.get();
      if (state != null) {
        switch (state) {
          case LOADING:
            Logger.warning("Cannot show a loading ad unit. " + adUnitDescription
                + " is currently loading.");
            break;
          case SHOWING:
            Logger.warning(adUnitDescription
                + " is already showing. You cannot call show on it again.");
            break;
          case UNLOADED:
            Logger.warning("Must load AdUnit before showing. " + adUnitDescription
                + " is currently not loaded.");
            break;
          default:
            break;
        }
      }
    }
    if (showStarted) {
      eventTracker.trackShowRequest(sdkInfo.getSessionId(), adUnitId, requestIdRef.get(), sdkInfo.getInstallationId());
      if (adRef.get() != null) {
        adRef.get().show(activity, showListener);
        metricsTracker.trackShowStarted(sdkInfo.getSessionId(), getAdFormat(), adUnitId, trackingEventRef.get().getId(), adNetworkRef.get(), usageTypeRef.get(), showStartTime);
        // Cleared after use so that the load-completion time recorded by the loader is reported
        // with one show only.
        showStartTime = 0;
      } else {
        metricsTracker.trackShowFailed(sdkInfo.getSessionId(), getAdFormat(), adUnitId, trackingEventRef.get().getId(), adSourceRef.get(), adNetworkRef.get(), usageTypeRef.get(), ShowError.AD_NOT_LOADED);
        // Resetting to UNLOADED lets the caller load again after this failure.
        adState.setState(AdState.UNLOADED);
        listener.onShowFailed(ShowError.AD_NOT_LOADED, "Ad failed to show because the mediation ad was null.");
      }
    }
  }

  public abstract WaterfallAdFactory<A> getWaterfallService();

  public abstract AdFormat getAdFormat();

  public String getSessionId() {
    return sdkInfo.getSessionId();
  }

  /**
   * Forwards the exception's load error and message to the listener. Both arguments are
   * dereferenced, so neither may be null.
   */
  public static void notifyLoadFailed(AdLoadCallback l, AdLoadException e) {
    l.onLoadFailed(e.loadError, e.getMessage());
  }

  /**
   * @param adUnitId               The ad unit id of an ad.
   * @param activity               The activity the ad is shown in and whose UI thread receives the load callback.
   * @param executor               Executor that runs the load tasks.
   * @param metricsTracker         Tracker for ad lifecycle metrics.
   * @param eventTracker           Tracker for load and show requests.
   * @param tokenFetchManager      Manager for header bidding tokens.
   * @param sdkInfo                Provides information about the SDK.
   * @param utilities              Shared utilities.
   * @param deviceInfo             Provides information about the device.
   * @param adRequestConfig        Ad request config.
   * @param waterfallLoader        Waterfall loader to use.
   */
  public BaseMediationAd(final @NonNull Activity activity, final @NonNull String adUnitId, final @NonNull ExecutorService executor, final @NonNull SdkMetricsTracker metricsTracker, final @NonNull AdEventTracker eventTracker, final @NonNull TokenFetchManager tokenFetchManager, final @NonNull SdkInfoProvider sdkInfo, final UtilityService utilities, final @NonNull DeviceInfoProvider deviceInfo, final @NonNull AdRequestConfig adRequestConfig, final @NonNull WaterfallLoader waterfallLoader) {
    // Any null argument fails here with a NullPointerException from Objects.requireNonNull. This
    // includes utilities, which carries no @NonNull.
    this.adRef = new AtomicReference<>();
    this.adSourceRef = new AtomicReference<>();
    this.adNetworkRef = new AtomicReference<>();
    this.usageTypeRef = new AtomicReference<>();
    this.trackingEventRef = new AtomicReference<>();
    this.requestIdRef = new AtomicReference<>();
    this.impressionReportingEnabled = false;
    this.showStartTime = 0;

    this.activity = Objects.requireNonNull(activity);
    this.adUnitId = Objects.requireNonNull(adUnitId);
    this.sdkInfo = Objects.requireNonNull(sdkInfo);
    this.executor = Objects.requireNonNull(executor);
    this.eventTracker = Objects.requireNonNull(eventTracker);
    this.tokenFetchManager = Objects.requireNonNull(tokenFetchManager);
    this.utilities = Objects.requireNonNull(utilities);
    this.metricsTracker = Objects.requireNonNull(metricsTracker);
    // This runs inside the base constructor, so the subclass's getAdFormat is called before
    // the subclass's own fields are initialized. It also needs sdkInfo and metricsTracker,
    // which is why both are assigned above this line.
    this.metricsTracker.trackAdCreated(getSessionId(), getAdFormat(), adUnitId);
    this.deviceInfo = Objects.requireNonNull(deviceInfo);
    this.adRequestConfig = Objects.requireNonNull(adRequestConfig);
    this.waterfallLoader = Objects.requireNonNull(waterfallLoader);
    // Each ad gets its own state holder, keyed by its ad unit id.
    this.adState = new AdStateHolder(adUnitId);
    this.impressionData = new ImpressionData.Builder();
    this.packageName = activity.getPackageName();
  }
}
