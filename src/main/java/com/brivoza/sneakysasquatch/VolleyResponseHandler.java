/*
 * Passes the body of a successful Volley response straight to the mediator's parseConfig, with no
 * checks or changes.
 */
package com.brivoza.sneakysasquatch;

public final class VolleyResponseHandler implements com.android.volley.Response.Listener<String> {

    public final AdMediator adManager;

    public VolleyResponseHandler(AdMediator adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onResponse(String response) {
        // The response is the config text.
        adManager.parseConfig(response);
    }

}
