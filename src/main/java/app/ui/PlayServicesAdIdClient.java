/*
 * Fetches the advertising id and the limit-tracking flag by binding directly to the Play services
 * identifier service and making two raw Binder transactions. getInstance lazily builds one shared
 * client in mode 0. That constructor creates a one-count latch and starts a background
 * RefreshRunnable with this client. The fetch blocks until the service connection hands over a
 * binder, so it must not run on the main thread.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import app.util.AppBrainUtils;
import imagecache.AndroidUtils;
import imagecache.BackgroundTask;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import service.BinderConnection;

public final class PlayServicesAdIdClient {
    public static PlayServicesAdIdClient instance;
    public volatile Object cachedInfo;
    /**
     * Holds a CountDownLatch for any mode except 1, and a CopyOnWriteArraySet for mode 1.
     */
    public final Object readySignal;

    public PlayServicesAdIdClient(int mode) {
        if (mode != 1) {
            CountDownLatch latch = new CountDownLatch(1);
            this.readySignal = latch;
            BackgroundTask.runInBackground(new androidx.activity.RefreshRunnable(14, this));
            return;
        }
        this.readySignal = new CopyOnWriteArraySet<>();
    }

    /**
     * Lock on the class object, so concurrent first calls create exactly one instance.
     */
    public static synchronized PlayServicesAdIdClient getInstance() {
        PlayServicesAdIdClient client;
        synchronized (PlayServicesAdIdClient.class) {
            if (instance == null) {
                instance = new PlayServicesAdIdClient(0);
            }
            client = instance;
        }
        return client;
    }

    public ActivityAdMatcher fetchAdvertisingInfo() {
        try {
            Context context = AppBrainUtils.getAppContext();
            // Throws NameNotFoundException when the Play Store package is absent; the outer catch
            // rethrows it.
            AndroidUtils.getPackageManager().getPackageInfo("com.android.vending", 0);
            // Capacity 1 holds the single binder passed from the BinderConnection to this thread.
            LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);
            BinderConnection connection = new BinderConnection(this, binderQueue);
            Intent bindIntent = new Intent("com.google.android.gms.ads.identifier.service.START");
            bindIntent.setPackage("com.google.android.gms");
            // Flag 1 is Context.BIND_AUTO_CREATE. A false return skips the block and ends in the
            // IOException below.
            if (context.bindService(bindIntent, connection, 1)) {
                try {
                    // take blocks with no timeout until an IBinder is put in the queue.
                    IBinder binder = (IBinder) binderQueue.take();
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    String advertisingId;
                    try {
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        binder.transact(1, data, reply, 0);
                        // readException rethrows any exception the remote side wrote into the
                        // reply before the result is read.
                        reply.readException();
                        advertisingId = reply.readString();
                    } finally {
                        // The parcels are recycled in finally so they return to the pool even when
                        // a transaction throws.
                        reply.recycle();
                        data.recycle();
                    }
                    Parcel data2 = Parcel.obtain();
                    Parcel reply2 = Parcel.obtain();
                    boolean limitTracking;
                    try {
                        data2.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        data2.writeInt(1);
                        binder.transact(2, data2, reply2, 0);
                        reply2.readException();
                        // Any nonzero int read from the reply means limit tracking is enabled.
                        limitTracking = 0 != reply2.readInt();
                    } finally {
                        reply2.recycle();
                        data2.recycle();
                    }
                    return new ActivityAdMatcher(advertisingId, limitTracking);
                } finally {
                    context.unbindService(connection);
                }
            }
            throw new IOException("Error connecting to Google Play Services");
        } catch (Throwable t) {
            // Every failure, checked or not, is rethrown unchanged without being declared.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
