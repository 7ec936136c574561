package com.brivoza.sneakysasquatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part of running the app in Robolectric: server, looper, and following activities. */
public final class AppHarness {
    public static final File SERVER_DIR = new File("stubs/configserver");

    /** Starts the config server on a free loopback port and points connectUrl at it. */
    public static HttpServer startServer() throws Exception {
        HttpServer server = ConfigServer.start(0, SERVER_DIR);
        System.setProperty("connectUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/connectapp?appid=guide");
        return server;
    }

    /** The served configuration, its image links pointing at a closed loopback port. */
    public static JSONObject config() throws Exception {
        String text = new String(Files.readAllBytes(new File(SERVER_DIR, "config.json").toPath()), StandardCharsets.UTF_8);
        return new JSONObject(text.replace("{base}", "http://127.0.0.1:9"));
    }

    /** Clears what the app and the stand-ins keep in statics from one run to the next. */
    public static void reset() {
        AdMediator.networkOrder.clear();
        bigfootpage1.pageNetworks.clear();
        bigfootpage2.pageNetworks.clear();
        bigfootpage3.pageNetworks.clear();
        bigfootpage4.pageNetworks.clear();
        bigfootpage5.pageNetworks.clear();
        bigfootpage6.pageNetworks.clear();
        bigfootpage7.pageNetworks.clear();
        StubState.reset();
    }

    /** Lets the main looper run what background work posts to it, a bounded number of times. */
    public static void idle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(5);
        return activity;
    }

    /** Saves config as the splash would, launches the splash, which parses it: what it starts, or null. */
    public static Intent launchSaved(JSONObject config) {
        RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_PREFS", 0).edit()
                .putString("DataSaved", config.toString()).putBoolean("adsSaved", true).commit();
        return next(open(bigfootsplash.class), 5);
    }

    /** The activity that activity started, waiting up to rounds looper turns for it, or null. */
    public static Intent next(Activity activity, int rounds) {
        for (int i = 0; i <= rounds; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            idle(1);
        }
        return null;
    }

    /** Opens the screen that an intent started by the app names, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The texts a user sees on the screen, in layout order. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a user sees in view and what it holds, in layout order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
