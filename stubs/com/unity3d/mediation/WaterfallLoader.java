// Stand-in for the Unity Mediation SDK's WaterfallLoader: plain, for this app's build and tests.
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;
import com.unity3d.mediation.tracking.ConfigurationContext;
import com.unity3d.mediation.waterfallservice.Waterfall;

public interface WaterfallLoader {
  <L extends IMediationAdLoadListener, S extends IMediationAdShowListener, A extends IMediationAd<L, S>> void loadWaterfall(
      Waterfall waterfall, WaterfallRequest request, BaseMediationAd<L, S, A> ad, ConfigurationContext trackingEvent,
      String requestId, long loadStartTime);
}
