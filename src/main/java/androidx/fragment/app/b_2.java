package androidx.fragment.app;

/**
 * A message was missing required fields.
 */
public final class b_2 extends RuntimeException {
    public b_2() {
        super("Message was missing required fields.");
    }
}
