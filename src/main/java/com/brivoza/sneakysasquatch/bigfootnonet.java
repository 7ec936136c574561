/*
 * Screen whose one handler reopens bigfootsplash and finishes itself, so backing out of the splash
 * screen does not return here.
 */
package com.brivoza.sneakysasquatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class bigfootnonet extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bigfootnonet);
    }

    public void tryagianbtn(View view) {
        startActivity(new Intent(this, bigfootsplash.class));
        finish();
    }
}
