package imagecache;

/**
 * The SDK's stores: its own state (getPrefs, sdkPrefs), the remote settings (getConfig,
 * remoteSettings) and the extra remote settings (extraRemoteSettings). Each is loaded once in the
 * background; readers wait for it while loadMode is 2.
 */
public final class PrefsManager {
    public static final PrefsManager instance = new PrefsManager();

    public int loadMode = 2;
    public final DeferredStore sdkPrefs = new DeferredStore(this, "ab_sdk_prefs");
    public final DeferredStore remoteSettings = new DeferredStore(this, "ab_remote_settings");
    public final DeferredStore extraRemoteSettings = new DeferredStore(this, "ab_remote_settings_extra");

    public PrefsManager() {
        for (final DeferredStore store : new DeferredStore[]{sdkPrefs, remoteSettings, extraRemoteSettings}) {
            execute(new Runnable() {
                @Override
                public void run() {
                    DeferredStore.loadStore(store);
                }
            });
        }
    }

    public final PrefsStore getPrefs() {
        return DeferredStore.awaitStore(sdkPrefs);
    }

    public final PrefsStore getConfig() {
        return DeferredStore.awaitStore(remoteSettings);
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
