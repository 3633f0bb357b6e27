/*
 * Answers each banner-settings request from a map of expiring entries when one is still fresh, and
 * otherwise queues the caller's listener under the slot key, so that only the first caller for a
 * key starts a SettingsFetchTask.
 */
package app.ui;

import android.os.SystemClock;

import imagecache.SettingsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Banner settings from the server per slot, kept until they expire; callers of one slot share one
 * request. Main thread only.
 */
public final class ConfigCache {
    public static ConfigCache instance = new ConfigCache();

    public final Map cache = new HashMap();
    public final Map pendingCallbacks = new HashMap();

    public final void fetch(Integer placementId, String unitId, SettingsListener callback) {
        AdSlotKey key = new AdSlotKey(placementId, unitId);
        ExpiringConfig entry = (ExpiringConfig) cache.get(key);
        // An entry counts only while elapsed realtime is below its expiresAt; an expired entry
        // stays in the map and the slot is fetched again.
        if (entry != null && SystemClock.elapsedRealtime() < entry.expiresAt) {
            callback.onSettings(entry.config);
            return;
        }
        List callbacks = (List) pendingCallbacks.get(key);
        // Only the first waiter of a key creates the list and starts the fetch; later callers just
        // join that list.
        if (callbacks == null) {
            callbacks = new ArrayList();
            pendingCallbacks.put(key, callbacks);
            new SettingsFetchTask(this, key).execute();
        }
        callbacks.add(callback);
    }
}
