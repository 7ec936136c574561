/*
 * Tests AdMediator on a real page 1 under Robolectric: the order of the callbacks a screen gets,
 * what each ad slot shows, and which links open. Each case saves a trimmed config through
 * AppHarness.launchSaved, so the splash parses it and starts the listed networks. It then builds a
 * fresh mediator on page 1 that reports to a Recorder. Fallback cases blank unit ids or AppIds so
 * that a network fails and the placement goes to the next name in Networks. CPONET cases supply
 * one app entry, and initNetwork cases check which SDKs report started.
 */
package com.brivoza.sneakysasquatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ironsource.mediationsdk.IronSource;
import com.tapdaq.sdk.Tapdaq;
import com.tradplus.ads.open.TradPlusSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 8-10: the ad fallback, the own CPONET ads, and network start-up by name. */
@RunWith(RobolectricTestRunner.class)
public class AdMediatorTest {
    /**
     * The store link that an Application entry of CPONET is expected to open: the market scheme
     * plus this app's package id.
     */
    private static final String MARKET = "market://details?id=com.brivoza.sneakysasquatch";

    /** The callbacks a screen got, in order. */
    static final class Recorder implements bigfootAdsManagerListener {
        /**
         * Names are added in the order they arrive, so comparing seen.toString() checks both which
         * callbacks fired and their order, e.g. "[onBanAdLoaded, onNatAdLoaded]".
         */
        final List<String> seen = new ArrayList<>();
        public void onBanAdFailed() { seen.add("onBanAdFailed"); }
        public void onBanAdLoaded() { seen.add("onBanAdLoaded"); }
        public void onIntAdFailed() { seen.add("onIntAdFailed"); }
        public void onIntAdLoaded() { seen.add("onIntAdLoaded"); }
        public void onIntInterstitialDismissed() { seen.add("onIntInterstitialDismissed"); }
        public void onIntInterstitialFailed() { seen.add("onIntInterstitialFailed"); }
        public void onNatAdFailed() { seen.add("onNatAdFailed"); }
        public void onNatAdLoaded() { seen.add("onNatAdLoaded"); }
    }

    private Recorder recorder;
    /**
     * Set by onPage, so slot and assertShown read the views of the page that the latest mediator
     * was built on.
     */
    private bigfootpage1 page;

    @Before
    public void setUp() {
        AppHarness.reset();
        recorder = new Recorder();
    }

    /** The served config with its first AdMob entry only and these networks, in this order. */
    private static JSONObject config(String... networks) throws Exception {
        JSONObject config = AppHarness.config();
        // Cutting admob down to its first entry means unit(config, "admob") edits the only AdMob
        // entry the app can read.
        config.put("admob", new JSONArray().put(config.getJSONArray("admob").getJSONObject(0)));
        // Networks replaces the served order, so with config("admob", "applovin") a failed admob
        // placement can fall only to applovin; put returns the config itself.
        return config.put("Networks", new JSONArray(Arrays.asList(networks)));
    }

    /**
     * Returns the live entry inside config, so puts on it change what launchSaved later saves.
     */
    private static JSONObject unit(JSONObject config, String network) throws JSONException {
        return config.getJSONArray(network).getJSONObject(0);
    }

    /**
     * The app launched on config (FORCE 1: its networks start), then page 1 as the host of a
     * mediator that reports to the recorder. The page itself is kept from loading ads.
     */
    private AdMediator onPage(JSONObject config) {
        // Reset and clear run again here because some cases call onPage several times in one loop.
        AppHarness.reset();
        recorder.seen.clear();
        AppHarness.launchSaved(config);
        // Set only after launchSaved, so the value the splash's parse leaves there does not decide
        // whether page 1 loads its own ads.
        AdMediator.forceLevel = 0;
        page = AppHarness.open(bigfootpage1.class);
        // Page 1 is both the context and the activity, as in bigfootfcpo, and recorder takes every
        // callback.
        return new AdMediator(page, page, recorder);
    }

