// Stand-in for the Unity Mediation SDK's ConfigurationContext: plain, for this app's build and tests.
package com.unity3d.mediation.tracking;

public class ConfigurationContext {
  public final String id;

  public ConfigurationContext(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }
}
