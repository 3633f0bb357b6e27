package app.interstitial;

import android.app.Activity;

import app.api.AdId;
import app.dispatch.TaskDispatcher;
import app.ui.InterstitialBuilder;
import app.ui.InterstitialOptions;
import imagecache.LazyValue;
import imagecache.ValueSupplier;

/**
 * The public interstitial builder: options and ad id are set first, then preload() loads an ad.
 * interstitialLoader creates the internal InterstitialBuilder on first use; onFailure is run
 * when a show fails.
 */
public class InterstitialAd implements ValueSupplier {
    public final InterstitialAdOptions options;
    public final LazyValue interstitialLoader = new LazyValue(this);
    public Runnable onFailure;

    public InterstitialAd(InterstitialAdOptions options) {
        this.options = options;
    }

    public InterstitialAd setAdId(AdId adId) {
        this.options.adId = adId;
        return this;
    }

    public void preload(Activity activity) {
        // the SDK starts on its first use when nothing started it before
        new TaskDispatcher(6, activity, null).run();
        ((InterstitialBuilder) this.interstitialLoader.get()).attachActivity(activity);
    }

    @Override
    public Object get() {
        return new InterstitialBuilder(new InterstitialOptions(this.options), null, null, this.onFailure, false);
    }
}
