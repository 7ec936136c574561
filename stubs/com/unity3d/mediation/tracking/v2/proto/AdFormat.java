// Stand-in for the Unity Mediation SDK's AdFormat: plain, for this app's build and tests.
package com.unity3d.mediation.tracking.v2.proto;

/** Order matters: WaterfallAdLoader maps ordinal 0/1/2 to REWARDED/INTERSTITIAL/BANNER. */
public enum AdFormat {
  REWARDED,
  INTERSTITIAL,
  BANNER
}
