package com.brivoza.sneakysasquatch;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class TargetClickListenerAlt implements View.OnClickListener {
    public final JSONObject config;
    public final AdMediator adManager;

    public TargetClickListenerAlt(AdMediator adManager, JSONObject config) {
        this.adManager = adManager;
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        try {
            // If "target" or "type" is missing from the config, the JSONException is printed and
            // nothing opens.
            adManager.openUrlOrStore(this.config.getString("target"), adManager.context, this.config.getString("type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
