package com.brivoza.sneakysasquatch;

/**
 * Error listener handed to DecryptedJsonRequest. It keeps a reference to the mediator.
 */
public final class VolleyErrorHandler implements com.android.volley.p.a {

    public final AdMediator adManager;

    public VolleyErrorHandler(AdMediator adManager) {
        this.adManager = adManager;
    }

}
