// Stand-in for the Unity Mediation SDK's AdCallbackRunnable: plain, for this app's build and tests.
package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdLoadCallback;

/** Delivers a load result; it is given to Activity.runOnUiThread. Event 1: loaded, 0: failed. */
public class AdCallbackRunnable implements Runnable {
  public final AdLoadCallback listener;
  public final int event;
  public final AdLoadException error;

  public AdCallbackRunnable(AdLoadCallback listener, int event) {
    this(listener, event, null);
  }

  public AdCallbackRunnable(AdLoadCallback listener, AdLoadException error) {
    this(listener, 0, error);
  }

  private AdCallbackRunnable(AdLoadCallback listener, int event, AdLoadException error) {
    this.listener = listener;
    this.event = event;
    this.error = error;
  }

  @Override
  public void run() {
    if (event == 1) {
      listener.onLoaded();
    } else {
      BaseMediationAd.notifyLoadFailed(listener, error);
    }
  }
}
