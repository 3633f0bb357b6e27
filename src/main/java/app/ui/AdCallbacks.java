package app.ui;

/**
 * Callbacks for an ad view's error, shown and closed events.
 */
public interface AdCallbacks {
    void onError();

    void onShown();

    void onViewClosed();
}
