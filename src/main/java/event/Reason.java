package event;

/**
 * Reason of an event; only the unknown reason is used.
 */
public enum Reason {
    REASON_UNKNOWN
}
