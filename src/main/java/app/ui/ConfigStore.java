/*
 * Reads typed settings from the config preference store and applies remote setting batches to it.
 * The get methods read a string and parse it, falling back to the caller's default when the key is
 * absent or cannot be parsed. applyUpdate writes a batch into the extra remote settings store and
 * the config store, then records timestamps in the general prefs and posts an ActionRunner. The
 * two volatile times start from values saved in prefs.
 */
package app.ui;

import app.data.ProtobufList;
import app.manifest.ItemBatch;
import app.manifest.LabelEntry;
import cache.LruCache;
import imagecache.DeferredStore;
import imagecache.EventDispatcher;
import imagecache.PrefsEditor;
import imagecache.PrefsManager;
import imagecache.PrefsStore;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Class created to read the config settings and store them in the shared preferences
 */
public final class ConfigStore {

	public final ArrayList listeners = new ArrayList<>();

	public final LruCache updater = new LruCache(11, this);

	/**
	 * Saved under remsetlut; applyUpdate advances it only for batches flagged expanded.
	 */
	public volatile long lastRemoteSettingsTime;
	
	/**
	 * Saved under last_rec_prf and advanced by every applyUpdate.
	 */
	public volatile long lastRecordTime;

	public ConfigStore() {
		PrefsManager prefsManager = PrefsManager.instance;
		lastRemoteSettingsTime = prefsManager.getPrefs().getLong("remsetlut", 0L);
		lastRecordTime = prefsManager.getPrefs().getLong("last_rec_prf", 0L);
	}

	/**
	 * Example: a stored "1.5" gives 1.5, while "abc" or no entry gives fallback.
	 */
	public static double getDouble(String key, double fallback) {
		String result = PrefsManager.instance.getConfig().getString(key, null);
		if (result == null) {
			return fallback;
		}
		try {
			return Double.parseDouble(result); 
		} catch (Exception e) {
			return fallback;
		}
	}

	public static int getInt(String key, int fallback) {
		String result = PrefsManager.instance.getConfig().getString(key, null);
		if (result == null) {
			return fallback;
		}
		try {
			return Integer.parseInt(result);
		} catch (Throwable e) {
			return fallback;
		}
	}
	
	public static long getLong(String key, long defaultValue) {
		String result = PrefsManager.instance.getConfig().getString(key, null);
		if (result == null) {
			return defaultValue;
		}
		try {
			return Long.parseLong(result);
		} catch (Throwable e) {
			return defaultValue;
		}
	}

	public static String getString(String key, String defaultValue) {
		String value = PrefsManager.instance.getConfig().getString(key, defaultValue);
		return value;
	}

	/**
	 * A missing counter reads as 0, so the first call stores 1.
	 */
	public static void incrementCounter(String key) {
		PrefsStore prefs = PrefsManager.instance.getPrefs();
		PrefsEditor editor = new PrefsEditor(prefs);
		editor.putInt(key, prefs.getInt(key, 0) + 1);
		PrefsManager.apply(editor);
	}

	/**
	 * An entry with bit 4 set and enabled true deletes its label; every other entry, including one
	 * with bit 4 set and enabled false, writes its value as a string.
	 */
	public static void applyEntries(ProtobufList entries, PrefsEditor prefs) {
		for (LabelEntry entry : (Iterable<LabelEntry>) entries) {
			if ((entry.bits & 4) == 4 && entry.enabled) {
				prefs.remove(entry.label);
				continue;
			}
			prefs.putString(entry.label, entry.value);
		}
	}

	public final void applyUpdate(ItemBatch batch) {
		// Each store is touched only when its clear flag is on or it has entries; the clear is
		// queued in the same editor before the entries, so the batch replaces the store's
		// contents.
		if ((batch.bits & 2) == 2 && batch.selected || batch.extraItems.size() > 0) {
			PrefsStore prefs = DeferredStore.awaitStore(PrefsManager.instance.extraRemoteSettings);
			PrefsEditor editor = new PrefsEditor(prefs);
			if ((batch.bits & 2) == 2 && batch.selected) {
				editor.clear();
			}
			applyEntries(batch.extraItems, editor);
			PrefsManager.apply(editor);
		}

		if ((batch.bits & 1) == 1 && batch.checked || batch.items.size() > 0) {
			PrefsStore prefs = PrefsManager.instance.getConfig();
			PrefsEditor editor = new PrefsEditor(prefs);
			if ((batch.bits & 1) == 1 && batch.checked) {
				editor.clear();
			}
			applyEntries(batch.items, editor);
			PrefsManager.apply(editor);
		}

		PrefsStore prefs = PrefsManager.instance.getPrefs();
		long now = System.currentTimeMillis();
		lastRecordTime = now;
		PrefsEditor editor = new PrefsEditor(prefs);
		editor.putLong("last_rec_prf", lastRecordTime);
		if (batch.expanded) {
			lastRemoteSettingsTime = now;
			editor.putLong("remsetlut", lastRemoteSettingsTime);
		}
		editor.apply();
		EventDispatcher.post(new ActionRunner(0));

		ArrayList copy;
		// Copying under the lock lets the listeners be walked without holding it.
		synchronized (listeners) {
			copy = new ArrayList<>(listeners);
		}
		Iterator iterator = copy.iterator();
		// registered listeners are not supported and end in a NullPointerException
		if (iterator.hasNext()) {
			androidx.fragment.app.IntEnums.unreachable(iterator.next());
			throw null;
		}
	}

}
