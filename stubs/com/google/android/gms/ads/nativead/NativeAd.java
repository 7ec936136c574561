// Stand-in for Google Mobile Ads' NativeAd: plain, for this app's build and tests.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
