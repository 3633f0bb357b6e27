package app.dispatch;

/**
 * The outcome of a billing call: 0 is OK, any other code an error described by debugMessage.
 */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
