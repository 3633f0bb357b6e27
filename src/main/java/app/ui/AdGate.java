package app.ui;

/**
 * Readiness gate checked with FeatureGate before interstitial loads; nothing in the app holds it
 * closed.
 */
public final class AdGate {
    public static boolean isReady() {
        return true;
    }
}
