package app.imagecache;

import app.dispatch.TaskHandler;

/**
 * A delayed post on a TaskHandler: once run it is no longer pending.
 */
public final class DelayedRunnable implements Runnable {
    public final TaskHandler queue;
    public final Runnable task;
    public final int kind;

    public DelayedRunnable(TaskHandler queue, Runnable task, int kind) {
        this.queue = queue;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        queue.pending.remove(task);
        task.run();
    }
}
