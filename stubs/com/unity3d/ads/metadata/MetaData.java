// Stand-in for the Unity Ads SDK's MetaData: plain, for this app's build and tests.
package com.unity3d.ads.metadata;

import android.content.Context;

import com.unity3d.mediation.MediationConfig;

import java.util.HashMap;
import java.util.Map;

/** Records what is set; commit copies it into MediationConfig.instance.metaData. */
public class MetaData {
  public final Map<String, Object> values = new HashMap<>();

  public MetaData(Context context) {
    // The context is kept for the mediation adapters (UnityMediation.initialize gets none).
    MediationConfig.instance.contextProvider.context = context;
  }

  public void set(String key, Object value) {
    values.put(key, value);
  }

  public void commit() {
    MediationConfig.instance.metaData.putAll(values);
  }
}
