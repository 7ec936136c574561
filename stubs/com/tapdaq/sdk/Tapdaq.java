// Stand-in for Tapdaq's Tapdaq: plain, for this app's build and tests.
package com.tapdaq.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Unlike Tapdaq, which fetches videos over the network, this stub makes initialize report
 * synchronously and loads succeed whenever it had a non-empty id and key.
 */
public class Tapdaq {
    /** Set by initialize with a non-empty app id and client key. */
    public static boolean started;
    /** Placements with a loaded video not yet shown. */
    public static final Set<String> readyVideos = new HashSet<>();

    public static Tapdaq getInstance() {
        return new Tapdaq();
    }

    public TapdaqConfig config() {
        return new TapdaqConfig();
    }

    public void initialize(Activity activity, String appId, String clientKey, TapdaqConfig config,
                           TMInitListener listener) {
        if (appId.isEmpty() || clientKey.isEmpty()) {
            listener.didFailToInitialise(new TMAdError());
            return;
        }
        started = true;
        listener.didInitialise();
    }

    public void loadVideo(Activity activity, String placement, TMAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) {
                readyVideos.add(placement);
                listener.didLoad();
            } else {
                listener.didFailToLoad(new TMAdError());
            }
        });
    }

    public boolean isVideoReady(Activity activity, String placement) {
        return readyVideos.contains(placement);
    }

    public void showVideo(Activity activity, String placement, TMAdListener listener) {
        readyVideos.remove(placement);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.didDisplay();
            listener.didClose();
        });
    }
}
