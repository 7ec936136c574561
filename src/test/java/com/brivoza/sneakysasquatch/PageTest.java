/*
 * Opens each of the seven content pages on a saved config whose Networks list is admob then
 * CPONET. It checks the texts, ad slots and buttons each page shows and where its next and back
 * actions lead. Every page opens after a reset and a fresh launch, so the parsed statics and page
 * network lists start from this config. With the served settings the last page leads to
 * bigfootfcpo; CPO 0 sends it to the menu, and FORCE 0 hides navigation and ads.
 */
package com.brivoza.sneakysasquatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageTest {
    private static final Class<?>[] PAGES = {bigfootpage1.class, bigfootpage2.class, bigfootpage3.class, bigfootpage4.class,
            bigfootpage5.class, bigfootpage6.class, bigfootpage7.class};

    private JSONObject config;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        config = AppHarness.config();
        // admob comes first, so the banner checked below fills the admob slot.
        config.put("Networks", new JSONArray("[\"admob\",\"CPONET\"]"));
    }

    @SuppressWarnings("unchecked")
    private Activity page(int index) throws Exception {
        AppHarness.reset();
        AppHarness.launchSaved(config);
        return AppHarness.open((Class<Activity>) PAGES[index]);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String goNext(Activity page) throws Exception {
        // gonext is called by reflection because the seven pages share no declared type that has
        // it.
        page.getClass().getMethod("gonext", View.class).invoke(page, (View) null);
        // Allows up to 50 looper turns, since the page moves on only through its interstitial.
        Intent next = AppHarness.next(page, 50);
        assertTrue(page.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void eachPageShowsItsTextLoadsItsAdsAndMovesOnThroughTheInterstitial() throws Exception {
        for (int i = 0; i < 7; i++) {
            Activity page = page(i);
            assertEquals(config.getJSONArray("titles").getString(i), text(page, R.id.header_page));
            assertEquals(config.getJSONArray("content").getString(i), text(page, R.id.pagedetails));
            assertEquals(View.GONE, page.findViewById(R.id.back_click).getVisibility());
            // The spinner goes once the native ad is in, and the banner fills its slot.
            assertEquals(View.GONE, page.findViewById(R.id.ProgressBar).getVisibility());
            assertTrue(((ViewGroup) page.findViewById(R.id.admob_banner)).getChildCount() > 0);
            // Pages 1 to 6 lead to the next page, and page 7 leads to bigfootfcpo under the served
            // CPO setting.
            String expected = i < 6 ? PAGES[i + 1].getName() : bigfootfcpo.class.getName();
            assertEquals(expected, goNext(page));
        }
    }

    @Test
    public void lastPageLeadsToTheMenuWithoutCpoAndBackButtonsReturn() throws Exception {
        config.put("CPO", 0);
        Activity page = page(6);
        assertEquals(bigfootmenu.class.getName(), goNext(page));
        // A second fresh page 7 is needed, since goNext finished the first.
        bigfootpage7 last = (bigfootpage7) page(6);
        last.goback2(null);
        assertEquals(bigfootpage6.class.getName(), AppHarness.next(last, 0).getComponent().getClassName());
        last.goback(null);
        assertEquals(bigfootmenu.class.getName(), AppHarness.next(last, 0).getComponent().getClassName());
    }

    @Test
    public void withoutForceThereAreNoAdsAndNoNextOrBackButtons() throws Exception {
        config.put("FORCE", 0);
        Activity page = page(2);
        assertEquals(View.GONE, page.findViewById(R.id.btnnext).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btnback).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ProgressBar).getVisibility());
        // Without FORCE the back_click view shows in place of the next and back buttons.
        assertEquals(View.VISIBLE, page.findViewById(R.id.back_click).getVisibility());
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.admob_banner)).getChildCount());
    }
}
