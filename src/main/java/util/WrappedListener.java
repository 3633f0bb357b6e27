/*
 * Maps the two listener interfaces of an interstitial onto the builder's adListener, which is read
 * from the builder on every call, so a listener set later is still reached. Load events pass
 * straight through when adListener is non-null, and received is reported as presented. A finished
 * screen and a show-time error both become a dismissal, forwarded only when the builder's
 * onDismissed accepts this wrapper.
 */
package util;

import api.InterstitialListener;
import app.ads.AdError;
import app.ads.AdEventListener;
import app.api.LoadError;
import app.ui.InterstitialBuilder;

/**
 * The listener an InterstitialBuilder hands to its shown screen (kind 9). It forwards to the
 * builder's adListener and, when the screen finishes, returns the builder to idle.
 */
public final class WrappedListener implements InterstitialListener, AdEventListener {
    public final InterstitialBuilder builder;

    public WrappedListener(int kind, InterstitialBuilder builder) {
        this.builder = builder;
    }

    private InterstitialListener adListener() {
        return this.builder.adListener;
    }

    @Override
    public void onLoaded() {
        if (adListener() != null) {
            adListener().onLoaded();
        }
    }

    @Override
    public void onError(LoadError error) {
        if (adListener() != null) {
            adListener().onError(error);
        }
    }

    @Override
    public void onReceived() {
        onPresented();
    }

    @Override
    public void onPresented() {
        if (adListener() != null) {
            adListener().onPresented();
        }
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onFinished(boolean clicked) {
        onDismissed(clicked);
    }

    /**
     * A show-time AdError reaches the app as a dismissal without a click, not as an error.
     */
    @Override
    public void onError(AdError error) {
        onDismissed(false);
    }

    @Override
    public void onDismissed(boolean clicked) {
        // builder.onDismissed runs first on every dismissal, even with no adListener; a false
        // return suppresses the app callback.
        if (this.builder.onDismissed(this) && adListener() != null) {
            adListener().onDismissed(clicked);
        }
    }
}
