package com.brivoza.sneakysasquatch;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A Volley string request that keeps a reference to the mediator and adds one fixed header to each
 * request.
 */
public class DecryptedJsonRequest extends com.android.volley.toolbox.StringRequest {

    public final AdMediator adManager;

    public DecryptedJsonRequest(AdMediator adManager, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.adManager = adManager;
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // A new map is built on each call, so the request sends only this header.
        HashMap<String, String> headers = new HashMap<String, String>();
        // Throws NullPointerException if the request was built without a mediator, before the
        // header is added.
        Objects.requireNonNull(adManager);
        headers.put("decryption_key", "YOUR_DECRYPTION_KEY");
        return headers;
    }
}
