// Stand-in for the Unity Mediation SDK's HeaderBiddingTokenError: plain, for this app's build and tests.
package com.unity3d.mediation.errors;

public enum HeaderBiddingTokenError {
  NO_TOKEN,
  AD_NETWORK_FAILED_TO_INITIALIZE,
  AD_NETWORK_INITIALIZING
}
