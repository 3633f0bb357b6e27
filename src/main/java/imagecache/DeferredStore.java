package imagecache;

import android.content.Context;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.util.AppBrainUtils;

/**
 * The store is filled by loadStore; ready is released once it is set.
 */
public final class DeferredStore {
    public final PrefsManager manager;
    public final CountDownLatch ready;
    public final String name;
    public volatile PrefsStore store;

    public DeferredStore(PrefsManager manager, String name) {
        this.manager = manager;
        this.ready = new CountDownLatch(1);
        this.name = name;
    }

    /**
     * One PrefsStore per name, shared process-wide through instances and kept at
     * files/ab/<name>.dat. If that file is absent, an existing SharedPreferences file of the same
     * name is imported once.
     */
    public static void loadStore(DeferredStore deferredStore) {
        String name = deferredStore.name;
        Context context = AppBrainUtils.getAppContext();
        PrefsStore fileStore;
        synchronized (PrefsStore.instances) {
            fileStore = (PrefsStore) PrefsStore.instances.get(name);
            if (fileStore == null) {
                File dir = new File(context.getFilesDir(), "ab");
                dir.mkdirs();
                File file = new File(dir, name + ".dat");
                fileStore = new PrefsStore(file);
                if (file.exists()) {
                    fileStore.load();
                } else {
                    if (new File(new File(context.getFilesDir().getParent(), "shared_prefs"), name + ".xml").exists()) {
                        fileStore.importFrom(context.getSharedPreferences(name, 0));
                    }
                }
                PrefsStore.instances.put(name, fileStore);
            }
        }
        // Assigned before countDown so waiters see the store when they wake.
        deferredStore.store = fileStore;
        deferredStore.ready.countDown();
    }

    /**
     * Load mode 2 waits up to one minute and throws RuntimeException on timeout or interrupt.
     * Other modes return null if the store is not yet loaded.
     */
    public static PrefsStore awaitStore(DeferredStore deferredStore) {
        PrefsStore prefsStore = deferredStore.store;
        if (prefsStore == null) {
            if (deferredStore.manager.loadMode == 2) {
                try {
                    if (!deferredStore.ready.await(1, TimeUnit.MINUTES)) {
                        throw new InterruptedException();
                    }
                } catch (InterruptedException e) {
                    throw new RuntimeException("Timeout waiting for SharedPreferences to initialize.");
                }
                prefsStore = deferredStore.store;
            }
        }
        return prefsStore;
    }
}
