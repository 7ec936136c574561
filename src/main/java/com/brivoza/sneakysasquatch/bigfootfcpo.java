package com.brivoza.sneakysasquatch;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen that a "Suspended" status and a cpoLevel of 1 lead to. Its button shows
 * AdMediator.cpoButton and opens AdMediator.cpoTarget.
 */
public class bigfootfcpo extends AppCompatActivity {
    public AdMediator adsManager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bigfootfcpo);
        // No ads are loaded here, so the mediator needs no listener.
        this.adsManager = new AdMediator(this, this, null);
        Button cpoButton = findViewById(R.id.cpobutton);
        cpoButton.setText(AdMediator.cpoButton);
        cpoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adsManager.openUrlOrStore(AdMediator.cpoTarget, bigfootfcpo.this, "URL");
            }
        });
    }
}
