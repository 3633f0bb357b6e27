/*
 * Builds notifications and the channel under the same id, so every notification from newBuilder
 * lands in the channel that newChannel makes, once that channel is registered.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The one notification channel of the SDK's app alerts.
 */
public final class NotificationChannels {
    public static final String CHANNEL_ID = "appalerts";

    public static Notification.Builder newBuilder(Activity activity) {
        return new Notification.Builder(activity, CHANNEL_ID);
    }

    public static NotificationChannel newChannel(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
