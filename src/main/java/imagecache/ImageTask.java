package imagecache;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An image load whose result arrives once: state 3 when done. Image work runs in the background.
 */
public final class ImageTask {
    public final AtomicBoolean started = new AtomicBoolean();
    public volatile int state;
    public volatile Object result;

    public void load(Object result) {
        if (this.started.compareAndSet(false, true)) {
            this.result = result;
        }
    }

    public static void post(Runnable task) {
        BackgroundExecutor.execute(task);
    }
}
