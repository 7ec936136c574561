package com.brivoza.sneakysasquatch;

/**
 * Response listener handed to DecryptedJsonRequest. It keeps a reference to the mediator.
 */
public final class VolleyResponseHandler implements com.android.volley.p.b {

    public final AdMediator adManager;

    public VolleyResponseHandler(AdMediator adManager) {
        this.adManager = adManager;
    }

}
