// Stand-in for the Unity Mediation SDK's TokenFetchManager: plain, for this app's build and tests.
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.HeaderBiddingTokenInfo;

import java.util.List;

public interface TokenFetchManager {
  List<HeaderBiddingTokenInfo> fetchHeaderBiddingTokens(String auctionResponseId, String placementId);

  void setTimeout(long millis);

  void registerAdapter(String networkName, AdapterWrapper adapter);
}
