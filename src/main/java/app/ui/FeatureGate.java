package app.ui;

/**
 * Gate of the interstitial and conversion features; nothing in the app switches them off.
 */
public final class FeatureGate {
    public static final FeatureGate instance = new FeatureGate();

    public boolean isSupported() {
        return true;
    }
}
