// Stand-in for the Unity Mediation SDK's AdapterInitializationState: plain, for this app's build and tests.
package com.unity3d.mediation;

/** Order matters: HeaderBiddingTokenFetcher switches on the ordinal (0 not ready, 1 initializing). */
public enum AdapterInitializationState {
  NOT_INITIALIZED,
  INITIALIZING,
  INITIALIZED
}
