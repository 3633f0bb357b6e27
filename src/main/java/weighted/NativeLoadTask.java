package weighted;

/**
 * Loads a mediated interstitial off the main thread (kind 0).
 */
public final class NativeLoadTask implements Runnable {
    public final NativeInterstitial ad;

    public NativeLoadTask(NativeInterstitial ad, int kind) {
        this.ad = ad;
    }

    @Override
    public void run() {
        this.ad.load();
    }
}
