// Stand-in for the Unity Mediation SDK's HeaderBiddingTokenInfo: plain, for this app's build and tests.
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.Map;

public class HeaderBiddingTokenInfo {
  public final Enums.AdNetworkName adNetworkName;
  public final String token;
  public final Map<String, String> initParameters;
  public final String adapterVersion;
  public final String sdkVersion;

  public HeaderBiddingTokenInfo(Enums.AdNetworkName adNetworkName, String token, Map<String, String> initParameters, String adapterVersion, String sdkVersion) {
    this.adNetworkName = adNetworkName;
    this.token = token;
    this.initParameters = initParameters;
    this.adapterVersion = adapterVersion;
    this.sdkVersion = sdkVersion;
  }
}
