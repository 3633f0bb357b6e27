package billing;

/**
 * Receives the errors of the billing client.
 */
public interface BillingCallback {

    void onError(String message, int code);
}
