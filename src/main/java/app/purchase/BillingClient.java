package app.purchase;

import android.app.Activity;

import app.api.AdId;
import app.dispatch.TaskDispatcher;
import app.ui.InterstitialBuilder;
import app.ui.InterstitialOptions;
import imagecache.LazyValue;
import imagecache.ValueSupplier;

/**
 * The public interstitial builder: options and ad id are set first, then connect() preloads.
 * interstitialLoader creates the internal InterstitialBuilder on first use; actionRunner is run
 * when a show fails.
 */
public class BillingClient implements ValueSupplier {
    public final BillingOptions options;
    public final LazyValue interstitialLoader = new LazyValue(this);
    public Runnable actionRunner;

    public BillingClient(BillingOptions options) {
        this.options = options;
    }

    public BillingClient setProductType(AdId adId) {
        this.options.adId = adId;
        return this;
    }

    public void connect(Activity activity) {
        // the SDK starts on its first use when nothing started it before
        new TaskDispatcher(6, activity, null).run();
        ((InterstitialBuilder) this.interstitialLoader.get()).attachActivity(activity);
    }

    @Override
    public Object get() {
        return new InterstitialBuilder(new InterstitialOptions(this.options), null, null, this.actionRunner, false);
    }
}
