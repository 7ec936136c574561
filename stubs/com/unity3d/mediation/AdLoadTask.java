// Stand-in for the Unity Mediation SDK's AdLoadTask: plain, for this app's build and tests.
package com.unity3d.mediation;

/** First load step: sets the token manager's timeout from the ad's request config. */
public class AdLoadTask implements Runnable {
  public final BaseMediationAd<?, ?, ?> ad;

  public AdLoadTask(BaseMediationAd<?, ?, ?> ad) {
    this.ad = ad;
  }

  @Override
  public void run() {
    ad.tokenFetchManager.setTimeout(ad.adRequestConfig.tokenTimeoutMillis);
  }
}
