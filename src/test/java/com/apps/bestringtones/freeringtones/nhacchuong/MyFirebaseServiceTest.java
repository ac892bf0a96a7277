/*
 * Checks MyFirebaseService.onMessageReceived through Robolectric's shadow NotificationManager. A
 * message with a title, a body and link data must leave one notification, under id 200, whose
 * title extra is the message title. After cancelAll, a message with a null body and null data must
 * post nothing.
 */
package com.apps.bestringtones.freeringtones.nhacchuong;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseServiceTest {

    @Test
    public void messageWithTitleAndBodyPostsNotificationOneWithoutBodyNone() {
        MyFirebaseService service = Robolectric.setupService(MyFirebaseService.class);
        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager manager = shadowOf(notificationManager);

        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("New tones", "Ten new ringtones"), Collections.singletonMap("link", "https://example.com/tones")));
        assertEquals(1, manager.size());
        // getNotification looks up by id, so this also pins the id the service posts with.
        Notification notification = manager.getNotification(200);
        assertEquals("New tones", notification.extras.getString(Notification.EXTRA_TITLE));

        // Clearing first means the final size of 0 can only come from the second message.
        notificationManager.cancelAll();
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("New tones", null), null));
        assertEquals(0, manager.size());
    }
}
