// Stand-in for the Unity Mediation SDK's helpers that the shrinker moved into this package: plain, for this app's build and tests.
package com.bumptech.glide.load.data.mediastore;

import android.os.SystemClock;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

public final class a {
  private a() {}

  /** The AdNetwork of an initialization network name. */
  public static AdNetwork o(Enums.AdNetworkName name) {
    return AdNetwork.valueOf(name.name());
  }

  /** Adapter version of a network. */
  public static String h(Enums.AdNetworkName name) {
    return "1.0.0";
  }

  /** SDK version of a network. */
  public static String m(Enums.AdNetworkName name) {
    return "1.0.0";
  }

  /** Milliseconds since start (an elapsedRealtime value). */
  public static long e(long start) {
    return SystemClock.elapsedRealtime() - start;
  }

  /** Ad source name of a network. */
  public static String i(AdNetwork network) {
    return network.name();
  }
}
