package com.brivoza.sneakysasquatch;

import android.content.Intent;

/**
 * Error listener handed to DecryptedJsonRequest. It keeps a reference to the mediator.
 */
public final class VolleyErrorHandler implements com.android.volley.Response.ErrorListener {

    public final AdMediator adManager;

    public VolleyErrorHandler(AdMediator adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // No config could be had: the no-net screen replaces the splash.
        adManager.context.startActivity(new Intent(adManager.context, bigfootnonet.class));
        adManager.activity.finish();
    }

}
