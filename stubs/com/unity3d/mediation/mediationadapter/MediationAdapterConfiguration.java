// Stand-in for the Unity Mediation SDK's MediationAdapterConfiguration: plain, for this app's build and tests.
package com.unity3d.mediation.mediationadapter;

import java.util.Map;

public class MediationAdapterConfiguration {
  public final Map<String, String> parameters;
  public final Map<String, Object> privacySettings;

  public MediationAdapterConfiguration(Map<String, String> parameters, Map<String, Object> privacySettings) {
    this.parameters = parameters;
    this.privacySettings = privacySettings;
  }
}
