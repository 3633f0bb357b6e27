package app.ui;

/**
 * Callbacks of an ad page's script: show the offerwall, an ad was clicked, close the page.
 */
public interface AdCallbacks {
    void onShow();

    void onDismiss();

    void onFailure();
}
