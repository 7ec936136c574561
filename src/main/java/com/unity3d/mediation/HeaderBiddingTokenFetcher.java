/*
 * Collects header bidding tokens from registered adapters for one auction, waiting no longer than
 * a timeout. Adapters are registered by network name. A fetch asks each ready adapter for a token
 * and counts down a shared latch once per adapter, whether it answered, failed or was skipped as
 * not ready. It then waits on the latch for up to timeoutMillis and builds the result from the
 * tokens collected so far, so tokens that arrive later are left out.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.instantiationservice.HeaderBiddingTokenInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.tracking.SdkMetricsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HeaderBiddingTokenFetcher implements TokenFetchManager
{
  /*
  * Default and minimum time to wait for header bidding tokens.
  */
  public long timeoutMillis = 100;
  /**
   * Holds one adapter per network name; registering the same name again replaces the earlier
   * adapter.
   */
  public final HashMap<String, AdapterWrapper> adapters = new HashMap<>();
  public final SdkMetricsTracker metricsTracker;

  @NonNull
  @Override
  public ArrayList<HeaderBiddingTokenInfo> fetchHeaderBiddingTokens(final String auctionResponseId, final String placementId) {
    final ArrayList<HeaderBiddingTokenInfo> resultList = new ArrayList<>();
    // With nothing registered, it returns an empty list at once without waiting.
    if (this.adapters.isEmpty()) {
      return resultList;
    }

    final ConcurrentHashMap<String, String> tokens = new ConcurrentHashMap<>();
    // The latch starts at the adapter count, and each branch below counts down for its adapter, so
    // the wait ends early once every adapter has been handled.
    final CountDownLatch latch = new CountDownLatch(adapters.size());

    for (final HashMap.Entry<String, AdapterWrapper> entry : adapters.entrySet()) {
      final AdapterWrapper adapter = entry.getValue();
      Enums.AdNetworkName adNetworkName = adapter.getAdNetworkName();
      // Taken per adapter so that each success or failure report carries that adapter's own
      // elapsed time.
      final long startTime = SystemClock.elapsedRealtime();

      String warningLogMessage = "Unable to retrieve header bidding token for ad network: " + adNetworkName + ", adapterVersion: " + AdNetworkInfo.adapterVersionOf(adNetworkName) + ", sdkVersion: " + AdNetworkInfo.sdkVersionOf(adNetworkName) + ", due to:";
      // state ordinal 0: initialization failed, 1: still initializing, any other: ready to fetch a token
      switch (adapter.getInitializationState().ordinal()) {
        default:
          // The adapter gets the same timeoutMillis that bounds the wait below.
          adapter.fetchHeaderBiddingToken(new IHeaderBiddingTokenFetchListener() {
            @Override
            public void onHeaderBiddingTokenReceived(String token) {
              // A null or empty token is reported as NO_TOKEN and is not stored, so that network
              // is missing from the result.
              if (token != null && !token.isEmpty()) {
                tokens.put(entry.getKey(), token);
                metricsTracker.trackTokenFetchSucceeded(auctionResponseId, placementId, AdNetworkInfo.adNetworkOf(adNetworkName), SystemClock.elapsedRealtime() - startTime);
              } else {
                final String message = warningLogMessage + " null or missing token returned by the ad network.";
                Logger.info(message);
                metricsTracker.trackTokenFetchFailed(auctionResponseId, placementId, AdNetworkInfo.adNetworkOf(adNetworkName), HeaderBiddingTokenError.NO_TOKEN, message, SystemClock.elapsedRealtime() - startTime);
              }

              latch.countDown();
            }

            @Override
            public void onHeaderBiddingTokenFailed(HeaderBiddingTokenError error, String errorMessage) {
              long elapsedTime = SystemClock.elapsedRealtime() - startTime;
              String extendedErrorMessage = warningLogMessage + " " + errorMessage + " Whole token fetch operation took " + elapsedTime + " ms.";
              metricsTracker.trackTokenFetchFailed(auctionResponseId, placementId, AdNetworkInfo.adNetworkOf(entry.getValue().getAdNetworkName()), error, extendedErrorMessage, elapsedTime);
              latch.countDown();
            }
          }, this.timeoutMillis);
          break;
        case 0:
          latch.countDown();
          metricsTracker.trackTokenFetchFailed(auctionResponseId, placementId, AdNetworkInfo.adNetworkOf(adNetworkName), HeaderBiddingTokenError.AD_NETWORK_FAILED_TO_INITIALIZE, warningLogMessage + " Ad network has not initialized.", SystemClock.elapsedRealtime() - startTime);
          break;
        case 1:
          latch.countDown();
          metricsTracker.trackTokenFetchFailed(auctionResponseId, placementId, AdNetworkInfo.adNetworkOf(adNetworkName), HeaderBiddingTokenError.AD_NETWORK_INITIALIZING, warningLogMessage + " Ad network is still initializing.", SystemClock.elapsedRealtime() - startTime);
          break;
      }
    }
    try {
      // The boolean result is ignored, and on timeout the loop below uses whatever is in tokens.
      // For example, with a 100 ms timeout and three adapters of which two answer in time, the
      // list has two entries.
      latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      // Restores the interrupt flag and still returns the tokens gathered before the interrupt.
      Thread.currentThread().interrupt();
    }

    // Iterating a ConcurrentHashMap allows late callbacks to keep writing; a token written during
    // this loop may or may not be included.
    for (final Map.Entry<String, String> entry : tokens.entrySet()) {
      final AdapterWrapper adapter = adapters.get(entry.getKey());
      resultList.add(new HeaderBiddingTokenInfo(adapter.getAdNetworkName(), tokens.get(entry.getKey()), adapter.getInitParameters(), AdNetworkInfo.adapterVersionOf(adapter.getAdNetworkName()), AdNetworkInfo.sdkVersionOf(adapter.getAdNetworkName())));
    }
    return resultList;
  }

  /**
   * @param metricsTracker Service responsible for tracking results.
   */
  @SuppressWarnings("WeakerAccess")
  public HeaderBiddingTokenFetcher(@NonNull SdkMetricsTracker metricsTracker) {
    this.metricsTracker = metricsTracker;
  }

  @Override
  public void setTimeout(long millis) {
    // Values below 100 are ignored and the previous timeout stays. setTimeout(50) changes nothing,
    // while setTimeout(250) sets 250.
    if (millis < 100) {
      return;
    }
    timeoutMillis = millis;
  }

  @Override
  public void registerAdapter(String networkName, AdapterWrapper adapter) {
    // Null or empty names are dropped, so such an adapter is never asked for a token.
    if (networkName != null && !networkName.isEmpty()) {
      adapters.put(networkName, adapter);
    }
  }
}
