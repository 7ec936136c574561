/*
 * Follows the Unity mediation path through AdMediator. A config with FORCE 0 is launched from the
 * saved copy. Then initNetwork, loadInterstitial and showInterstitial are called in that order on
 * a fresh AdMediator, whose recorder collects the callback names. The first test checks that the
 * Unity adapter is initialised with the AppId as gameId and registered for token fetching, that
 * the load reports onIntAdLoaded, and that the show ends in onIntInterstitialDismissed. The second
 * test shows that an empty AppId registers no adapter and the load ends in onIntAdFailed.
 */
package com.brivoza.sneakysasquatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.unity3d.mediation.AdapterInitializationState;
import com.unity3d.mediation.DefaultAdapterWrapper;
import com.unity3d.mediation.MediationConfig;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: Unity mediation as AdMediator joins it, from initNetwork to the dismissal. */
@RunWith(RobolectricTestRunner.class)
public class UnityMediationJobTest {
    private final AdMediatorTest.Recorder recorder = new AdMediatorTest.Recorder();
    /**
     * events is the recorder's own list, not a copy, so it grows as callbacks arrive.
     */
    private final List<String> events = recorder.seen;

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    /** Parses the served config with FORCE 0 (nothing started) and the given unity AppId and networks. */
    private AdMediator mediator(String appId, String... networks) throws Exception {
        // Only the first entry of the unity array gets the AppId; every other key stays as served.
        JSONObject config = AppHarness.config().put("FORCE", 0).put("Networks", new JSONArray(networks));
        config.getJSONArray("unity").getJSONObject(0).put("AppId", appId);
        AppHarness.launchSaved(config);
        Activity host = AppHarness.open(bigfootnonet.class);
        return new AdMediator(host, host, recorder);
    }

    /** Runs the main looper until events has n entries, at most 300 short rounds. */
    private void awaitEvents(int n) {
        // The cap of 300 rounds stops a callback that never comes from hanging the test; the
        // assertion that follows then fails instead.
        for (int i = 0; i < 300 && events.size() < n; i++) {
            AppHarness.idle(1);
        }
    }

    @Test
    public void unityInterstitialIsInitialisedLoadedAndShownUntilItsDismissal() throws Exception {
        AdMediator mediator = mediator("unity-app", "unity", "CPONET");
        mediator.initNetwork("unity");
        DefaultAdapterWrapper adapter = MediationConfig.instance.adapters.get(AdNetwork.UNITY);
        assertEquals(AdapterInitializationState.INITIALIZED, adapter.getInitializationState());
        assertEquals("unity-app", adapter.getInitParameters().get("gameId"));
        assertSame(adapter, MediationConfig.instance.tokenFetchManager.adapters.get("UNITY"));

        mediator.loadInterstitial("unity", "int1");
        awaitEvents(1);
        assertEquals(List.of("onIntAdLoaded"), events);
        // The Unity ad unit id is "unity-" followed by the placement passed to loadInterstitial,
        // here int1.
        assertEquals("unity-int1", mediator.unityInterstitial.getAdUnitId());

        mediator.showInterstitial("unity", "int1");
        awaitEvents(2);
        assertEquals(List.of("onIntAdLoaded", "onIntInterstitialDismissed"), events);
    }

    @Test
    public void emptyUnityAppIdFailsTheLoadAndTheFallbackEndsInTheFailedCallback() throws Exception {
        AdMediator mediator = mediator("", "unity");
        mediator.initNetwork("unity");
        // With an empty AppId nothing is registered for token fetching, unlike the first test,
        // where the UNITY adapter is.
        assertEquals(0, MediationConfig.instance.tokenFetchManager.adapters.size());

        mediator.loadInterstitial("unity", "int1");
        awaitEvents(1);
        assertEquals(List.of("onIntAdFailed"), events);
    }
}
