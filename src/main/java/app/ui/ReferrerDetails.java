/*
 * Holder for one install-referrer result; the constructor stores the values as given, without
 * checks.
 */
package app.ui;

/**
 * The install referrer and its two timestamps (seconds).
 */
public final class ReferrerDetails {
    public final String referrer;
    public final int clickTimestamp;
    public final int installBeginTimestamp;

    public ReferrerDetails(String referrer, int clickTimestamp, int installBeginTimestamp) {
        this.referrer = referrer;
        this.clickTimestamp = clickTimestamp;
        this.installBeginTimestamp = installBeginTimestamp;
    }
}
