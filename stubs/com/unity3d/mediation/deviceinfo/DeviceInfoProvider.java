// Stand-in for the Unity Mediation SDK's DeviceInfoProvider: plain, for this app's build and tests.
package com.unity3d.mediation.deviceinfo;

public class DeviceInfoProvider {
  public String getAppVersion() {
    return "unknown";
  }
}
