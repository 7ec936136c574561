// Stand-in for Google Mobile Ads' AdapterStatus: plain, for this app's build and tests.
package com.google.android.gms.ads.initialization;

public class AdapterStatus {
}
