/*
 * Broadcast receiver that posts a notification built from the intent's title, description, target
 * and id extras. A target of "SELF" opens the splash screen with a from_notification extra; any
 * other target is parsed as a URI and opened with a view intent. On Android O and later it first
 * creates a high-importance channel named after the app, which the notification then uses.
 */
package com.brivoza.sneakysasquatch;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

public class bigfootnotifreminder extends BroadcastReceiver {
    public Context context;
    public int notificationId;
    public String title = "";
    public String description = "";
    public String target = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        this.title = intent.getStringExtra("title");
        this.description = intent.getStringExtra("description");
        this.target = intent.getStringExtra("target");
        // Without an id extra the id is 0, so such notifications replace one another.
        this.notificationId = intent.getIntExtra("id", 0);
        this.context = context;
        // The same id is passed to the channel and to the builder, so the two must stay equal.
        String channelId = this.context.getString(R.string.AppName) + " Notification Channel";
        Intent intent2 = this.target.equals("SELF") ? new Intent(this.context, bigfootsplash.class) : new Intent(Intent.ACTION_VIEW, Uri.parse(this.target));
        if (this.target.equals("SELF")) {
            intent2.putExtra("from_notification", true);
        }
        // With request code 0, broadcasts whose intents match, such as every SELF intent, share
        // one PendingIntent, and FLAG_UPDATE_CURRENT gives it the latest extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, this.context.getString(R.string.AppName) + " Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(this.context.getString(R.string.AppName));
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                // Re-creating an existing channel id keeps the user's settings for it, so this can
                // run on every broadcast.
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel existingChannel = null;
            if (notificationManager != null) {
                existingChannel = notificationManager.getNotificationChannel(channelId);
            }
            if (existingChannel != null) {
                existingChannel.canBypassDnd();
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, channelId);
        // Tapping the notification opens contentIntent and dismisses it.
        builder.setAutoCancel(true);
        builder.setColor(ContextCompat.getColor(this.context, R.color.bg_color));
        builder.setContentTitle(this.title);
        builder.setContentText(this.description);
        // On Android O and later the channel's settings decide sound, lights and vibration
        // instead.
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentIntent(contentIntent);
        if (notificationManager != null) {
            notificationManager.notify(this.notificationId, builder.build());
        }
    }
}
