/*
 * Fetches the NotificationManager from an activity with the class-based getSystemService lookup.
 */
package imagecache;

import android.app.Activity;
import android.app.NotificationManager;

public abstract class NotificationUtils {

    public static Object getNotificationService(Activity activity) {
        return activity.getSystemService(NotificationManager.class);
    }
}
