package app.store;

import android.content.Context;

/**
 * Holds the application context for package-manager lookups.
 */
public final class AppCache {
    public final Context context;

    public AppCache(Context context, int unused) {
        this.context = context;
    }
}
