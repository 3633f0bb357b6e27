package common;

import android.util.Log;

import billing.BillingCallback;

/**
 * The billing client's error listener: 12 for purchases, 13 for the connection and its queries.
 * Errors leave the app unpaid, so they are only logged.
 */
public final class ResultListener implements BillingCallback {
    public final int selector;

    public ResultListener(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onError(String message, int code) {
        Log.w("ResultListener", (selector == 12 ? "purchase failed: " : "billing failed: ") + code + " " + message);
    }
}
