/*
 * Drives the splash activity through three launch outcomes. A first launch fetches the config from
 * a local HTTP server. A later launch parses the config already saved in the SHARED_PREFS
 * preferences. A failed request opens the no-net screen. Each test checks which activity the
 * splash starts next, what was saved (the adsSaved flag and the DataSaved string), and what
 * AdMediator's static titlesArray and networkOrder hold afterwards. One test also calls
 * parseConfig directly with a broken config.
 */
package com.brivoza.sneakysasquatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        // Runs before each test; titlesArray and networkOrder are static on AdMediator, so they
        // outlive a single test.
        AppHarness.reset();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the file name has to be the one the app writes, or every
        // check on saved values would only see the defaults.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_PREFS", 0);
    }

    @Test
    public void firstLaunchFetchesTheConfigSavesItAndOpensTheStartScreen() throws Exception {
        HttpServer server = AppHarness.startServer();
        try {
            Activity splash = AppHarness.open(bigfootsplash.class);
            // Gives the splash a wait budget of 500 for its network round trip before asking which
            // activity it started.
            Intent next = AppHarness.next(splash, 500);
            assertEquals(bigfootactstart.class.getName(), next.getComponent().getClassName());
            assertTrue(prefs().getBoolean("adsSaved", false));
            // The server answers only a request that carries the decryption_key header.
            assertTrue(prefs().getString("DataSaved", "").contains("127.0.0.1:" + server.getAddress().getPort() + "/images/"));
            assertEquals("Getting started", AdMediator.titlesArray.get(0));
            // One entry per network in the served config, so the parse adds each network exactly
            // once.
            assertEquals(AppHarness.config().getJSONArray("Networks").length(), AdMediator.networkOrder.size());
            assertTrue(AppHarness.texts(AppHarness.follow(next)).contains("Get started"));
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            server.stop(0);
        }
    }

    @Test
    public void laterLaunchParsesTheSavedConfigWithoutTheServer() throws Exception {
        // Points connectUrl at port 9 on loopback, where no server from this test listens, so the
        // expected result can only come from the saved config.
        System.setProperty("connectUrl", "http://127.0.0.1:9/api/connectapp");
        JSONObject config = AppHarness.config();
        // Changing the first title shows that titlesArray was filled from this saved copy and not
        // from a served config.
        config.getJSONArray("titles").put(0, "Saved title");
        Intent next = AppHarness.launchSaved(config);
        assertEquals(bigfootactstart.class.getName(), next.getComponent().getClassName());
        assertEquals("Saved title", AdMediator.titlesArray.get(0));
        // Launched again in the same process, the app lists each network once.
        AppHarness.launchSaved(config);
        assertEquals(config.getJSONArray("Networks").length(), AdMediator.networkOrder.size());
    }

    @Test
    public void failedRequestOpensTheNoNetScreenWhoseRetryGoesBackToTheSplash() throws Exception {
        HttpServer server = AppHarness.startServer();
        // Stopping the server straight after starting it leaves its port closed, so the splash's
        // request fails.
        server.stop(0);
        Activity splash = AppHarness.open(bigfootsplash.class);
        Intent next = AppHarness.next(splash, 500);
        assertEquals(bigfootnonet.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        bigfootnonet noNet = (bigfootnonet) AppHarness.follow(next);
        // The retry handler is called directly with a null view instead of through a click.
        noNet.tryagianbtn(null);
        assertEquals(bigfootsplash.class.getName(), AppHarness.next(noNet, 0).getComponent().getClassName());
        assertTrue(noNet.isFinishing());
        // A failed request leaves adsSaved unset, so it reads as the default false.
        assertFalse(prefs().getBoolean("adsSaved", false));
    }

    @Test
    public void configWithAMissingKeySavesNothingAndOpensTheNoNetScreen() throws Exception {
        JSONObject config = AppHarness.config();
        config.remove("titles");
        Activity host = AppHarness.open(bigfootnonet.class);
        // parseConfig is called directly with a null third argument and no server; the missing
        // titles key alone has to send the host to the no-net screen.
        new AdMediator(host, host, null).parseConfig(config.toString());
        assertEquals(bigfootnonet.class.getName(), AppHarness.next(host, 0).getComponent().getClassName());
        assertTrue(host.isFinishing());
        // A config that fails to parse writes no DataSaved and leaves networkOrder empty, so a
        // later launch finds no partial config.
        assertFalse(prefs().contains("DataSaved"));
        assertTrue(AdMediator.networkOrder.isEmpty());
    }
}
