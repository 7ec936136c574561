/*
 * Starts the initialization of one ad network adapter named in an initialization response. If no
 * wrapper exists, it logs and reports an ADAPTER_NOT_FOUND failure, then stops. Otherwise it
 * reports the start, registers header bidders with the token fetch manager, marks the wrapper
 * INITIALIZING, stores the auction response params on it and calls the adapter's initialize. The
 * result comes back through an AdapterInitializationListener that holds both the wrapper and an
 * AdapterInitializationTracker.
 */
package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.tracking.SdkMetricsTracker;

import java.util.Map;

public class AdapterInitializer {
  public final SdkMetricsTracker metricsTracker;
  public final String placementId;
  public final TokenFetchManager tokenFetchManager;

  public void initializeAdapter(final Sdk.InitializationResponse.AdapterClass adapter,
                                 final AdapterWrapper adapterWrapper,
                                 Map<String, String> auctionResponseParams) {
    // The network is resolved before the null check because both the failure report and the start
    // report need it.
    AdNetwork adNetwork = AdNetworkInfo.adNetworkOf(adapter.getAdnetworkName());

    // if there is no corresponding ad network adapter, report an adapter initialization error and skip
    if (adapterWrapper == null) {
      String warningMessage = "Initialization adapter for the following SDK does not exist: " + adapter.getAdnetworkName().name() + ".";
      Logger.info(warningMessage);
      metricsTracker.trackAdapterInitializationFailed(placementId, "00000000-0000-0000-0000-000000000000", adNetwork, auctionResponseParams, 0L, warningMessage, AdapterInitializationError.ADAPTER_NOT_FOUND);
      return;
    }
    metricsTracker.trackAdapterInitializationStarted(placementId, "00000000-0000-0000-0000-000000000000", adNetwork, auctionResponseParams, adapter.getUsageType());
    // Only HEADER_BIDDER adapters are registered. The key is the wrapper network's initialization
    // enum name, so a second adapter for the same network replaces the first in the fetcher's map.
    if (adapter.getUsageType() == Enums.UsageType.HEADER_BIDDER) {
      tokenFetchManager.registerAdapter(((DefaultAdapterWrapper) adapterWrapper).adNetwork.asInitializationAdNetworkEnum().name(), adapterWrapper);
    }
    AdapterInitializationTracker initListener = new AdapterInitializationTracker(placementId, auctionResponseParams, adapterWrapper, metricsTracker);
    // adapterWrapper must be a DefaultAdapterWrapper here, or the cast throws
    // ClassCastException.
    DefaultAdapterWrapper wrapper = (DefaultAdapterWrapper) adapterWrapper;
    // The state is set before initialize is called, so a token fetch running meanwhile sees the
    // adapter as still initializing and skips it.
    wrapper.initState.set(AdapterInitializationState.INITIALIZING);
    wrapper.initParameters = auctionResponseParams;
    MediationAdapterConfiguration configuration = new MediationAdapterConfiguration(auctionResponseParams, DataPrivacy.getPrivacySettings(wrapper.contextProvider.context));
    // Privacy settings are read once here from the wrapper's context and passed in the
    // configuration together with the same auction params stored above.
    wrapper.adapter.initialize(wrapper.contextProvider.context, new AdapterInitializationListener(wrapper, initListener), configuration);
  }

  /**
   * @param placementId         Id reported with the adapter initialization events.
   * @param metricsTracker      Service responsible for tracking results.
   * @param tokenFetchManager   Interface for registering adapters that might be used at some point
   *                            for header bidding auctions.
   */
  public AdapterInitializer(@NonNull String placementId,
                            @NonNull SdkMetricsTracker metricsTracker,
                            @NonNull TokenFetchManager tokenFetchManager) {
    this.metricsTracker = metricsTracker;
    this.placementId = placementId;
    this.tokenFetchManager = tokenFetchManager;
  }
}
