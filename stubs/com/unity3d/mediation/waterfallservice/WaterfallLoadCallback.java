// Stand-in for the Unity Mediation SDK's WaterfallLoadCallback: plain, for this app's build and tests.
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

public interface WaterfallLoadCallback<A> {
  void onAdLoaded(A ad, String auctionResponseId, AdNetwork adNetwork, WaterfallLineItem lineItem, Enums.UsageType usageType);

  void onAdSourceLoadFailed(String auctionResponseId, AdNetwork adNetwork, Enums.UsageType usageType);
}
