// Stand-in for the Unity Mediation SDK's ShowError: plain, for this app's build and tests.
package com.unity3d.mediation.errors;

public enum ShowError {
  AD_NOT_LOADED
}
