// Stand-in for the Unity Mediation SDK's IHeaderBiddingTokenFetchListener: plain, for this app's build and tests.
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;

public interface IHeaderBiddingTokenFetchListener {
  void onHeaderBiddingTokenReceived(String token);

  void onHeaderBiddingTokenFailed(HeaderBiddingTokenError error, String errorMessage);
}
