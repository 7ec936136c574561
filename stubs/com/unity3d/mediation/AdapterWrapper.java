// Stand-in for the Unity Mediation SDK's AdapterWrapper: plain, for this app's build and tests.
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;

import java.util.Map;

public interface AdapterWrapper {
  Enums.AdNetworkName getAdNetworkName();

  AdapterInitializationState getInitializationState();

  void fetchHeaderBiddingToken(IHeaderBiddingTokenFetchListener listener, long timeoutMillis);

  Map<String, String> getInitParameters();
}
