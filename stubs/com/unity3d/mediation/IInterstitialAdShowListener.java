// Stand-in for the Unity Mediation SDK's IInterstitialAdShowListener: plain, for this app's build and tests.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

public interface IInterstitialAdShowListener {
  void onInterstitialShowed(InterstitialAd ad);

  void onInterstitialClicked(InterstitialAd ad);

  void onInterstitialClosed(InterstitialAd ad);

  void onInterstitialFailedShow(InterstitialAd ad, ShowError error, String message);
}
