package app.ui;

import imagecache.BackgroundTask;

/**
 * Waits in the background until the offerwall URL is built, then runs the task on the main thread.
 */
public final class WaitForLoadTask extends BackgroundTask {
    public final OfferwallPage page;
    public final Runnable task;

    public WaitForLoadTask(OfferwallPage page, Runnable task) {
        this.page = page;
        this.task = task;
    }

    public void start(Void... ignored) {
        execute(ignored);
    }

    @Override
    protected Object doInBackground() {
        return this.page.loader.get();
    }

    @Override
    protected void onPostExecute(Object result) {
        if (!this.page.loaded) {
            this.task.run();
            this.page.loaded = true;
        }
    }
}
