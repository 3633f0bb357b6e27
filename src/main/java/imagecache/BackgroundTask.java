/*
 * Runs doInBackground on the shared background pool, then posts its result to onPostExecute on the
 * main thread.
 */
package imagecache;

/**
 * doInBackground runs on a background thread, then onPostExecute gets its result on the main
 * thread.
 */
public abstract class BackgroundTask {

    protected abstract Object doInBackground();

    protected void onPostExecute(Object result) {
    }

    public final void execute(Void... ignored) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // If doInBackground throws, nothing is posted and onPostExecute is never called.
                final Object result = doInBackground();
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
    }

    public static void runInBackground(Runnable task) {
        // Bypasses the main-thread handoff entirely.
        BackgroundExecutor.execute(task);
    }
}
