/*
 * Callbacks about banner, interstitial and native ad loads, failures and dismissal that a screen
 * receives from an AdMediator.
 */
package com.brivoza.sneakysasquatch;

import androidx.annotation.Keep;

@Keep
interface bigfootAdsManagerListener {
    void onBanAdFailed();

    void onBanAdLoaded();

    void onIntAdFailed();

    void onIntAdLoaded();

    void onIntInterstitialDismissed();

    void onIntInterstitialFailed();

    void onNatAdFailed();

    void onNatAdLoaded();
}
