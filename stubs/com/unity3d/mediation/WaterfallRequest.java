// Stand-in for the Unity Mediation SDK's WaterfallRequest: plain, for this app's build and tests.
package com.unity3d.mediation;

public interface WaterfallRequest {
  /** Called when no line item of the waterfall loaded. */
  void onWaterfallFailed(AdLoadException e);
}
