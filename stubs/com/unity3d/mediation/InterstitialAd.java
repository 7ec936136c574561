// Stand-in for the Unity Mediation SDK's InterstitialAd: plain, for this app's build and tests.
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.ad.AdLoadCallback;
import com.unity3d.mediation.ad.AdShowCallback;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;
import com.unity3d.mediation.tracking.v2.proto.AdFormat;
import com.unity3d.mediation.waterfallservice.WaterfallAdFactory;

/** Loads and shows through BaseMediationAd.load and show. */
public class InterstitialAd extends BaseMediationAd<IMediationAdLoadListener, IMediationAdShowListener,
    IMediationAd<IMediationAdLoadListener, IMediationAdShowListener>> {

  public InterstitialAd(Activity activity, String adUnitId) {
    super(activity, adUnitId);
  }

  public void load(final IInterstitialAdLoadListener listener) {
    load(listener == null ? null : new AdLoadCallback() {
      @Override
      public void onLoaded() {
        listener.onInterstitialLoaded(InterstitialAd.this);
      }

      @Override
      public void onLoadFailed(LoadError error, String message) {
        listener.onInterstitialFailedLoad(InterstitialAd.this, error, message);
      }
    });
  }

  public void show(final IInterstitialAdShowListener listener) {
    show(listener == null ? null : new AdShowCallback() {
      @Override
      public void onShowFailed(ShowError error, String message) {
        listener.onInterstitialFailedShow(InterstitialAd.this, error, message);
      }
    }, new IMediationAdShowListener() {
      @Override
      public void onShown() {
        listener.onInterstitialShowed(InterstitialAd.this);
      }

      @Override
      public void onClosed() {
        adState.setState(AdState.UNLOADED);
        listener.onInterstitialClosed(InterstitialAd.this);
      }
    });
  }

  /** Creates the ad of the line item's network from its registered adapter (null when none). */
  @Override
  public WaterfallAdFactory<IMediationAd<IMediationAdLoadListener, IMediationAdShowListener>> getWaterfallService() {
    return item -> {
      DefaultAdapterWrapper wrapper = MediationConfig.instance.adapters.get(item.adNetwork);
      return wrapper == null ? null : wrapper.adapter.createAd();
    };
  }

  @Override
  public AdFormat getAdFormat() {
    return AdFormat.INTERSTITIAL;
  }
}
