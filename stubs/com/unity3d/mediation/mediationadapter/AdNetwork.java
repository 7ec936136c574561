// Stand-in for the Unity Mediation SDK's AdNetwork: plain, for this app's build and tests.
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

public enum AdNetwork {
  UNITY;

  public Enums.AdNetworkName asInitializationAdNetworkEnum() {
    return Enums.AdNetworkName.valueOf(name());
  }
}
