// Stand-in for the Unity Mediation SDK's DefaultAdapterWrapper: plain, for this app's build and tests.
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.MediationAdapter;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class DefaultAdapterWrapper implements AdapterWrapper {
  public final AdNetwork adNetwork;
  public final MediationAdapter adapter;
  public final ContextProvider contextProvider;
  public final AtomicReference<AdapterInitializationState> initState =
      new AtomicReference<>(AdapterInitializationState.NOT_INITIALIZED);
  public volatile Map<String, String> initParameters;

  public DefaultAdapterWrapper(AdNetwork adNetwork, MediationAdapter adapter, ContextProvider contextProvider) {
    this.adNetwork = adNetwork;
    this.adapter = adapter;
    this.contextProvider = contextProvider;
  }

  @Override
  public Enums.AdNetworkName getAdNetworkName() {
    return adNetwork.asInitializationAdNetworkEnum();
  }

  @Override
  public AdapterInitializationState getInitializationState() {
    return initState.get();
  }

  @Override
  public void fetchHeaderBiddingToken(IHeaderBiddingTokenFetchListener listener, long timeoutMillis) {
    adapter.fetchHeaderBiddingToken(listener);
  }

  @Override
  public Map<String, String> getInitParameters() {
    return initParameters;
  }
}
