// Stand-in for the Unity Mediation SDK's AdShowCallback: plain, for this app's build and tests.
package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.ShowError;

public interface AdShowCallback {
  void onShowFailed(ShowError error, String message);
}
