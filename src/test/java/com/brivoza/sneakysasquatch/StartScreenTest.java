/*
 * Tests the start screen. Each screen is built from the served config with some keys overridden,
 * then launched through the saved-config path. The update card appears only when the config names
 * an update. Its button opens the store app link or, once only browsers take links, the web store
 * page. The get-started button is checked two ways: with an interstitial shown first, and with the
 * direct routes to page one, the suspended screen and the menu.
 */
package com.brivoza.sneakysasquatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /** The start screen for a config changed by the given keys and values. */
    private static bigfootactstart start(Object... changes) throws Exception {
        // Resetting inside the helper lets one test build several screens in turn, each from clean
        // state.
        AppHarness.reset();
        JSONObject config = AppHarness.config();
        // changes alternate key and value: start("Updateto", "2.0", "FORCE", 0) puts Updateto=2.0
        // and then FORCE=0. An odd count throws ArrayIndexOutOfBoundsException on the last key,
        // and a non-String key throws ClassCastException.
        for (int i = 0; i < changes.length; i += 2) {
            config.put((String) changes[i], changes[i + 1]);
        }
        return (bigfootactstart) AppHarness.follow(AppHarness.launchSaved(config));
    }

    private static String next(Activity screen) {
        // Uses a wait budget of 50 for screens that move on after an ad; elsewhere 0 is used where
        // the move is immediate.
        return AppHarness.next(screen, 50).getComponent().getClassName();
    }

    @Test
    public void updateCardOpensTheStoreAppOrElseTheStorePage() throws Exception {
        assertEquals(View.GONE, start().findViewById(R.id.updatemodal).getVisibility());
        bigfootactstart screen = start("Updateto", "2.0", "FORCE", 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.updatemodal).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.transpotbg).getVisibility());
        screen.findViewById(R.id.gotoupdate).performClick();
        assertEquals("market://details?id=com.brivoza.sneakysasquatch", AppHarness.next(screen, 0).getDataString());
        MenuTest.onlyBrowsersTakeLinks();
        screen.findViewById(R.id.gotoupdate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.brivoza.sneakysasquatch", AppHarness.next(screen, 0).getDataString());
    }

    @Test
    public void getStartedShowsTheFirstNetworksInterstitialThenPageOne() throws Exception {
        bigfootactstart screen = start("Networks", new JSONArray("[\"admob\",\"CPONET\"]"));
        AppHarness.idle(5);
        screen.findViewById(R.id.ln_get_started_button).performClick();
        // Nothing moves on until the interstitial has been shown and dismissed.
        assertNull(AppHarness.next(screen, 0));
        assertEquals(bigfootpage1.class.getName(), next(screen));
    }

    @Test
    public void getStartedWithoutAdsGoesOnAtOnce() throws Exception {
        bigfootactstart screen = start("Networks", new JSONArray());
        screen.findViewById(R.id.ln_get_started_button).performClick();
        assertEquals(bigfootpage1.class.getName(), AppHarness.next(screen, 0).getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // A Suspended status routes get-started to the suspended screen instead of page one.
        screen = start("status", "Suspended");
        screen.findViewById(R.id.ln_get_started_button).performClick();
        assertEquals(bigfootfcpo.class.getName(), AppHarness.next(screen, 0).getComponent().getClassName());
        assertTrue(screen.isFinishing());

        screen = start("FORCE", 2);
        screen.findViewById(R.id.ln_get_started_button).performClick();
        assertEquals(bigfootmenu.class.getName(), AppHarness.next(screen, 0).getComponent().getClassName());
        // With FORCE 2 the menu opens on top of the start screen instead of replacing it, so the
        // screen is not finishing.
        assertFalse(screen.isFinishing());
    }
}
