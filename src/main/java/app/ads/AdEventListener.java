package app.ads;

/**
 * Receives the lifecycle events of a shown ad screen (delivered by EventTask).
 */
public interface AdEventListener {
    void onReceived();

    void onOpened();

    void onFinished(boolean clicked);

    void onError(AdError error);
}
