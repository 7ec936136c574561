/*
 * Handles only load failures of an AdMob native ad. It passes the placement to the mediator's
 * tryNextLoadNative with the "admob" tag. A JSONException from that call is printed and not
 * rethrown.
 */
package com.brivoza.sneakysasquatch;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.json.JSONException;

public class AdMobFailureListener extends AdListener {
    public final AdMediator adManager;
    public final String placement;

    public AdMobFailureListener(AdMediator adManager, String placement) {
        this.adManager = adManager;
        this.placement = placement;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        try {
            adManager.tryNextLoadNative("admob", placement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
