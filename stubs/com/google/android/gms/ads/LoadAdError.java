// Stand-in for Google Mobile Ads' LoadAdError: plain, for this app's build and tests.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
