package app.dispatch;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/**
 * A serial queue on its own thread; pending maps each delayed runnable to its wrapper.
 */
public final class TaskHandler {
    public final Handler handler;
    public final Map pending = new HashMap();

    public TaskHandler() {
        HandlerThread thread = new HandlerThread("AppBrain queue");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public final void execute(Runnable task) {
        handler.post(task);
    }
}
