package com.brivoza.sneakysasquatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Last page of the reader. Its text comes from index 6 of AdMediator.titlesArray and contentArray.
 * Going forward leaves the page sequence for bigfootfcpo or the menu, depending on
 * AdMediator.cpoLevel.
 */
public class bigfootpage7 extends AppCompatActivity implements bigfootAdsManagerListener {

    /**
     * This page's own spinner, so callbacks of an older page never reach a newer one's.
     */
    public LinearLayout progressBar;
    /**
     * Static, and appended to in every onCreate with forceLevel 1. Only the first entry is ever
     * read.
     */
    public static List<String> pageNetworks = new ArrayList<>();
    public AdMediator adManager;
    public ImageView backImage;
    public Button nextButton;
    public Button backButton;

    // OnClick handler that returns to the menu
    public void goback(View v) {
        Intent intent = new Intent(this, bigfootmenu.class);
        startActivity(intent);
        // Finishing means page activities replace one another instead of piling up on the back
        // stack.
        finish();
    }

    // OnClick handler that returns to the previous page
    public void goback2(View v) {
        Intent intent = new Intent(this, bigfootpage6.class);
        startActivity(intent);
        finish();
    }

    // OnClick handler that shows an interstitial, or leaves the last page when no ad network is set
    public void gonext(View v) throws JSONException {
        // An empty list means ads were never set up for this page, so the interstitial step is
        // skipped.
        if (pageNetworks.size() >= 1) {
            adManager.showInterstitial(pageNetworks.get(0), "int7");
        } else {  if (AdMediator.cpoLevel == 1) {
            // Only a cpoLevel of exactly 1 leads to bigfootfcpo. Any other value returns to the
            // menu. The same rule is used after the interstitial.
            Intent intent = new Intent(this, bigfootfcpo.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, bigfootmenu.class);
            startActivity(intent);
            finish();
        } }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bigfootpage7);

        // Has to exist before the load calls below and before gonext can run.
        adManager = new AdMediator(this, this, this);

        // Initialize progressBar
        progressBar = findViewById(R.id.ProgressBar);

        // Initialize views
        backImage = findViewById(R.id.back_click);
        nextButton = findViewById(R.id.btnnext);
        backButton = findViewById(R.id.btnback);

        // Set the text of the page header
        try {
            // Pages start at 2 and the arrays at 0, so page 7 reads index 6. A missing index
            // throws JSONException and the layout's own text stays.
            if (!AdMediator.titlesArray.get(6).toString().isEmpty()) {
                TextView headerPage = findViewById(R.id.header_page);
                headerPage.setText(AdMediator.titlesArray.get(6).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Set the text of the page details
        try {
            if (!AdMediator.contentArray.get(6).toString().isEmpty()) {
                TextView pageDetails = findViewById(R.id.pagedetails);
                pageDetails.setText(AdMediator.contentArray.get(6).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Set the text of the extraKey in the hidden keywsufif TextView
        if (!AdMediator.extraKey.isEmpty()) {
            // The key is written but kept GONE, so it never shows.
            TextView keywsufif = findViewById(R.id.keywsufif);
            keywsufif.setText(AdMediator.extraKey);
            keywsufif.setVisibility(View.GONE);
        }


        // Any value other than 1 leaves the page with no ads and no next or back button.
        if (AdMediator.forceLevel == 1) {
            // Hide the back image
            backImage.setVisibility(View.GONE);

            // Add the ad network order to the pageNetworks list
            pageNetworks.addAll(AdMediator.networkOrder);

            if (pageNetworks.size() >= 1) {
                try {
                    // All three use the first network. The tags end in 7 so each page has its own
                    // placements.
                    adManager.loadInterstitial(pageNetworks.get(0), "int7");
                    adManager.loadNative(pageNetworks.get(0), "nat7");
                    adManager.loadBanner(pageNetworks.get(0), "ban7");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // INVISIBLE keeps the spinner's space in the layout, unlike the GONE used below.
                progressBar.setVisibility(View.INVISIBLE);
            }

        } else {

            // Hide the next and back buttons
            nextButton.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);

            // hide the progress bar
            progressBar.setVisibility(View.GONE);

        }

    }

    //The code below is used to pause resume the ironsource when the lifecycle of an activity changes.
    @Override
    public void onResume() {
        super.onResume();
        // IronSource is told about every resume and pause of the showing activity.
        IronSource.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The page's ads go with it, whichever way the reader leaves.
        adManager.destroyAds();
    }

    //The code below is used to implement the bigfootAdsManagerListener callbacks

    @Override
    public void onIntAdLoaded() {
        // Interstitial ad is loaded successfully

    }

    @Override
    public void onIntAdFailed() {
        // Interstitial ad failed to load
    }

    @Override
    public void onIntInterstitialDismissed() {
        // Runs before leaving the page, on the dismissed and failed paths alike.
        adManager.destroyAds();

        if (AdMediator.cpoLevel == 1) {
            // Go to bigfootfcpo
            Intent intent = new Intent(this, bigfootfcpo.class);
            startActivity(intent);
            finish();
        } else {
            // Go to bigfootmenu
            Intent intent = new Intent(this, bigfootmenu.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onIntInterstitialFailed() {
        // A failed show takes the same cpoLevel branch as a dismissal, so the reader still leaves
        // the last page.
        adManager.destroyAds();

        if (AdMediator.cpoLevel == 1) {
            // Go to bigfootfcpo
            Intent intent = new Intent(this, bigfootfcpo.class);
            startActivity(intent);
            finish();
        } else {
            // Go to bigfootmenu
            Intent intent = new Intent(this, bigfootmenu.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBanAdLoaded() {

    }

    @Override
    public void onBanAdFailed() {
    }

    @Override
    public void onNatAdLoaded() {
        // Only the native result clears the spinner, whether it loaded or failed.
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onNatAdFailed() {
        progressBar.setVisibility(View.GONE);

    }


}
