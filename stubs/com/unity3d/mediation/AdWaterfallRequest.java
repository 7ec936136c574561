// Stand-in for the Unity Mediation SDK's AdWaterfallRequest: plain, for this app's build and tests.
package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdLoadCallback;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

public class AdWaterfallRequest implements WaterfallRequest {
  public final BaseMediationAd<?, ?, ?> ad;
  public final Sdk.ConfigurationResponse configurationResponse;
  public final AdLoadCallback loadListener;

  public AdWaterfallRequest(BaseMediationAd<?, ?, ?> ad, Sdk.ConfigurationResponse configurationResponse, AdLoadCallback loadListener) {
    this.ad = ad;
    this.configurationResponse = configurationResponse;
    this.loadListener = loadListener;
  }

  /** The ad is UNLOADED again and the listener gets the failure on the UI thread. */
  @Override
  public void onWaterfallFailed(AdLoadException e) {
    ad.adState.setState(AdState.UNLOADED);
    ad.activity.runOnUiThread(new AdCallbackRunnable(loadListener, e));
  }
}
