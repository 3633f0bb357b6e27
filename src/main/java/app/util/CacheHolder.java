/*
 * Lazily creates one shared AppCache, built from the application context when one is available,
 * and returns it to every caller; locking on INSTANCE keeps concurrent first calls from building
 * two.
 */
package app.util;

import android.content.Context;

import app.store.AppCache;

/**
 * Holder for the cache
 */
public final class CacheHolder {
    public static final CacheHolder INSTANCE = new CacheHolder();
    public AppCache cache = null;

    public static AppCache getCache(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.cache == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                INSTANCE.cache = new AppCache(appContext, 0);
            }
            return INSTANCE.cache;
        }
    }
}
