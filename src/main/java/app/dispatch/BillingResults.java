package app.dispatch;

/**
 * Log records of the billing client: the operation (6 setup, 9 purchases, 7 product details, 3 a
 * single call), the reason and the result code.
 */
public final class BillingResults {

    public static String responseLog(int reason, int operation, BillingResult result) {
        return "operation " + operation + " reason " + reason + " response " + result.responseCode;
    }

    public static String eventLog(int operation) {
        return "operation " + operation;
    }
}
