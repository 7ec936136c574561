// Stand-in for TradPlus's loaded native ad (TPBaseAd): plain, for this app's build and tests.
package com.tradplus.ads.base.bean;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class TPBaseAd {
    /** Shows the ad by inflating the given layout into the container. */
    public void showAd(ViewGroup container, int layoutId, String sceneId) {
        LayoutInflater.from(container.getContext()).inflate(layoutId, container, true);
    }
}
