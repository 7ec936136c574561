/*
 * Checks two plain screens after the app is launched on the served config. The cpo screen's button
 * text and target come from cpobtn and cpotarget through the splash's parse. The privacy screen
 * shows its text and goes back to the menu.
 */
package com.brivoza.sneakysasquatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CpoAndPrivacyTest {

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    @Test
    public void cpoScreenShowsTheConfiguredButtonThatOpensTheTarget() throws Exception {
        JSONObject config = AppHarness.config();
        // The overrides go in before launchSaved, since bigfootfcpo reads the parsed values from
        // AdMediator statics and not from this object.
        config.put("cpobtn", "Read more").put("cpotarget", "https://example.org/cpo");
        AppHarness.launchSaved(config);
        bigfootfcpo cpo = AppHarness.open(bigfootfcpo.class);
        Button button = cpo.findViewById(R.id.cpobutton);
        assertEquals("Read more", button.getText().toString());
        button.performClick();
        // Zero extra rounds: the click must start the view intent at once.
        Intent opened = AppHarness.next(cpo, 0);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/cpo", opened.getDataString());
    }

    @Test
    public void privacyScreenShowsItsTextAndGoesBackToTheMenu() throws Exception {
        AppHarness.launchSaved(AppHarness.config());
        bigfootprivacy privacy = AppHarness.open(bigfootprivacy.class);
        assertTrue(AppHarness.texts(privacy).contains("The app itself collects no personal data."));
        privacy.goback(null);
        assertEquals(bigfootmenu.class.getName(), AppHarness.next(privacy, 0).getComponent().getClassName());
    }
}
