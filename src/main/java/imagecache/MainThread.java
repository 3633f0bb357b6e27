/*
 * Posts runnables to one handler bound to the main looper and walks wrapped contexts to find an
 * Activity.
 */
package imagecache;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

/**
 * Work for the main thread, and the activity behind a context.
 */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity appears. An application context unwraps to a
        // base that is not a ContextWrapper, so it gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** True when the activity can no longer show anything. */
    public static boolean isBlocked(Activity activity) {
        // Activity.isDestroyed needs API level 17 or higher.
        return activity.isFinishing() || activity.isDestroyed();
    }
}
