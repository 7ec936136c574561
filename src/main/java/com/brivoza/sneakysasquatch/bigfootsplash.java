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
    /** The request queue of a launch with nothing saved; it stops with this screen. */
    public com.android.volley.RequestQueue queue;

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
            // A PUT request goes to adManager.connectUrl. Both the response handler and the
            // error handler hold the mediator.
            com.android.volley.Request<String> jsonRequest = new DecryptedJsonRequest(adManager,
                    com.android.volley.Request.Method.PUT, adManager.connectUrl,
                    new VolleyResponseHandler(adManager),
                    new VolleyErrorHandler(adManager));
            // Instantiate the RequestQueue.

            Context context = adManager.context;
            com.android.volley.toolbox.BasicNetwork network = new com.android.volley.toolbox.BasicNetwork(new com.android.volley.toolbox.HurlStack());
            Context appContext = context.getApplicationContext();
            com.android.volley.toolbox.DiskBasedCache.FileSupplier cacheDirSupplier = () -> new java.io.File(appContext.getCacheDir(), "volley");
            // A new queue is built each time no config is cached. Its disk cache uses the
            // application context, so the activity is not retained.
            queue = new com.android.volley.RequestQueue(new com.android.volley.toolbox.DiskBasedCache(cacheDirSupplier), network);
            // Start the cache and network dispatchers.
            queue.start();
            // Add the request to the queue.
            queue.add(jsonRequest);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the queue's cache and network dispatcher threads.
        if (queue != null) {
            queue.stop();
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
