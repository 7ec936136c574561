/*
 * Tests single rules of the Unity mediation classes, one path each. A recording SdkMetricsTracker
 * turns each tracked event into a short string in tracked, so tests compare what was tracked as a
 * list. Adapters are built inline with a fixed state and token. drain waits on the executor of
 * MediationConfig.instance and then idles the main looper, so asynchronous work finishes before
 * the assertions. setUp replaces that shared instance and builds a fresh activity for each test.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.mediation.ad.AdLoadCallback;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.HeaderBiddingTokenInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;
import com.unity3d.mediation.tracking.AdEventTracker;
import com.unity3d.mediation.tracking.ConfigurationResponseContext;
import com.unity3d.mediation.tracking.SdkMetricsTracker;
import com.unity3d.mediation.tracking.v2.proto.AdFormat;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.waterfallservice.WaterfallLineItem;
import com.unity3d.mediation.waterfallservice.WaterfallServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the Unity mediation job rests on, one path each. */
@RunWith(RobolectricTestRunner.class)
public class UnityMediationRulesTest {
    private final List<String> tracked = new ArrayList<>();
    /**
     * Only four callbacks are overridden; the other tracking calls keep what SdkMetricsTracker
     * itself does.
     */
    private final SdkMetricsTracker tracker = new SdkMetricsTracker() {
        @Override
        public void trackAdapterInitializationStarted(String placementId, String id, AdNetwork network, Map<String, String> params, Enums.UsageType usageType) {
            tracked.add("initStarted");
        }

        @Override
        public void trackAdapterInitializationFailed(String placementId, String id, AdNetwork network, Map<String, String> params, long durationMillis, String message, AdapterInitializationError error) {
            // Network and error are both kept, because the initializer test compares the whole
            // entry.
            tracked.add("initFailed " + network + " " + error);
        }

        @Override
        public void trackTokenFetchSucceeded(String auctionResponseId, String placementId, AdNetwork network, long durationMillis) {
            tracked.add("token");
        }

        @Override
        public void trackTokenFetchFailed(String auctionResponseId, String placementId, AdNetwork network, HeaderBiddingTokenError error, String message, long durationMillis) {
            tracked.add("tokenFailed " + error);
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // A new MediationConfig replaces the shared instance, so adapters put in by an earlier
        // test are not seen here.
        MediationConfig.instance = new MediationConfig();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** An adapter in the given state that answers a token request with token. */
    private static AdapterWrapper adapter(final AdapterInitializationState state, final String token) {
        return new AdapterWrapper() {
            public Enums.AdNetworkName getAdNetworkName() { return Enums.AdNetworkName.UNITY; }
            public AdapterInitializationState getInitializationState() { return state; }
            public void fetchHeaderBiddingToken(IHeaderBiddingTokenFetchListener listener, long timeoutMillis) {
                // Answers synchronously inside the call, so the fetcher has every answer long
                // before a timeout could run out.
                listener.onHeaderBiddingTokenReceived(token);
            }
            public Map<String, String> getInitParameters() { return Collections.emptyMap(); }
        };
    }

    /** Lets the ads' executor finish its tasks and the ones they queued, then runs what they posted to the main looper. */
    private static void drain() throws Exception {
        // Each get blocks until its empty task has run, and the second round covers tasks that the
        // first round's work queued; the 10 s bound turns a stuck executor into a TimeoutException
        // instead of a hang.
        for (int i = 0; i < 2; i++) {
            MediationConfig.instance.executorService.submit(() -> { }).get(10, TimeUnit.SECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tokenFetcherKeepsOnlyNonEmptyTokensOfReadyAdaptersAndTracksTheRestAsFailed() {
        HeaderBiddingTokenFetcher fetcher = new HeaderBiddingTokenFetcher(tracker);
        // With no adapter registered the fetch returns an empty list.
        assertTrue(fetcher.fetchHeaderBiddingTokens("auction", "placement").isEmpty());
        fetcher.setTimeout(99);
        // Timeouts below 100 are raised to 100, as setting 99 shows.
        assertEquals(100, fetcher.timeoutMillis);

        // A long timeout makes any waiting show up in the timing check below.
        fetcher.setTimeout(10_000);
        // The expected errors below pair values()[0] with AD_NETWORK_FAILED_TO_INITIALIZE and
        // values()[1] with AD_NETWORK_INITIALIZING.
        fetcher.registerAdapter("failed", adapter(AdapterInitializationState.values()[0], "t0"));
        fetcher.registerAdapter("initialising", adapter(AdapterInitializationState.values()[1], "t1"));
        fetcher.registerAdapter("empty", adapter(AdapterInitializationState.INITIALIZED, ""));
        fetcher.registerAdapter("ready", adapter(AdapterInitializationState.INITIALIZED, "t2"));
        long start = System.nanoTime();
        List<HeaderBiddingTokenInfo> tokens = fetcher.fetchHeaderBiddingTokens("auction", "placement");
        // Every adapter answered, so no waiting for the 10 s timeout.
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(5));
        // Of the four adapters only ready keeps a token: failed and initialising are skipped by
        // their state, and empty is dropped for its empty token, with NO_TOKEN tracked.
        assertEquals(1, tokens.size());
        assertEquals("t2", tokens.get(0).token);
        // Sorted so the check does not depend on the order in which adapters answered; the
        // expected list is written in that sorted order.
        Collections.sort(tracked);
        assertEquals(List.of("token", "tokenFailed " + HeaderBiddingTokenError.AD_NETWORK_FAILED_TO_INITIALIZE,
                "tokenFailed " + HeaderBiddingTokenError.AD_NETWORK_INITIALIZING, "tokenFailed " + HeaderBiddingTokenError.NO_TOKEN), tracked);
    }

    @Test
    public void adRefusesALoadWhileLoadingOrLoadedAndAShowWhenNotLoaded() throws Exception {
        InterstitialAd ad = new InterstitialAd(activity, "unit");
        List<String> calls = new ArrayList<>();
        AdLoadCallback loadCallback = new AdLoadCallback() {
            public void onLoaded() { calls.add("loaded"); }
            public void onLoadFailed(LoadError error, String message) { calls.add("loadFailed"); }
        };
        // For both LOADING and LOADED the load is refused: after draining, the state has not
        // moved.
        for (AdState state : new AdState[] {AdState.LOADING, AdState.LOADED}) {
            ad.adState.setState(state);
            ad.load(loadCallback);
            drain();
            assertEquals(state, ad.getAdState());
        }
        // requestIdRef stays null through both refused loads.
        assertNull(ad.requestIdRef.get());

        ad.adState.setState(AdState.UNLOADED);
        ad.show((error, message) -> calls.add("showFailed"), new IMediationAdShowListener() {
            public void onShown() { calls.add("shown"); }
            public void onClosed() { calls.add("closed"); }
        });
        drain();
        assertEquals(AdState.UNLOADED, ad.getAdState());
        // calls also covers the load callback, so the refused loads and the refused show report
        // nothing at all, not even loadFailed or showFailed.
        assertEquals(List.of(), calls);
    }

    @Test
    public void initializerWithoutAnAdapterTracksAdapterNotFoundAndRegistersNothing() {
        HeaderBiddingTokenFetcher fetcher = new HeaderBiddingTokenFetcher(tracker);
        // The fresh MediationConfig from setUp holds no adapters; the initializer tracks
        // ADAPTER_NOT_FOUND and registers nothing with the fetcher.
        new AdapterInitializer("placement", tracker, fetcher).initializeAdapter(
                new Sdk.InitializationResponse.AdapterClass(Enums.AdNetworkName.UNITY, Enums.UsageType.HEADER_BIDDER),
                null, Collections.emptyMap());
        assertEquals(List.of("initFailed UNITY " + AdapterInitializationError.ADAPTER_NOT_FOUND), tracked);
        assertTrue(fetcher.adapters.isEmpty());
    }

    @Test
    public void waterfallLoaderFillsTheImpressionDataThenCallsBackOnTheUiThread() throws Exception {
        PlainAdapter plain = new PlainAdapter();
        plain.started = true;
        MediationConfig.instance.adapters.put(AdNetwork.UNITY, new DefaultAdapterWrapper(AdNetwork.UNITY, plain, new ContextProvider()));
        InterstitialAd ad = new InterstitialAd(activity, "unit");
        // The loader is driven directly, so the ad is put into LOADING by hand, as a load call
        // would leave it.
        ad.adState.setState(AdState.LOADING);
        List<Thread> loadedOn = new ArrayList<>();
        AdLoadCallback callback = new AdLoadCallback() {
            public void onLoaded() { loadedOn.add(Thread.currentThread()); }
            public void onLoadFailed(LoadError error, String message) { }
        };
        // The ad unit's BANNER format, not the ad's own class, is what ends up in adUnitFormat
        // below.
        Sdk.ConfigurationResponse response = new Sdk.ConfigurationResponse("instance", "FI", new Sdk.AdUnit("unit name", AdFormat.BANNER), true);
        AdWaterfallRequest request = new AdWaterfallRequest(ad, response, callback);
        WaterfallLineItem item = new WaterfallLineItem(AdNetwork.UNITY, Enums.UsageType.WATERFALL, "source", "line");
        // 1,500,000 micros is reported as revenue 1.5, that is micros divided by 1,000,000.
        item.revenueMicros = 1_500_000;
        WaterfallAdLoader loader = new WaterfallAdLoader(tracker, new AdEventTracker(),
                new WaterfallServiceImpl(MediationConfig.instance.executorService), new SdkInfoProvider());

        loader.loadWaterfall(new Waterfall("auction", List.of(item), request), request, ad,
                new ConfigurationResponseContext("configuration", response), "request", 0L);
        // Waiting only for the executor: the state is already LOADED, but onLoaded has not run yet
        // because it is posted to the main looper.
        MediationConfig.instance.executorService.submit(() -> { }).get(10, TimeUnit.SECONDS);
        assertEquals(AdState.LOADED, ad.getAdState());
        assertEquals(List.of(), loadedOn);
        ImpressionData.Builder data = ad.impressionData;
        assertEquals(1.5, data.revenue, 0);
        assertEquals(1_500_000, data.revenueMicros);
        assertEquals("BANNER", data.adUnitFormat);
        assertEquals("UNITY", data.adSourceName);
        assertEquals("source", data.adSourceId);
        assertTrue(ad.impressionReportingEnabled);

        shadowOf(Looper.getMainLooper()).idle();
        // Once the main looper idles, onLoaded has run exactly once, on the main thread.
        assertEquals(List.of(Looper.getMainLooper().getThread()), loadedOn);
    }
}
