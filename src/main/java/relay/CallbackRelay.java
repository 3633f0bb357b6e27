package relay;

import java.util.List;

import app.dispatch.BillingResult;
import billing.BillingClient;
import common.ResultListener;
import purchases.PurchaseHandler;

/**
 * The client's purchases-updated listener. After a purchase it reloads the owned purchases, so the
 * premium check sees it, then runs the callback; an error goes to the listener.
 */
public final class CallbackRelay {
    public final BillingClient client;
    public final PurchaseHandler callback;
    public final ResultListener listener;
    public final int selector;

    public CallbackRelay(BillingClient client, PurchaseHandler callback, ResultListener listener, int selector) {
        this.client = client;
        this.callback = callback;
        this.listener = listener;
        this.selector = selector;
    }

    public final void onResult(BillingResult result, List purchases) {
        if (result.responseCode != 0) {
            listener.onError(result.debugMessage, result.responseCode);
            return;
        }
        client.queryInAppPurchases(callback);
    }
}
