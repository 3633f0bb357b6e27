/*
 * Passes the bound service's binder to another thread through a blocking queue, so a thread
 * waiting on that queue receives it once the connection is made.
 */
package service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

import app.ui.PlayServicesAdIdClient;

/**
 * Hands the binder of the advertising-id service to the waiting client.
 */
public final class BinderConnection implements ServiceConnection {
    public final PlayServicesAdIdClient client;
    public final LinkedBlockingQueue queue;

    public BinderConnection(PlayServicesAdIdClient client, LinkedBlockingQueue queue) {
        this.client = client;
        this.queue = queue;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // LinkedBlockingQueue rejects null with a NullPointerException, so a null binder is
        // dropped and nothing is queued; offer returns at once and does not block the callback
        // thread.
        if (service != null) {
            queue.offer(service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
