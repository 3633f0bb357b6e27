package api;

import app.api.LoadError;

/**
 * Listener of an interstitial: the load result, then presented and dismissed for a shown one.
 */
public interface InterstitialListener {
    void onLoaded();

    void onError(LoadError error);

    void onPresented();

    void onDismissed(boolean clicked);
}
