package com.brivoza.sneakysasquatch;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class TargetClickListener implements View.OnClickListener {
    public final JSONObject config;
    public final AdMediator adManager;

    public TargetClickListener(AdMediator adManager, JSONObject config) {
        this.adManager = adManager;
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        try {
            // The config must contain both "target" and "type". If either is missing, the click is
            // only logged.
            // Both keys are read for each click, so later changes to this config object take
            // effect.
            adManager.openUrlOrStore(this.config.getString("target"), adManager.context, this.config.getString("type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
