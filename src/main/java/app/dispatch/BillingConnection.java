package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.internal.play_billing.BillingLogger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import relay.CallbackRelay;

/**
 * The billing library client: the connection to the store's billing service, and the calls made on
 * it on a background executor, each with a timeout.
 */
public final class BillingConnection {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int state;
    public BillingServiceConnection serviceConnection;
    public final Context context;
    public final String libraryVersion = "7.1.1";
    public boolean productDetailsSupported;
    public final BroadcastManager broadcast;
    public IInAppBillingService service;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public BillingConnection(PurchaseOptions options, Context context, CallbackRelay listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.broadcast = new BroadcastManager(handler);
        this.broadcast.listener = listener;
    }

    public final boolean isConnected() {
        return state == 2 && service != null;
    }

    /**
     * Runs the task on the executor. Unless it is done first, it is cancelled after the timeout and
     * onTimeout runs on the handler. Returns null when the task could not be queued.
     */
    public final Future submit(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            Future future = executor.submit(task);
            handler.postDelayed(new TaskDispatcher(4, future, onTimeout), timeoutMillis);
            return future;
        } catch (Exception e) {
            BillingLogger.warn("BillingClient", "Async task throws exception! " + e);
            return null;
        }
    }

    public final Handler callbackHandler() {
        return handler;
    }

    public final BillingResult currentErrorResult() {
        return BillingResponses.disconnected;
    }

    public final void logResponse(Object record) {
        BillingLogger.debug("BillingLogger", String.valueOf(record));
    }

    /**
     * Opens the store's purchase flow for the product over the activity. Its outcome comes later through the
     * purchases-updated listener; a flow that could not start is reported there at once, without
     * purchases.
     */
    public final BillingResult launchBillingFlow(Activity activity, ProductInfo product) {
        BillingResult result;
        if (!isConnected()) {
            result = BillingResponses.disconnected;
        } else {
            try {
                Bundle bundle = service.getBuyIntent(3, context.getPackageName(), product.productId, "inapp", broadcast);
                result = new BillingResult(bundle.getInt("RESPONSE_CODE"), bundle.getString("DEBUG_MESSAGE", ""));
            } catch (RemoteException e) {
                BillingLogger.warn("BillingClient", "Exception while launching billing flow. " + e);
                result = BillingResponses.disconnected;
            }
        }
        if (result.responseCode != 0) {
            handler.post(new TaskDispatcher(2, this, result));
        }
        return result;
    }
}
