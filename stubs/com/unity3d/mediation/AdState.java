// Stand-in for the Unity Mediation SDK's AdState: plain, for this app's build and tests.
package com.unity3d.mediation;

public enum AdState {
  UNLOADED,
  LOADING,
  LOADED,
  SHOWING
}
