package com.brivoza.sneakysasquatch;

import androidx.viewpager.widget.ViewPager;

/**
 * Declares no fields and no overrides of its own.
 */
public class PageChangeListener implements ViewPager.i {
}
