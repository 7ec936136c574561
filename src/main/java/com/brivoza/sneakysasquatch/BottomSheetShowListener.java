/*
 * Opens a bottom sheet dialog to full height as soon as it is shown. One shared instance is enough
 * because the class holds no state.
 */
package com.brivoza.sneakysasquatch;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public static final BottomSheetShowListener instance = new BottomSheetShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The sheet's frame is found by the Material id design_bottom_sheet. Its peek height is
        // set to the full screen height in pixels from the system display metrics, and the state
        // is forced to expanded, so the sheet starts by covering the display instead of at a
        // partial peek.
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        Resources systemResources = Resources.getSystem();
        DisplayMetrics metrics = systemResources.getDisplayMetrics();
        behavior.setPeekHeight(metrics.heightPixels);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
