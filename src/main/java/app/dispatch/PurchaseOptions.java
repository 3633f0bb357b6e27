package app.dispatch;

/**
 * Purchase options of a client. Pending purchases of one-time products are always supported.
 */
public final class PurchaseOptions {
    public final boolean pendingSupported = true;

    public PurchaseOptions(boolean unused) {
    }
}
