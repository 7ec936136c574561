// Stand-in for the Unity Mediation SDK's AdLoadCallback: plain, for this app's build and tests.
package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.LoadError;

public interface AdLoadCallback {
  void onLoaded();

  void onLoadFailed(LoadError error, String message);
}
