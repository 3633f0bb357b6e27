package imagecache;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects changes to one PrefsStore; PrefsManager.commit or apply writes them.
 */
public final class PrefsEditor {
    public final PrefsStore store;
    public final Map changes = new HashMap();
    public boolean cleared;

    public PrefsEditor(PrefsStore store) {
        this.store = store;
    }

    public final PrefsEditor putString(String key, String value) {
        changes.put(key, value);
        return this;
    }

    public final PrefsEditor putInt(String key, int value) {
        changes.put(key, value);
        return this;
    }

    public final PrefsEditor putLong(String key, long value) {
        changes.put(key, value);
        return this;
    }

    /** A removed key is kept as a null change. */
    public final PrefsEditor remove(String key) {
        changes.put(key, null);
        return this;
    }

    public final PrefsEditor clear() {
        cleared = true;
        changes.clear();
        return this;
    }

    public final void apply() {
        PrefsManager.apply(this);
    }

    /** Puts the changes into the store's map; the caller saves the file. */
    public final void write() {
        synchronized (store) {
            if (cleared) {
                store.values.clear();
            }
            for (Object item : changes.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (entry.getValue() == null) {
                    store.values.remove(entry.getKey());
                } else {
                    store.values.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }
}
