// Stand-in for AppLovin MAX's MaxAdViewAdListener: plain, for this app's build and tests.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
