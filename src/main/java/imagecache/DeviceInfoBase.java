/*
 * Gives baseline answers to device queries, which subclasses for newer API levels override. It
 * also has final wrappers for view, WebView and notification calls that no subclass can change.
 * buildNotification goes through the overridable createNotificationBuilder, so every notification
 * built here uses the subclass's builder.
 */
package imagecache;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

/**
 * Device facts and platform calls; subclasses take over what newer API levels offer.
 */
public class DeviceInfoBase {

    public String getUserAgent(Context context) {
        // Uses the JVM's http.agent property and ignores the context.
        return System.getProperty("http.agent");
    }

    public int getProcessorCount() {
        // Baseline values: one processor, -1 meaning free storage is unknown, and no screen flags.
        return 1;
    }

    public int getFreeStorageKb() {
        return -1;
    }

    public int getScreenFlags(Context context) {
        return 0;
    }

    public boolean isInstantApp(Context context) {
        return false;
    }

    public Notification.Builder createNotificationBuilder(Activity activity) {
        return new Notification.Builder(activity);
    }

    /**
     * Does nothing here, so no channel is created unless a subclass overrides it.
     */
    public void createNotificationChannel(Activity activity, String channelName, String channelDesc) {
    }

    public Handler createHandler(Looper looper) {
        return new Handler(looper);
    }

    public final void setViewBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public final void resumeWebView(WebView webView) {
        webView.onResume();
    }

    public final void pauseWebView(WebView webView) {
        webView.onPause();
    }

    /**
     * The text argument comes before title. The notification uses a stock system icon and cancels
     * itself when tapped.
     */
    public final Notification buildNotification(Activity activity, String text, String title, PendingIntent intent) {
        return createNotificationBuilder(activity)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
    }
}
