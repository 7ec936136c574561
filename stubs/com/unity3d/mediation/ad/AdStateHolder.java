// Stand-in for the Unity Mediation SDK's AdStateHolder: plain, for this app's build and tests.
package com.unity3d.mediation.ad;

import com.unity3d.mediation.AdState;

import java.util.concurrent.atomic.AtomicReference;

public class AdStateHolder {
  public final String adUnitId;
  public final AtomicReference<AdState> state = new AtomicReference<>(AdState.UNLOADED);

  public AdStateHolder(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setState(AdState newState) {
    state.set(newState);
  }
}
