package app.ui;

import api.InterstitialListener;

/**
 * Both flags start false. The listener is fixed at construction.
 */
public final class AdLoadState {
    public final InterstitialListener listener;
    public boolean loaded;
    public boolean pending;

    public AdLoadState(InterstitialListener listener) {
        this.listener = listener;
    }
}
