// Stand-in for the Unity Mediation SDK's ad network adapter interface: plain, for this app's build and tests.
package com.unity3d.mediation.mediationadapter;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;

public interface MediationAdapter {
  void initialize(Context context, IMediationInitializationListener listener, MediationAdapterConfiguration configuration);

  void fetchHeaderBiddingToken(IHeaderBiddingTokenFetchListener listener);

  IMediationAd<IMediationAdLoadListener, IMediationAdShowListener> createAd();
}
