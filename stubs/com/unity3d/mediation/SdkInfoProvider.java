// Stand-in for the Unity Mediation SDK's SdkInfoProvider: plain, for this app's build and tests.
package com.unity3d.mediation;

import java.util.UUID;

public class SdkInfoProvider {
  public final String sessionId = UUID.randomUUID().toString();
  public final String installationId = UUID.randomUUID().toString();

  public String getSessionId() {
    return sessionId;
  }

  public String getInstallationId() {
    return installationId;
  }
}
