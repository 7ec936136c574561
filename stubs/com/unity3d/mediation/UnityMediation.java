// Stand-in for the Unity Mediation SDK's UnityMediation: plain, for this app's build and tests.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.Collections;

public final class UnityMediation {
  private UnityMediation() {}

  /**
   * Empty game id: onInitializationFailed. Otherwise the one plain adapter is started through
   * AdapterInitializer, then onInitializationComplete. All on the calling thread. Adapters of an
   * earlier call are dropped first.
   */
  public static void initialize(InitializationConfiguration configuration) {
    IInitializationListener listener = configuration.initializationListener;
    MediationConfig config = MediationConfig.instance;
    config.adapters.clear();
    config.tokenFetchManager.adapters.clear();
    String gameId = configuration.gameId;
    if (gameId == null || gameId.isEmpty()) {
      if (listener != null) {
        listener.onInitializationFailed(SdkInitializationError.INVALID_GAME_ID, "The game id is empty.");
      }
      return;
    }
    AdapterInitializer initializer = new AdapterInitializer(gameId, config.metricsTracker, config.tokenFetchManager);
    DefaultAdapterWrapper wrapper = new DefaultAdapterWrapper(AdNetwork.UNITY, new PlainAdapter(), config.contextProvider);
    config.adapters.put(wrapper.adNetwork, wrapper);
    initializer.initializeAdapter(
        new Sdk.InitializationResponse.AdapterClass(Enums.AdNetworkName.UNITY, Enums.UsageType.HEADER_BIDDER),
        wrapper, Collections.singletonMap("gameId", gameId));
    if (listener != null) {
      listener.onInitializationComplete();
    }
  }
}
