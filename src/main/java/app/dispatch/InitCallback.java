package app.dispatch;

import billing.BillingCallback;
import billing.BillingClient;

/**
 * The end of the client's setup: when connected, the client is ready and the next step runs;
 * otherwise the listener gets the error.
 */
public final class InitCallback {
    public final BillingClient client;
    public final Runnable onSuccess;
    public final BillingCallback listener;

    public InitCallback(BillingClient client, Runnable onSuccess, BillingCallback listener) {
        this.client = client;
        this.onSuccess = onSuccess;
        this.listener = listener;
    }

    public final void onSetupFinished(BillingResult result) {
        if (result.responseCode == 0) {
            client.isReady = true;
            onSuccess.run();
        } else {
            listener.onError(result.debugMessage, result.responseCode);
        }
    }
}
