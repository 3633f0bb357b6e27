package app.billing;

import account.AccountAccessor;

import java.util.Set;

/**
 * Listener contract for billing state; purchase sets are raw, untyped Set values.
 */
public interface BillingCallback {

    int getResponseCode();

    Set getPurchases();

    boolean isReady();

    void onDone();

    void onPurchasesUpdated(AccountAccessor responseCode, Set purchases);

    void onError(String message);

}
