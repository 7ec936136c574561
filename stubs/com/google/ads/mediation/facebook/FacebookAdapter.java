// Stand-in for Google Mobile Ads' Meta (Facebook) mediation adapter: plain, for this app's build and tests.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
