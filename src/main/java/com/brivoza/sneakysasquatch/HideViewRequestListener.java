/*
 * Glide request listener that hides the given layout once an image is ready and leaves it shown if
 * the load fails.
 */
package com.brivoza.sneakysasquatch;

import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class HideViewRequestListener implements RequestListener {
    public final RelativeLayout hiddenView;

    public HideViewRequestListener(StringPagerAdapter stringPagerAdapter, RelativeLayout relativeLayout) {
        this.hiddenView = relativeLayout;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.hiddenView.setVisibility(View.GONE);
        // Returning false lets Glide carry on and put the image into its target; true would mean
        // this listener had handled it.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
