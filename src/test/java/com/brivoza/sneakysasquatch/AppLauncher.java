/*
 * Runs the app three times in one Robolectric process, each time from a different config source,
 * and prints each screen's class and visible texts. Each run opens the splash and follows the
 * activity each screen starts until none starts within 300 looper turns.
 */
package com.brivoza.sneakysasquatch;

import android.app.Activity;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not a test: launches bigfootsplash as Android would and prints each
 * screen the app reaches, following the activities it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    @Test
    public void launch() throws Exception {
        HttpServer server = AppHarness.startServer();
        System.out.println("== Launch 1: config server at " + System.getProperty("connectUrl"));
        run();
        // Stopping the server before the second run leaves only the configuration that the first
        // run saved.
        server.stop(0);
        System.out.println("== Launch 2: config server stopped, saved configuration");
        run();
        // Clearing SHARED_PREFS removes that saved copy, so the third run has neither the server
        // nor saved data.
        RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_PREFS", 0).edit().clear().commit();
        System.out.println("== Launch 3: config server stopped, nothing saved");
        run();
    }

    private static void run() throws Exception {
        Activity screen = AppHarness.open(bigfootsplash.class);
        print(screen);
        Intent next;
        while ((next = AppHarness.next(screen, 300)) != null) {
            screen = AppHarness.follow(next);
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println(screen.getClass().getSimpleName() + ": " + AppHarness.texts(screen));
    }
}
