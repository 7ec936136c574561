// Stand-in for the Unity Mediation SDK's AdapterInitializationError: plain, for this app's build and tests.
package com.unity3d.mediation.errors;

public enum AdapterInitializationError {
  ADAPTER_NOT_FOUND
}
