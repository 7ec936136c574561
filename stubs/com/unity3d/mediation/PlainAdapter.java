// Stand-in for a Unity Mediation ad network adapter: plain, for this app's build and tests.
package com.unity3d.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;

/** Starts at once; gives a token; its ads load only once it started; show posts shown, then closed. */
public class PlainAdapter implements MediationAdapter {
  public volatile boolean started;

  @Override
  public void initialize(Context context, IMediationInitializationListener listener, MediationAdapterConfiguration configuration) {
    started = true;
    listener.onInitialized();
  }

  @Override
  public void fetchHeaderBiddingToken(IHeaderBiddingTokenFetchListener listener) {
    listener.onHeaderBiddingTokenReceived("plain-token");
  }

  @Override
  public IMediationAd<IMediationAdLoadListener, IMediationAdShowListener> createAd() {
    return new IMediationAd<IMediationAdLoadListener, IMediationAdShowListener>() {
      @Override
      public void load(IMediationAdLoadListener listener) {
        if (started) {
          listener.onLoaded();
        } else {
          listener.onFailed("The adapter has not started.");
        }
      }

      @Override
      public void show(Activity activity, IMediationAdShowListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
          listener.onShown();
          listener.onClosed();
        });
      }

      @Override
      public String getAdSourceInstance() {
        return "plain";
      }
    };
  }
}
