/*
 * Start screen: builds an AdMediator, shows a store update prompt when AdMediator.updateTo is
 * non-empty, and on its button moves on to the menu or, when forceLevel is 1, to the first page
 * behind an interstitial. In that mode the next screen opens only from the interstitial's
 * dismissed or failed callback. A "Suspended" status diverts to bigfootfcpo, and with no listed
 * network the first page opens directly.
 */
package com.brivoza.sneakysasquatch;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class bigfootactstart extends AppCompatActivity implements bigfootAdsManagerListener {
    public AdMediator adsManager;
    /**
     * Filled from AdMediator.networkOrder in onCreate; only its first entry is used, naming the
     * network for both the interstitial and the native ad.
     */
    public List<String> adUnitIds = new ArrayList<>();

    @Override
    public void onBanAdFailed() {
    }

    @Override
    public void onBanAdLoaded() {
    }

    @Override
    public void onIntAdFailed() {
    }

    @Override
    public void onIntAdLoaded() {
    }

    @Override
    public void onNatAdFailed() {
    }

    @Override
    public void onNatAdLoaded() {
    }

    /**
     * Reads forceLevel at call time: 1 opens the first page, any other value the menu; this
     * activity stays open underneath.
     */
    public void openNextScreen() {
        Intent intent;
        if (AdMediator.forceLevel == 1) {
            intent = new Intent(this, bigfootpage1.class);
        } else {
            intent = new Intent(this, bigfootmenu.class);
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bigfootactstart);
        this.adsManager = new AdMediator(this, this, this);
        if (!AdMediator.updateTo.isEmpty()) {
            findViewById(R.id.updatemodal).setVisibility(View.VISIBLE);
            findViewById(R.id.transpotbg).setVisibility(View.VISIBLE);
            findViewById(R.id.gotoupdate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The market scheme needs a store app; when none handles it,
                        // ActivityNotFoundException is caught and the store's web page for the
                        // same package opens.
                        bigfootactstart.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + bigfootactstart.this.getPackageName())));
                    } catch (ActivityNotFoundException unused) {
                        bigfootactstart.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + bigfootactstart.this.getPackageName())));
                    }
                }
            });
        }
        if (AdMediator.forceLevel == 1) {
            this.adUnitIds.addAll(AdMediator.networkOrder);
            // With an empty order nothing loads, and the button then opens the first page
            // directly.
            if (this.adUnitIds.size() >= 1) {
                try {
                    // Loaded at start so the ad can be ready by the time the button is tapped; the
                    // same "int1" key is shown below.
                    this.adsManager.loadInterstitial(this.adUnitIds.get(0), "int1");
                    this.adsManager.loadNative(this.adUnitIds.get(0), "nat1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        findViewById(R.id.ln_get_started_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (AdMediator.forceLevel == 1) {
                    if (AdMediator.status.equals("Suspended")) {
                        Intent intent2 = new Intent(bigfootactstart.this, bigfootfcpo.class);
                        bigfootactstart.this.startActivity(intent2);
                        bigfootactstart.this.finish();
                        return;
                    } else if (bigfootactstart.this.adUnitIds.size() >= 1) {
                        try {
                            bigfootactstart activity = bigfootactstart.this;
                            // Nothing is opened here; the mediator's dismissed or failed callback
                            // calls openNextScreen.
                            activity.adsManager.showInterstitial(activity.adUnitIds.get(0), "int1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent3 = new Intent(bigfootactstart.this, bigfootpage1.class);
                        bigfootactstart.this.startActivity(intent3);
                        bigfootactstart.this.finish();
                    }
                } else {
                    // This branch neither finishes nor waits for an ad.
                    intent = new Intent(bigfootactstart.this, bigfootmenu.class);
                    bigfootactstart.this.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onIntInterstitialDismissed() {
        // Runs the same on dismissal and on failure, so the user moves on whether or not the ad
        // showed.
        openNextScreen();
        this.adsManager.destroyAds();
    }

    @Override
    public void onIntInterstitialFailed() {
        openNextScreen();
        this.adsManager.destroyAds();
    }

    @Override
    public void onPause() {
        super.onPause();
        // IronSource is kept in step with this activity's pause and resume.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The screen's ads go with it, whichever way the user leaves.
        this.adsManager.destroyAds();
    }
}
