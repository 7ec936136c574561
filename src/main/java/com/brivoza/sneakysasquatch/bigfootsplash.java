package com.brivoza.sneakysasquatch;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Splash screen that gets the ad config, either from preferences or over the network. Every ad
 * callback it receives is ignored.
 */
public class bigfootsplash extends AppCompatActivity implements bigfootAdsManagerListener {
    public AdMediator adManager;
    public PrefsStore prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bigfootactsplash);
        this.adManager = new AdMediator(this, this, this);
        prefs = new PrefsStore(this);
        // The "adsSaved" flag chooses the path. When it is set, "DataSaved" is parsed, and a
        // missing key falls back to "0".
        if (prefs.prefs.getBoolean("adsSaved", false)) {
            String config = prefs.prefs.getString("DataSaved", "0");
            adManager.parseConfig(config);
        } else {
            // Request method 2 goes to adManager.connectUrl. Both the response handler and the
            // error handler hold the mediator.
            com.android.volley.n jsonRequest = new DecryptedJsonRequest(adManager,
                    2, adManager.connectUrl,
                    new VolleyResponseHandler(adManager),
                    new VolleyErrorHandler(adManager));
            // Instantiate the RequestQueue.

            Context context = adManager.context;
            com.android.volley.toolbox.b network = new com.android.volley.toolbox.b(new com.android.volley.toolbox.g());
            Context appContext = context.getApplicationContext();
            com.android.volley.toolbox.k cacheDirSupplier = new com.android.volley.toolbox.k(appContext);
            // A new queue is built each time no config is cached. Its disk cache uses the
            // application context, so the activity is not retained.
            com.android.volley.o queue = new com.android.volley.o(new com.android.volley.toolbox.d(cacheDirSupplier), network);
            // Stop any running dispatchers, then start the cache and network dispatchers.
            com.android.volley.d cacheDispatcher = queue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.e = true;
                cacheDispatcher.interrupt();
            }
            for (com.android.volley.j networkDispatcher : queue.h) {
                if (networkDispatcher != null) {
                    networkDispatcher.e = true;
                    networkDispatcher.interrupt();
                }
            }
            (queue.i = new com.android.volley.d(queue.c, queue.d, queue.e, queue.g)).start();
            // Starts one network dispatcher per slot in queue.h, so the array length sets how many
            // run together.
            for (int index = 0; index < queue.h.length; index++) {
                com.android.volley.j networkDispatcher = new com.android.volley.j(queue.d, queue.f, queue.e, queue.g);
                queue.h[index] = networkDispatcher;
                networkDispatcher.start();
            }
            // Add the request to the queue.
            jsonRequest.h = queue;
            // The add happens under queue.b's lock because the dispatcher threads started above
            // may already be running.
            synchronized (queue.b) {
                queue.b.add(jsonRequest);
            }
            // The sequence number comes from an atomic counter, so each request gets a distinct,
            // increasing value.
            jsonRequest.g = queue.a.incrementAndGet();
            jsonRequest.a("add-to-queue");
            queue.a(jsonRequest, 0);
            // The request is registered and numbered before it is offered to either queue, so a
            // dispatcher never picks up an unnumbered request.
            if (!jsonRequest.i) {
                queue.d.add(jsonRequest);
            } else {
                queue.c.add(jsonRequest);
            }
        }
    }

    @Override
    public void onBanAdLoaded() {
    }

    @Override
    public void onBanAdFailed() {
    }

    @Override
    public void onIntAdLoaded() {

    }

    @Override
    public void onIntAdFailed() {

    }

    @Override
    public void onIntInterstitialFailed() {

    }

    @Override
    public void onIntInterstitialDismissed() {

    }

    @Override
    public void onNatAdLoaded() {

    }

    @Override
    public void onNatAdFailed() {

    }
}
