// Stand-in for the Unity Mediation SDK's AdRequestConfig: plain, for this app's build and tests.
package com.unity3d.mediation;

public class AdRequestConfig {
  public long tokenTimeoutMillis = 500;
}
