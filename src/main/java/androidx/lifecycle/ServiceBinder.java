package androidx.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/**
 * bindService with an executor for the connection callbacks (API 29 and above).
 */
public final class ServiceBinder {

    public static boolean bindService(Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, 4225, executor, connection);
    }
}