    /** Loads the interstitial, banner and native of page 1 from first, then shows the interstitial. */
    private static void loadAllAndShow(AdMediator ads, String first) throws Exception {
        ads.loadInterstitial(first, "int1");
        ads.loadBanner(first, "ban1");
        ads.loadNative(first, "nat1");
        // Three looper turns let the work that the loads post to the main thread run before the
        // interstitial is shown.
        AppHarness.idle(3);
        ads.showInterstitial(first, "int1");
        // More turns let the show and its dismissal reach the recorder.
        AppHarness.idle(3);
    }

    /** The visible texts inside one of the page's ad slots ("Ad" for a stand-in SDK's ad). */
    private String slot(int id) {
        // Returns an empty string when the slot holds no visible text, as for a network whose
        // placement fell through.
        return AppHarness.texts(page.findViewById(id));
    }

    private static String opened(Activity activity) {
        // Zero extra rounds: the click must already have started its activity, or next returns
        // null and getDataString throws.
        return AppHarness.next(activity, 0).getDataString();
    }

    // ---------------------------------------- job 8: fallback ----------------------------------------

    @Test
    public void eachNetworkLoadsAndShowsThroughItsSdk() throws Exception {
        String[] networks = {"admob", "applovin", "ironsouce", "startapp", "tapdaq"};
        // Paired with networks by index as {banner id, native id}, where 0 means no slot to check;
        // startapp's ads appear in the TradPlus views.
        int[][] slots = {{R.id.admob_banner, 0}, {R.id.applovin_banner, R.id.applovinnative},
                {R.id.ircBanner, R.id.ircNative}, {R.id.TradPlusBanner, R.id.TradPlusNative}, {0, 0}};
        for (int i = 0; i < networks.length; i++) {
            String network = networks[i];
            loadAllAndShow(onPage(config(network)), network);
            List<String> seen = recorder.seen;
            // Every network, tapdaq included, must have its interstitial shown and dismissed.
            assertTrue(network + seen, seen.contains("onIntInterstitialDismissed"));
            if (network.equals("tapdaq")) {
                // tapdaq has no banner or native: both fail at once.
                assertTrue(network + seen, seen.contains("onBanAdFailed") && seen.contains("onNatAdFailed"));
                continue;
            }
            assertTrue(network + seen, seen.contains("onBanAdLoaded") && seen.contains("onNatAdLoaded"));
            // Scans every recorded name, so a failure that fallback later recovered from still
            // fails the case.
            assertFalse(network + seen, seen.toString().contains("Failed"));
            assertEquals(network, "Ad", slot(slots[i][0]));
            if (slots[i][1] != 0) {
                assertEquals(network, "Ad", slot(slots[i][1]));
            }
        }
    }

    @Test
    public void anEmptyUnitIdHandsOnToTheNextNetwork() throws Exception {
        JSONObject config = config("admob", "applovin");
        // Empty ids for all three placements make AdMob fail each load, so each placement lands on
        // applovin.
        unit(config, "admob").put("int1", "").put("ban1", "").put("nat1", "");
        loadAllAndShow(onPage(config), "admob");
        assertEquals("", slot(R.id.admob_banner));
        assertEquals("Ad", slot(R.id.applovin_banner));
        assertEquals("Ad", slot(R.id.applovinnative));
        // The exact list fixes the order and rules out any failed callback.
        assertEquals("[onBanAdLoaded, onNatAdLoaded, onIntInterstitialDismissed]", recorder.seen.toString());
    }

    @Test
    public void anSdkFailureHandsOnToTheNextNetwork() throws Exception {
        JSONObject config = config("ironsouce", "startapp");
        // An empty AppId makes IronSource fail, so banner and native go to startapp.
        unit(config, "ironsouce").put("AppId", "");
        loadAllAndShow(onPage(config), "ironsouce");
        assertEquals("", slot(R.id.ircBanner) + slot(R.id.ircNative));
        assertEquals("Ad", slot(R.id.TradPlusBanner));
        assertEquals("Ad", slot(R.id.TradPlusNative));
        assertTrue(recorder.seen.toString(), recorder.seen.contains("onIntInterstitialDismissed"));
        assertFalse(recorder.seen.toString(), recorder.seen.toString().contains("Failed"));
    }

