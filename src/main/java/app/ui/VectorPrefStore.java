/*
 * Persists a UsageVector under the name pref_vector. read and write map its fields to individual
 * keys, and update hands the current value to a PackageScanTask on a background executor.
 */
package app.ui;

import imagecache.BackgroundExecutor;
import imagecache.PersistedValue;
import imagecache.PrefsEditor;
import imagecache.PrefsStore;

public final class VectorPrefStore extends PersistedValue {
    public static final VectorPrefStore INSTANCE = new VectorPrefStore();

    public VectorPrefStore() {
        super("pref_vector", 3600000L);
    }

    @Override
    public final Object read(PrefsStore prefs) {
        long installTime = prefs.getLong("pref_ola", 0L);
        // Absent keys read as 0 for the time and -1 for each count.
        int appCount = prefs.getInt("pref_ac", -1);
        int appCount7 = prefs.getInt("pref_ac7", -1);
        int appCount30 = prefs.getInt("pref_ac30", -1);
        int first = prefs.getInt("pref_f", -1);
        int[] values;
        // values holds zero, one or two ints. pref_f2 is read only when pref_f is non-negative, so
        // a second value never appears without a first.
        if (first >= 0) {
            int second = prefs.getInt("pref_f2", -1);
            values = second >= 0 ? new int[]{first, second} : new int[]{first};
        } else {
            values = new int[0];
        }
        return new UsageVector(installTime, appCount, appCount7, appCount30, values);
    }

    /**
     * The current stored value is handed to PackageScanTask (kind 1), which runs on the background executor.
     */
    @Override
    public final void update(TaskRunner task) {
        UsageVector delta = (UsageVector) get();
        BackgroundExecutor.execute(new PackageScanTask(this, task, delta, 1));
    }

    @Override
    public final void write(PrefsEditor prefs, Object obj) {
        UsageVector state = (UsageVector) obj;
        prefs.putLong("pref_ola", state.installTime);
        prefs.putInt("pref_ac", state.appCount);
        prefs.putInt("pref_ac7", state.appCount7Days);
        prefs.putInt("pref_ac30", state.appCount30Days);
        int[] values = state.values;
        // Only the first two values are stored, and only those present; an empty array writes
        // neither key.
        if (values.length > 0) {
            prefs.putInt("pref_f", values[0]);
        }
        if (values.length > 1) {
            prefs.putInt("pref_f2", values[1]);
        }
    }
}
