// Stand-in for Google Mobile Ads' Meta adapter FacebookExtras: plain, for this app's build and tests.
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public class FacebookExtras {
    private boolean nativeBanner;

    public FacebookExtras setNativeBanner(boolean nativeBanner) {
        this.nativeBanner = nativeBanner;
        return this;
    }

    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("nativeBanner", nativeBanner);
        return bundle;
    }
}
