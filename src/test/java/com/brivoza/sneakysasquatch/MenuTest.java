/*
 * Checks the menu built after the splash has parsed a saved config with FORCE 0. Each of the seven
 * title views shows the title at its index, and a click opens the matching page and finishes the
 * menu. The privacy, back and rate-us actions open their targets. A fresh menu is opened for each
 * click because clicking finishes the menu that was clicked.
 */
package com.brivoza.sneakysasquatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * TITLES and PAGES pair by index, so title1 opens bigfootpage1, and so on.
     */
    private static final int[] TITLES = {R.id.title1, R.id.title2, R.id.title3, R.id.title4, R.id.title5, R.id.title6, R.id.title7};
    private static final Class<?>[] PAGES = {bigfootpage1.class, bigfootpage2.class, bigfootpage3.class, bigfootpage4.class,
            bigfootpage5.class, bigfootpage6.class, bigfootpage7.class};

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        JSONObject config = AppHarness.config();
        config.put("FORCE", 0);
        AppHarness.launchSaved(config);
    }

    private static String title(bigfootmenu menu, int index) {
        return ((TextView) menu.findViewById(TITLES[index])).getText().toString();
    }

    private static String next(bigfootmenu menu) {
        // Zero extra rounds, so a click that starts nothing at once fails on null.
        return AppHarness.next(menu, 0).getComponent().getClassName();
    }

    @Test
    public void showsTheTitlesAndOpensEachPagePrivacyAndTheStartScreen() throws Exception {
        for (int i = 0; i < 7; i++) {
            bigfootmenu menu = AppHarness.open(bigfootmenu.class);
            // AdMediator.titlesArray holds the parsed titles, so each view is compared with the
            // value at its own index.
            assertEquals(AdMediator.titlesArray.getString(i), title(menu, i));
            menu.findViewById(TITLES[i]).performClick();
            assertEquals(PAGES[i].getName(), next(menu));
            assertTrue(menu.isFinishing());
        }
        bigfootmenu menu = AppHarness.open(bigfootmenu.class);
        menu.lprivacy(null);
        assertEquals(bigfootprivacy.class.getName(), next(menu));
        menu.goback(null);
        assertEquals(bigfootactstart.class.getName(), next(menu));
    }

    @Test
    public void eachTitleIsCheckedAtItsOwnIndex() throws Exception {
        // An empty title shows as "Part" plus its one-based position while the others keep their
        // text; a blank at index 1 and then at index 0 shows that the fallback is chosen per
        // index.
        showTitles("[\"A\",\"\",\"C\",\"D\",\"E\",\"F\",\"G\"]");
        bigfootmenu menu = AppHarness.open(bigfootmenu.class);
        assertEquals("A", title(menu, 0));
        assertEquals("Part 2", title(menu, 1));
        assertEquals("G", title(menu, 6));
        showTitles("[\"\",\"B\",\"C\",\"D\",\"E\",\"F\",\"G\"]");
        menu = AppHarness.open(bigfootmenu.class);
        assertEquals("Part 1", title(menu, 0));
        assertEquals("B", title(menu, 1));
    }

    private static void showTitles(String titles) throws Exception {
        JSONObject config = AppHarness.config();
        config.put("FORCE", 0);
        config.put("titles", new JSONArray(titles));
        AppHarness.launchSaved(config);
    }

    @Test
    public void rateUsOpensTheStoreAppOrElseTheStorePage() {
        bigfootmenu menu = AppHarness.open(bigfootmenu.class);
        menu.lrateus(null);
        // By default the market link is started as it is.
        assertEquals("market://details?id=com.brivoza.sneakysasquatch", AppHarness.next(menu, 0).getDataString());
        // After this, no activity takes the market link, so rate us falls back to the store web
        // page.
        onlyBrowsersTakeLinks();
        menu.lrateus(null);
        assertEquals("https://play.google.com/store/apps/details?id=com.brivoza.sneakysasquatch", AppHarness.next(menu, 0).getDataString());
    }

    /** No store app: market links find no activity, web links a browser. */
    static void onlyBrowsersTakeLinks() {
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent
        // that no activity resolves, instead of recording it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brivoza.sneakysasquatch")), browser);
    }
}
