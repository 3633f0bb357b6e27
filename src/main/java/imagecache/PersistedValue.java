package imagecache;

import app.ui.TaskRunner;

/**
 * A value kept in the SDK prefs with the time it was stored (under timestampKey). get() answers
 * at once with what is stored and, once that is older than maxAgeMillis, has update() work out a
 * new value, which a TaskRunner (tag 2) stores.
 */
public abstract class PersistedValue {
    public final String timestampKey;
    public final long maxAgeMillis;
    public Object value;
    public boolean pending;

    public PersistedValue(String timestampKey, long maxAgeMillis) {
        this.timestampKey = timestampKey;
        this.maxAgeMillis = maxAgeMillis;
    }

    public abstract Object read(PrefsStore prefs);

    public abstract void update(TaskRunner task);

    public abstract void write(PrefsEditor editor, Object value);

    public final Object get() {
        boolean refresh;
        synchronized (this) {
            PrefsStore prefs = PrefsManager.instance.getPrefs();
            if (value == null) {
                value = read(prefs);
            }
            long age = System.currentTimeMillis() - prefs.getLong(timestampKey, 0L);
            refresh = !pending && (age > maxAgeMillis || age < 0);
            if (refresh) {
                pending = true;
            }
        }
        Object current = value;
        if (refresh) {
            update(new TaskRunner(2, this));
        }
        return current;
    }
}
