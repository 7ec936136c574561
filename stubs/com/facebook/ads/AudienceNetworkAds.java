// Stand-in for Meta Audience Network's AudienceNetworkAds: plain, for this app's build and tests.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
