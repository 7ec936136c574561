// Stand-in for the Unity Mediation SDK's WaterfallLoadTask: plain, for this app's build and tests.
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.AdLoadException;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tries the line items in order through the ad factory, waiting up to timeoutMillis for each;
 * the first that loads goes to onAdLoaded, each failure to onAdSourceLoadFailed. When none
 * loads, the waterfall's request is told.
 */
public class WaterfallLoadTask<A extends IMediationAd<IMediationAdLoadListener, ?>> implements Runnable {
  public final WaterfallLoadCallback<A> callback;
  public final WaterfallAdFactory<A> adFactory;
  public final Waterfall waterfall;
  public final String adUnitId;
  public final long timeoutMillis;

  public WaterfallLoadTask(WaterfallServiceImpl service, WaterfallLoadCallback<A> callback, WaterfallAdFactory<A> adFactory,
                           Waterfall waterfall, String instanceId, String sessionId, String adUnitId, long timeoutMillis) {
    this.callback = callback;
    this.adFactory = adFactory;
    this.waterfall = waterfall;
    this.adUnitId = adUnitId;
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public void run() {
    for (WaterfallLineItem item : waterfall.lineItems) {
      A ad = adFactory.createAd(item);
      if (ad != null && load(ad)) {
        callback.onAdLoaded(ad, waterfall.auctionResponseId, item.adNetwork, item, item.usageType);
        return;
      }
      callback.onAdSourceLoadFailed(waterfall.auctionResponseId, item.adNetwork, item.usageType);
    }
    waterfall.request.onWaterfallFailed(new AdLoadException(LoadError.NO_FILL, "No ad source loaded for ad unit " + adUnitId + "."));
  }

  private boolean load(A ad) {
    final CountDownLatch done = new CountDownLatch(1);
    final AtomicBoolean loaded = new AtomicBoolean();
    ad.load(new IMediationAdLoadListener() {
      @Override
      public void onLoaded() {
        loaded.set(true);
        done.countDown();
      }

      @Override
      public void onFailed(String message) {
        done.countDown();
      }
    });
    try {
      return done.await(timeoutMillis, TimeUnit.MILLISECONDS) && loaded.get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return false;
    }
  }
}
