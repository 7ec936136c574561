// Stand-in for the Unity Mediation SDK's AdapterInitializationListener: plain, for this app's build and tests.
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

public class AdapterInitializationListener implements IMediationInitializationListener {
  public final DefaultAdapterWrapper wrapper;
  public final AdapterInitializationTracker tracker;

  public AdapterInitializationListener(DefaultAdapterWrapper wrapper, AdapterInitializationTracker tracker) {
    this.wrapper = wrapper;
    this.tracker = tracker;
  }

  @Override
  public void onInitialized() {
    wrapper.initState.set(AdapterInitializationState.INITIALIZED);
    tracker.onSucceeded();
  }
}
