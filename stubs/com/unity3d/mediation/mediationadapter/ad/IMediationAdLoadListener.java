// Stand-in for the Unity Mediation SDK's IMediationAdLoadListener: plain, for this app's build and tests.
package com.unity3d.mediation.mediationadapter.ad;

public interface IMediationAdLoadListener {
  void onLoaded();

  void onFailed(String message);
}
