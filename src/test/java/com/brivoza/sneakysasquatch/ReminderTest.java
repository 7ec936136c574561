/*
 * Checks the reminder broadcast receiver under Robolectric. remind sends it an explicit broadcast
 * with title, description, target and id extras, waits for the receiver to run, and reads back the
 * notification posted under that id. The test shows two outcomes. A target of "SELF" gives an
 * auto-cancelling notification whose tap opens the splash activity with from_notification set. A
 * URL target gives an ACTION_VIEW intent for that URL.
 */
package com.brivoza.sneakysasquatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private static Notification remind(String target, int id) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, bigfootnotifreminder.class).putExtra("title", "Time to read")
                .putExtra("description", "Part 3 is waiting").putExtra("target", target).putExtra("id", id));
        AppHarness.idle(2);
        // The notification is looked up by the same id that went out as the extra, so ids 7 and 8
        // below address two separate notifications.
        return shadowOf((NotificationManager) app.getSystemService("notification")).getNotification(id);
    }

    @Test
    public void postsTheNotificationThatOpensTheSplashOrTheLink() {
        Notification self = remind("SELF", 7);
        assertEquals("Time to read", self.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Part 3 is waiting", self.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((self.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent opens = shadowOf(self.contentIntent).getSavedIntent();
        assertEquals(bigfootsplash.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("from_notification", false));

        Notification link = remind("https://example.org/news", 8);
        opens = shadowOf(link.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("https://example.org/news", opens.getDataString());
    }
}
