// Stand-in for the Unity Mediation SDK's DataPrivacy: plain, for this app's build and tests.
package com.unity3d.mediation;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class DataPrivacy {
  private DataPrivacy() {}

  /** A copy of what MetaData committed. */
  public static Map<String, Object> getPrivacySettings(Context context) {
    return new HashMap<>(MediationConfig.instance.metaData);
  }
}
