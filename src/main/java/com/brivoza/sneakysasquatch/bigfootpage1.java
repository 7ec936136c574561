/*
 * First reading page: shows title and content entry 0 from AdMediator. When forceLevel is 1 it
 * loads interstitial, native and banner ads from the first listed network and leads on to page 2
 * through the interstitial. Advancing happens in the interstitial's dismissed or failed callback,
 * which destroys the ads, opens page 2 and finishes. With no networks the next button opens page 2
 * directly. For any other forceLevel the next, back and progress views are removed and only the
 * back_click image stays.
 */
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

public class bigfootpage1 extends AppCompatActivity implements bigfootAdsManagerListener {
    public AdMediator adsManager;
    public Button backButton;
    public ImageView backClick;
    public Button nextButton;
    /**
     * Static, so it outlives the activity while onCreate appends the network order on each visit;
     * get(0) stays the first network ever added.
     */
    public static List<String> pageNetworks = new ArrayList<>();
    /**
     * Hidden once the native ad loads or fails, or at once when no network is listed; INVISIBLE
     * there keeps its space, unlike GONE elsewhere.
     */
    public LinearLayout progressBar;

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

    public void goback(View view) {
        startActivity(new Intent(this, bigfootactstart.class));
        finish();
    }

    public void goback2(View view) {
        startActivity(new Intent(this, bigfootactstart.class));
        finish();
    }

    /**
     * With at least one network the "int1" interstitial is shown and navigation waits for its
     * callback; a JSONException from showInterstitial goes to the caller.
     */
    public void gonext(View view) throws JSONException {
        if (pageNetworks.size() >= 1) {
            this.adsManager.showInterstitial(pageNetworks.get(0), "int1");
            return;
        }
        Intent intent = new Intent(this, bigfootpage2.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bigfootpage1);
        this.adsManager = new AdMediator(this, this, this);
        progressBar = findViewById(R.id.ProgressBar);
        this.backClick = findViewById(R.id.back_click);
        this.nextButton = findViewById(R.id.btnnext);
        this.backButton = findViewById(R.id.btnback);
        try {
            if (!AdMediator.titlesArray.get(0).toString().isEmpty()) {
                ((TextView) findViewById(R.id.header_page)).setText(AdMediator.titlesArray.get(0).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!AdMediator.contentArray.get(0).toString().isEmpty()) {
                ((TextView) findViewById(R.id.pagedetails)).setText(AdMediator.contentArray.get(0).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The extraKey text is set on the view, but the view is then hidden, so it sits in the
        // layout without being seen.
        if (!AdMediator.extraKey.isEmpty()) {
            TextView textView = findViewById(R.id.keywsufif);
            textView.setText(AdMediator.extraKey);
            textView.setVisibility(View.GONE);
        }
        if (AdMediator.forceLevel == 1) {
            this.backClick.setVisibility(View.GONE);
            pageNetworks.addAll(AdMediator.networkOrder);
            if (pageNetworks.size() >= 1) {
                try {
                    this.adsManager.loadInterstitial(pageNetworks.get(0), "int1");
                    this.adsManager.loadNative(pageNetworks.get(0), "nat1");
                    this.adsManager.loadBanner(pageNetworks.get(0), "ban1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                progressBar.setVisibility(View.INVISIBLE);
            }
        } else {
            this.nextButton.setVisibility(View.GONE);
            this.backButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIntInterstitialDismissed() {
        // Ads are destroyed before page 2 starts, and finish keeps page 1 off the back stack.
        this.adsManager.destroyAds();
        startActivity(new Intent(this, bigfootpage2.class));
        finish();
    }

    @Override
    public void onIntInterstitialFailed() {
        this.adsManager.destroyAds();
        startActivity(new Intent(this, bigfootpage2.class));
        finish();
    }

    @Override
    public void onNatAdFailed() {
        // Either outcome of the native load ends the wait shown by the progress layout.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNatAdLoaded() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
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
        // The page's ads go with it, whichever way the reader leaves.
        this.adsManager.destroyAds();
    }
}
