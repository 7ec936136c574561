// Stand-in for the Unity Mediation SDK's ConfigurationResponseContext: plain, for this app's build and tests.
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

public class ConfigurationResponseContext extends ConfigurationContext {
  public final Sdk.ConfigurationResponse configurationResponse;

  public ConfigurationResponseContext(String id, Sdk.ConfigurationResponse configurationResponse) {
    super(id);
    this.configurationResponse = configurationResponse;
  }
}
