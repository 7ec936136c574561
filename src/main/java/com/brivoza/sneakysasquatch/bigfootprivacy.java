package com.brivoza.sneakysasquatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy screen opened from the menu. Its text is the privacy_text string.
 */
public class bigfootprivacy extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bigfootprivacy);
    }

    // Back returns to the menu, which finished itself when it opened this screen.
    public void goback(View view) {
        startActivity(new Intent(this, bigfootmenu.class));
        finish();
    }
}
