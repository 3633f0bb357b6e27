package weighted;

/**
 * The app-side listener of a mediation session.
 */
public interface SessionCallbacks {
    void notifyDismiss();

    void notifyClosed(boolean clicked);

    void notifyFailure();
}
