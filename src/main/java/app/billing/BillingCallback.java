package app.billing;

import app.billing.result.PurchaseResult;

import java.util.Set;

/**
 * Listener contract for billing state; purchase sets are raw, untyped Set values.
 */
public interface BillingCallback {

    int getResponseCode();

    Set getPurchases();

    boolean isReady();

    void onDone();

    void onPurchasesUpdated(PurchaseResult responseCode, Set purchases);

    void onError(String message);

}
