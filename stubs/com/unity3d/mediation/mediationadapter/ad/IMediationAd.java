// Stand-in for the Unity Mediation SDK's IMediationAd: plain, for this app's build and tests.
package com.unity3d.mediation.mediationadapter.ad;

import android.app.Activity;

public interface IMediationAd<L extends IMediationAdLoadListener, S extends IMediationAdShowListener> {
  void load(L listener);

  void show(Activity activity, S listener);

  String getAdSourceInstance();
}