    @Test
    public void theLastNetworkFailingEndsInTheFailedCallbacks() throws Exception {
        JSONObject config = config("startapp");
        unit(config, "startapp").put("AppId", "");
        loadAllAndShow(onPage(config), "startapp");
        // With startapp the only network, there is nowhere to fall to; the interstitial reports
        // onIntAdFailed from its load and onIntInterstitialFailed from its show.
        assertEquals("[onIntAdFailed, onBanAdFailed, onNatAdFailed, onIntInterstitialFailed]", recorder.seen.toString());
    }

    @Test
    public void nativeFallbackSkipsUnityAndTapdaqBannerFallbackOnlyUnity() throws Exception {
        for (String skipped : new String[] {"unity", "tapdaq"}) {
            // The order is admob, the skipped name, then applovin, with admob's banner and native
            // ids blanked.
            JSONObject config = config("admob", skipped, "applovin");
            unit(config, "admob").put("ban1", "").put("nat1", "");
            AdMediator ads = onPage(config);
            ads.loadBanner("admob", "ban1");
            ads.loadNative("admob", "nat1");
            AppHarness.idle(3);
            // Native passes over either unity or tapdaq and reaches applovin.
            assertEquals(skipped, "Ad", slot(R.id.applovinnative));
            if (skipped.equals("unity")) {
                assertEquals("Ad", slot(R.id.applovin_banner));
                assertEquals("[onBanAdLoaded, onNatAdLoaded]", recorder.seen.toString());
            } else {
                // The banner passes over unity, but with tapdaq second it stops at tapdaq and
                // fails, so the applovin banner slot stays empty.
                assertEquals("", slot(R.id.applovin_banner));
                assertEquals("[onBanAdFailed, onNatAdLoaded]", recorder.seen.toString());
            }
        }
    }

    // ---------------------------------------- job 9: CPONET ----------------------------------------

    /** A config whose CPONET list holds only the served app at index (0: Trail Notes, an Application; 1: Camp Cooking, a URL). */
    private static JSONObject cpoConfig(int index) throws Exception {
        JSONObject config = config("CPONET");
        // Only the chosen entry remains, so the CPONET ad can show no other app.
        return config.put("CPONET", new JSONArray().put(config.getJSONArray("CPONET").getJSONObject(index)));
    }

    private void assertShown(String pattern) {
        String texts = AppHarness.texts(page);
        // find rather than matches lets the pattern sit anywhere in the page's joined text; \d+k
        // accepts any count.
        assertTrue(texts, Pattern.compile(pattern).matcher(texts).find());
    }

    @Test
    public void cpoNetBannerShowsTheAppAndInstallOpensItsLink() throws Exception {
        onPage(cpoConfig(1)).loadBanner("CPONET", "ban1");
        assertShown("Install \\| Camp Cooking \\| \\+\\d+k Reviews");
        page.findViewById(R.id.install).performClick();
        assertEquals("https://example.org/camp-cooking", opened(page));
        // The CPONET banner sends no callback, neither on load nor on the install click.
        assertTrue(recorder.seen.isEmpty());
    }

    @Test
    public void cpoNetNativeShowsTheAppAndInstallOpensTheStore() throws Exception {
        onPage(cpoConfig(0)).loadNative("CPONET", "nat1");
        assertShown("Trail Notes \\| \\+\\d+k installs \\| Install");
        assertEquals("[onNatAdLoaded]", recorder.seen.toString());
        page.findViewById(R.id.nativeInstallBtn).performClick();
        // Trail Notes, an Application entry, opens the store link and not a web URL.
        assertEquals(MARKET, opened(page));
    }

