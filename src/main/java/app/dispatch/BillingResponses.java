/*
 * Shared BillingResult constants that the client returns or posts instead of building new results;
 * each code matches a Play Billing response code.
 */
package app.dispatch;

/**
 * Fixed results of the billing client, with the public response codes.
 */
public final class BillingResponses {
    public static final BillingResult OK = new BillingResult(0, "");
    /**
     * launchBillingFlow and currentErrorResult return this result while the service is not
     * connected.
     */
    public static final BillingResult disconnected = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Querying product details is not supported.");
    public static final BillingResult UNKNOWN = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult billingUnavailable = new BillingResult(3, "Billing service unavailable on device.");
    /**
     * alreadyConnecting and invalidProductType both use code 5, so only debugMessage tells them
     * apart.
     */
    public static final BillingResult alreadyConnecting = new BillingResult(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult invalidProductType = new BillingResult(5, "Invalid product type.");
    public static final BillingResult serviceError = new BillingResult(6, "An internal error occurred.");
}
