// Stand-in for the Unity Mediation SDK's IInterstitialAdLoadListener: plain, for this app's build and tests.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

public interface IInterstitialAdLoadListener {
  void onInterstitialLoaded(InterstitialAd ad);

  void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message);
}
