/*
 * Gives each ad listener a fresh integer id and posts registration and result delivery tasks to
 * the main thread, keyed by that id.
 */
package app.ui;

import android.util.SparseArray;
import imagecache.MainThread;
import java.util.concurrent.atomic.AtomicInteger;
import app.ads.AdEventListener;

public abstract class RequestIdRegistry {
    public static final AtomicInteger nextId = new AtomicInteger();
    public static final SparseArray pendingRequests = new SparseArray();

    /**
     * A null listener gets -1 and nothing is posted.
     */
    public static int register(AdEventListener request) {
        if (request == null) {
            return -1;
        }
        int id;
        // -1 is reserved for "no request", so skip it on wrap-around
        do {
            id = nextId.incrementAndGet();
        } while (id == -1);
        MainThread.post(new EventTask(id, request));
        return id;
    }

    /**
     * Id -1 came from a null registration, so its result is dropped instead of posted.
     */
    public static void deliverResult(int id, AdLifecycleState result) {
        if (id == -1) {
            return;
        }
        MainThread.post(new EventTask(result, id, 2));
    }
}
