package imagecache;

/**
 * The SDK's stores: its own state (getPrefs), the remote settings (getConfig, rawPrefs) and the
 * extra remote settings (deferredStore). Each is loaded once in the background; readers wait for
 * it while loadMode is 2.
 */
public final class PrefsManager {
    public static final PrefsManager instance = new PrefsManager();

    public int loadMode = 2;
    public final DeferredStore prefsStore = new DeferredStore(this, "ab_sdk_prefs");
    public final DeferredStore rawPrefs = new DeferredStore(this, "ab_remote_settings");
    public final DeferredStore deferredStore = new DeferredStore(this, "ab_remote_settings_extra");

    public PrefsManager() {
        for (final DeferredStore store : new DeferredStore[]{prefsStore, rawPrefs, deferredStore}) {
            execute(new Runnable() {
                @Override
                public void run() {
                    DeferredStore.loadStore(store);
                }
            });
        }
    }

    public final PrefsStore getPrefs() {
        return DeferredStore.awaitStore(prefsStore);
    }

    public final PrefsStore getConfig() {
        return DeferredStore.awaitStore(rawPrefs);
    }

    public final void execute(Runnable task) {
        BackgroundExecutor.execute(task);
    }

    /** Changes reach memory now and the file shortly after. */
    public static void apply(PrefsEditor editor) {
        PrefsStore store = editor.store;
        editor.write();
        store.pendingWrites.incrementAndGet();
        if (store.flushScheduled.compareAndSet(false, true)) {
            BackgroundExecutor.execute(new PrefsFlushTask(store, 0));
        }
    }

    public static void commit(PrefsEditor editor) {
        editor.write();
        editor.store.save();
    }
}
