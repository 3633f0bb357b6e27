package weighted;

import android.app.Activity;

import app.ads.AdError;
import app.api.AdId;
import app.api.LoadError;
import util.WrappedListener;

/**
 * A mediated interstitial for a placement. No mediation network is bundled with the app, so a
 * load ends in NO_FILL and a show in an error.
 */
public final class NativeInterstitial {
    public final Activity activity;
    public final AdId adId;
    public final String placementId;
    public final WrappedListener listener;
    public boolean destroyed;

    public NativeInterstitial(Activity activity, AdId adId, String placementId, WrappedListener listener) {
        this.activity = activity;
        this.adId = adId;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        if (!this.destroyed) {
            this.listener.onError(LoadError.NO_FILL);
        }
    }

    public void show() {
        this.listener.onError(AdError.ERROR);
    }

    public void destroy() {
        this.destroyed = true;
    }
}
