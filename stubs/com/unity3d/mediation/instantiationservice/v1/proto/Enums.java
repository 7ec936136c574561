// Stand-in for the Unity Mediation SDK's Enums: plain, for this app's build and tests.
package com.unity3d.mediation.instantiationservice.v1.proto;

public final class Enums {
  private Enums() {}

  public enum AdNetworkName {
    UNITY
  }

  public enum UsageType {
    WATERFALL,
    HEADER_BIDDER
  }
}
