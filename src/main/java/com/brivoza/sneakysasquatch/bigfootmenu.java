/*
 * Menu screen that shows seven titles and routes taps to the matching page, the privacy screen,
 * the start screen or the store listing. Titles are read from AdMediator.titlesArray by position 0
 * to 6, and a label keeps its layout text when its entry is empty or cannot be read. Every ad
 * callback is empty, so this screen does not react to the AdMediator it builds.
 */
package com.brivoza.sneakysasquatch;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;

public class bigfootmenu extends AppCompatActivity implements bigfootAdsManagerListener {
    /**
     * Labels bound in onCreate to title1 to title7; each name's ordinal is its titlesArray index
     * plus one, the first being index 0.
     */
    public TextView firstTitle;
    public TextView fifthTitle;
    public TextView fourthTitle;
    public TextView secondTitle;
    public TextView seventhTitle;
    public TextView sixthTitle;
    public TextView thirdTitle;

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
    public void onIntInterstitialDismissed() {
    }

    @Override
    public void onIntInterstitialFailed() {
    }

    @Override
    public void onNatAdFailed() {
    }

    @Override
    public void onNatAdLoaded() {
    }

    /**
     * Handlers take a View, as android:onClick handlers must; each starts its target and finishes
     * the menu, so back does not return here.
     */
    public void goback(View view) {
        startActivity(new Intent(this, bigfootactstart.class));
        finish();
    }

    public void lpage1(View view) {
        startActivity(new Intent(this, bigfootpage1.class));
        finish();
    }

    public void lpage2(View view) {
        startActivity(new Intent(this, bigfootpage2.class));
        finish();
    }

    public void lpage3(View view) {
        startActivity(new Intent(this, bigfootpage3.class));
        finish();
    }

    public void lpage4(View view) {
        startActivity(new Intent(this, bigfootpage4.class));
        finish();
    }

    public void lpage5(View view) {
        startActivity(new Intent(this, bigfootpage5.class));
        finish();
    }

    public void lpage6(View view) {
        startActivity(new Intent(this, bigfootpage6.class));
        finish();
    }

    public void lpage7(View view) {
        startActivity(new Intent(this, bigfootpage7.class));
        finish();
    }

    public void lprivacy(View view) {
        startActivity(new Intent(this, bigfootprivacy.class));
        finish();
    }

    /**
     * Unlike the other handlers this keeps the menu open. Without a store app to take the market
     * link, ActivityNotFoundException is caught and the store's web page for the same package
     * opens.
     */
    public void lrateus(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bigfootmenu);
        // The mediator is not stored in a field, and no callback here acts on what it reports.
        new AdMediator(this, this, this);
        this.firstTitle = findViewById(R.id.title1);
        this.secondTitle = findViewById(R.id.title2);
        this.thirdTitle = findViewById(R.id.title3);
        this.fourthTitle = findViewById(R.id.title4);
        this.fifthTitle = findViewById(R.id.title5);
        this.sixthTitle = findViewById(R.id.title6);
        this.seventhTitle = findViewById(R.id.title7);
        try {
            // A get that throws JSONException, for example at indexes 3 to 6 when the array holds
            // only 3 entries, is caught so that label keeps its layout text; each index has its
            // own try, so one miss does not skip the rest.
            if (!AdMediator.titlesArray.get(0).toString().isEmpty()) {
                // Entries go through toString, so a number such as 5 would show as the text "5".
                this.firstTitle.setText(AdMediator.titlesArray.get(0).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!AdMediator.titlesArray.get(1).toString().isEmpty()) {
                this.secondTitle.setText(AdMediator.titlesArray.get(1).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!AdMediator.titlesArray.get(2).toString().isEmpty()) {
                this.thirdTitle.setText(AdMediator.titlesArray.get(2).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!AdMediator.titlesArray.get(3).toString().isEmpty()) {
                this.fourthTitle.setText(AdMediator.titlesArray.get(3).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!AdMediator.titlesArray.get(4).toString().isEmpty()) {
                this.fifthTitle.setText(AdMediator.titlesArray.get(4).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!AdMediator.titlesArray.get(5).toString().isEmpty()) {
                this.sixthTitle.setText(AdMediator.titlesArray.get(5).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!AdMediator.titlesArray.get(6).toString().isEmpty()) {
                // Index 6 is the last one read; further entries in titlesArray are ignored.
                this.seventhTitle.setText(AdMediator.titlesArray.get(6).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
