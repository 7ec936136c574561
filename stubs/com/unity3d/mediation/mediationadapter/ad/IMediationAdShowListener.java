// Stand-in for the Unity Mediation SDK's IMediationAdShowListener: plain, for this app's build and tests.
package com.unity3d.mediation.mediationadapter.ad;

public interface IMediationAdShowListener {
  void onShown();

  void onClosed();
}
