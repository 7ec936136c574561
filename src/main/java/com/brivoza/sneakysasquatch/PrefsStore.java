/*
 * Wraps the app's private SharedPreferences file named "SHARED_PREFS", opened from the given
 * context when the store is built.
 */
package com.brivoza.sneakysasquatch;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public SharedPreferences prefs;

    public PrefsStore(Context context) {
        this.prefs = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
    }
}
