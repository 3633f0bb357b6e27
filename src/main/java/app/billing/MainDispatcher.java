/*
 * Holds one process-wide dispatcher, built once by the static initializer when the class loads
 * from a new TaskExecutor(6) and the main looper; callers reach its executor through instance.
 */
package app.billing;

import android.os.Looper;

import app.billing.executor.TaskExecutor;

public final class MainDispatcher {

    public final TaskExecutor executor;

    /** instance accessible from all packages */
    public static final MainDispatcher instance;

    static {

        TaskExecutor executor = new TaskExecutor(6);
        Looper mainLooper = Looper.getMainLooper();
        instance = new MainDispatcher(executor, mainLooper);

    }


    public MainDispatcher(TaskExecutor taskExecutor, Looper taskLooper) {
        this.executor = taskExecutor;
    }

}
