// Stand-in for the Unity Mediation SDK's LoadError: plain, for this app's build and tests.
package com.unity3d.mediation.errors;

public enum LoadError {
  NO_FILL
}
