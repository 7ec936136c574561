// Stand-in for the Unity Mediation SDK's lookups of an ad network's enum, versions and source name: plain, for this app's build and tests.
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

public final class AdNetworkInfo {
  private AdNetworkInfo() {}

  /** The AdNetwork of an initialization network name. */
  public static AdNetwork adNetworkOf(Enums.AdNetworkName name) {
    return AdNetwork.valueOf(name.name());
  }

  /** Adapter version of a network. */
  public static String adapterVersionOf(Enums.AdNetworkName name) {
    return "1.0.0";
  }

  /** SDK version of a network. */
  public static String sdkVersionOf(Enums.AdNetworkName name) {
    return "1.0.0";
  }

  /** Ad source name of a network. */
  public static String adSourceNameOf(AdNetwork network) {
    return network.name();
  }
}
