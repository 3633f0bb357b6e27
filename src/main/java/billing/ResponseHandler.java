/*
 * Receives the billing result for one request and routes it by response code. On code 0 it runs
 * the caller's onSuccess, first replacing a shared purchase list when the result carries
 * purchases. On any other code it passes the debug message and code to the client's current
 * listener. handleResult carries no data, onPurchasesLoaded fills PurchaseCache, and
 * onCachedPurchasesLoaded fills PurchaseChecker.
 */
package billing;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import app.dispatch.BillingResult;

public final class ResponseHandler {

    public final BillingClient client;

    public final Runnable onSuccess;

    public ResponseHandler(BillingClient client, Runnable onSuccess) {
        this.client = client;
        this.onSuccess = onSuccess;
    }

    /**
     * Result-only callback: no purchase list is touched.
     */
    public final void handleResult(BillingResult result) {
        BillingClient client = this.client;
        client.getClass();
        if (result.responseCode == 0) {
            Runnable onSuccess = this.onSuccess;
            if (onSuccess != null) {
                onSuccess.run();
                return;
            }
            return;
        }
        // The listener is read from the client at call time, so it is whatever startConnection
        // last stored; when it is null the error is dropped.
        BillingCallback listener = client.listener;
        if (listener != null) {
            listener.onError(result.debugMessage, result.responseCode);
        }
    }

    public final void onPurchasesLoaded(BillingResult result, ArrayList purchases) {
        BillingClient client = this.client;
        Runnable onSuccess = this.onSuccess;
        client.getClass();
        if (result.responseCode == 0) {
            // The contents are replaced, not merged, so the cache holds only the latest successful
            // load; an empty list empties it.
            synchronized (PurchaseCache.class) {
                PurchaseCache.purchases.clear();
                PurchaseCache.purchases.addAll(purchases);
            }
            if (onSuccess != null) {
                onSuccess.run();
                return;
            }
            return;
        }
        BillingCallback listener = client.listener;
        if (listener != null) {
            listener.onError(result.debugMessage, result.responseCode);
        }
    }

    public final void onCachedPurchasesLoaded(BillingResult result, List purchases) {
        BillingClient client = this.client;
        Runnable onSuccess = this.onSuccess;
        client.getClass();
        if (result.responseCode == 0) {
            // This is the lock PurchaseChecker.hasPremiumPurchase takes, so a check never runs
            // between the clear and the addAll.
            synchronized (PurchaseChecker.class) {
                Vector purchases2 = PurchaseChecker.purchases;
                purchases2.clear();
                purchases2.addAll(purchases);
            }
            if (onSuccess != null) {
                onSuccess.run();
                return;
            }
            return;
        }
        BillingCallback listener = client.listener;
        if (listener != null) {
            listener.onError(result.debugMessage, result.responseCode);
        }
    }
}
