package com.brivoza.sneakysasquatch;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Declares no fields of its own.
 */
public class ScreenshotPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Pages keep the place and size the pager gives them.
    }
}
