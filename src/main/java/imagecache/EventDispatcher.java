package imagecache;

/**
 * Runs SDK work (such as re-initialization after a settings update) off the caller's thread.
 */
public final class EventDispatcher {
    public static void post(Runnable task) {
        BackgroundExecutor.execute(task);
    }
}
