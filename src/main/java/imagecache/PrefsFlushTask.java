package imagecache;

/**
 * Writes a store's pending changes to its file: kind 1 hands the write to the background, any
 * other kind writes now.
 */
public final class PrefsFlushTask implements Runnable {
    public final PrefsStore store;
    public final int kind;

    public PrefsFlushTask(PrefsStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            BackgroundExecutor.execute(new PrefsFlushTask(store, 0));
            return;
        }
        // Cleared first, so a change made during the save schedules another flush.
        store.flushScheduled.set(false);
        store.pendingWrites.set(0);
        store.save();
    }
}
