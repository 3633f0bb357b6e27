/*
 * A mediated session and its slot state. close only marks the state finished, while dispose
 * cancels every slot (setting each to FAILED), then empties the list and clears the current slot.
 */
package weighted;

/**
 * A mediated interstitial session.
 */
public final class Session {
    public final String id;
    public final SessionState state = new SessionState();
    public final SessionCallbacks callbacks;
    public boolean filled;

    public Session(String id, SessionCallbacks callbacks) {
        this.id = id;
        this.callbacks = callbacks;
    }

    public void close() {
        this.state.finished = true;
    }

    public static void dispose(Session session) {
        for (Object slot : session.state.slots) {
            ((Slot) slot).cancel();
        }
        session.state.slots.clear();
        session.state.current = null;
    }
}
