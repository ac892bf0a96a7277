/*
 * Turns incoming Firebase push messages into one system notification. onMessageReceived drops
 * messages that have no notification part or an empty title or body. It reads the optional
 * channel_name, link and no_sound entries from the data map and passes them to sendNotification.
 * sendNotification picks the tap target, builds the notification and posts it under a fixed id, so
 * each new message replaces the one shown before.
 */
package com.apps.bestringtones.freeringtones.nhacchuong;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import unnamed.ArrayUtils;

public class MyFirebaseService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification == null)
                return;

            String title = notification.getTitle();
            String body = notification.getBody();
            if (ArrayUtils.isEmpty(title) || ArrayUtils.isEmpty(body))
                return;

            String channelName = "News";
            // These defaults hold when the data map is null or empty: channel "News", no link, and
            // sound on.
            String link = null;
            boolean noSound = false;
            Map<String, String> data = remoteMessage.getData();
            if (data!=null && !data.isEmpty()) {
                String dataChannel = data.get("channel_name");
                channelName = (ArrayUtils.isEmpty(dataChannel) ? channelName : dataChannel);
                link = data.get("link");
                // parseBoolean gives true only for the text "true" in any case, so a missing or
                // other value keeps the sound on.
                noSound = Boolean.parseBoolean(data.get("no_sound"));
            }

            sendNotification(title, body, channelName, link, noSound);
        } catch (Exception ignore) {
        }
    }

    public final void sendNotification(String title, String body, String channelName, String link, boolean noSound) {
        NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null)
            return;
        Intent intent;
        if (ArrayUtils.isEmpty(link) || (!link.startsWith("market://") && !link.startsWith("http://") && !link.startsWith("https://")))
            intent = new Intent(this, SplashActivity.class);
        else intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));

        // The intent is launched from a notification rather than from an activity, so it needs a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String channelId = getString(R.string.default_notification_channel_id);
        // The notification is ongoing and not auto-cancelled, so tapping it does not remove it.
        // Request code 1 with FLAG_UPDATE_CURRENT updates the one existing pending intent instead
        // of adding another.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_noti)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(false)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body));

        if (!noSound)
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // Notification channels exist only from API 26; on older versions the builder's channel id
        // has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
        // Because the id is always 200, a new message overwrites the previous notification rather
        // than stacking beside it.
        manager.notify(200, notificationBuilder.build());
    }
}
