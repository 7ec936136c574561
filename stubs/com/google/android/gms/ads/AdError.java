// Stand-in for Google Mobile Ads' AdError: plain, for this app's build and tests.
package com.google.android.gms.ads;

public class AdError {
}
