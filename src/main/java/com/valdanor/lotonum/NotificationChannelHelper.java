/*
 * Thin static factories that wrap the platform constructors for a notification channel and a
 * channel group, passing id, name and importance straight through without registering either.
 */
package com.valdanor.lotonum;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;

public final class NotificationChannelHelper {

    public static NotificationChannel createChannel(
            String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static NotificationChannelGroup createChannelGroup(
            String id, CharSequence name) {
        return new NotificationChannelGroup(id, name);
    }
}
