// Stand-in for Firebase Cloud Messaging's RemoteMessage: a notification title/body and a data map.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {
    public final Notification notification;
    public final Map<String, String> data;

    /**
     * The real RemoteMessage is built from a Bundle, but this stub takes the notification and data
     * map directly.
     */
    public RemoteMessage(Notification notification, Map<String, String> data) {
        this.notification = notification;
        this.data = data;
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static final class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