    @Test
    public void cpoNetInterstitialIsABottomSheetWithItsScreenshotsInstallAndClose() throws Exception {
        JSONObject config = cpoConfig(1);
        // Appends one more screenshot link; the expected count of 3 below assumes the served entry
        // lists two.
        config.getJSONArray("CPONET").getJSONObject(0).getJSONArray("screenShot").put("http://127.0.0.1:9/images/shot3.png");
        onPage(config).showInterstitial("CPONET", "int1");
        AppHarness.idle(2);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Camp Cooking", ((TextView) sheet.findViewById(R.id.titleTV)).getText().toString());
        assertEquals("Another guide from the same shelf: Camp Cooking.",
                ((TextView) sheet.findViewById(R.id.short_descriptionTV)).getText().toString());
        assertEquals(3, ((ViewPager) sheet.findViewById(R.id.viewpager)).getAdapter().getCount());
        sheet.findViewById(R.id.interstitial_install).performClick();
        assertEquals("https://example.org/camp-cooking", opened(page));
        // Install alone reports nothing; only closing the sheet sends onIntInterstitialDismissed.
        assertTrue(recorder.seen.isEmpty());
        sheet.findViewById(R.id.interstitial_close).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("[onIntInterstitialDismissed]", recorder.seen.toString());
    }

    @Test
    public void anEmptyCpoNetListFailsEachPlacement() throws Exception {
        AdMediator ads = onPage(config("CPONET").put("CPONET", new JSONArray()));
        ads.loadBanner("CPONET", "ban1");
        ads.loadNative("CPONET", "nat1");
        ads.showInterstitial("CPONET", "int1");
        // With an empty list each placement fails at once, without idling, and in call order; the
        // interstitial fails at load, so no bottom sheet is created.
        assertEquals("[onBanAdFailed, onNatAdFailed, onIntAdFailed]", recorder.seen.toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", slot(R.id.OwnCpoNetBanner) + slot(R.id.CpoNative));
    }

    // ---------------------------------------- job 10: initNetwork ----------------------------------------

    /** The stand-in SDKs that have started, by the app's network names. */
    private static String started() {
        // Joins the names in a fixed order, giving a single name when exactly one SDK started and
        // an empty string when none did.
        return (MobileAds.started ? "admob" : "") + (AppLovinSdk.started ? "applovin" : "")
                + (IronSource.started ? "ironsouce" : "") + (Tapdaq.started ? "tapdaq" : "")
                + (TradPlusSdk.started ? "startapp" : "");
    }

    @Test
    public void eachNetworkNameStartsItsOwnSdkAndCponetOrAnUnknownNameNone() throws Exception {
        for (String network : new String[] {"admob", "applovin", "ironsouce", "tapdaq", "startapp", "CPONET", "nosuch"}) {
            AppHarness.reset();
            Intent next = AppHarness.launchSaved(config(network));
            // CPONET and an unknown name start no SDK, yet the splash still moves on to
            // bigfootactstart.
            assertEquals(network, network.equals("CPONET") || network.equals("nosuch") ? "" : network, started());
            // The parse went on past initNetwork to the start screen.
            assertEquals(network, bigfootactstart.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void admobSwallowsItsErrorsTapdaqAndApplovinThrowTheirs() throws Exception {
        // FORCE 0 keeps launching from starting any network, so each initNetwork call below is the
        // only start attempt.
        JSONObject config = config().put("FORCE", 0);
        unit(config, "admob").remove("AppId");
        // With this AppId value tapdaq's start throws ArrayIndexOutOfBoundsException, and without
        // an AppId applovin's throws JSONException.
        unit(config, "tapdaq").put("AppId", "tapdaq-app");
        unit(config, "applovin").remove("AppId");
        AppHarness.launchSaved(config);
        Activity host = AppHarness.open(bigfootnonet.class);
        AdMediator ads = new AdMediator(host, host, recorder);
        // Returns normally even though AdMob's AppId is missing.
        ads.initNetwork("admob");
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> ads.initNetwork("tapdaq"));
        assertThrows(JSONException.class, () -> ads.initNetwork("applovin"));
        // None of the three failed starts leaves an SDK marked started.
        assertEquals("", started());
    }
}
