// Stand-in for the Unity Mediation SDK's SdkInitializationError: plain, for this app's build and tests.
package com.unity3d.mediation.errors;

public enum SdkInitializationError {
  INVALID_GAME_ID
}
