// Stand-in for the Unity Mediation SDK's adapter initialization listener: plain, for this app's build and tests.
package com.unity3d.mediation.mediationadapter;

public interface IMediationInitializationListener {
  void onInitialized();
}
