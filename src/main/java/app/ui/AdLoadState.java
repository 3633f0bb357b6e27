/*
 * Pairs a fixed AdEventListener with mutable loaded and pending flags, both starting false.
 */
package app.ui;

import app.ads.AdEventListener;

public final class AdLoadState {
    public final AdEventListener listener;
    public boolean loaded;
    public boolean pending;

    public AdLoadState(AdEventListener listener) {
        this.listener = listener;
    }
}
