/*
 * Closes a bottom sheet dialog on click and then reports onIntInterstitialDismissed to the
 * mediator's listener. The listener gets the same dismissal signal that the interstitial listeners
 * send.
 */
package com.brivoza.sneakysasquatch;

import android.view.View;

public class BottomSheetDismissListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final AdMediator adManager;

    public BottomSheetDismissListener(AdMediator adManager, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.adManager = adManager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        adManager.listener.onIntInterstitialDismissed();
    }
}
