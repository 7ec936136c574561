// Stand-in for AppLovin MAX's MaxAd: plain, for this app's build and tests.
package com.applovin.mediation;

public class MaxAd {
}
