package weighted;

import app.api.AdId;

/**
 * An ad id takes the mediated (native) interstitial path only when it has a placement.
 */
public final class NativeSupport {
    public static final NativeSupport instance = new NativeSupport();

    public boolean isSupported(AdId adId) {
        return PlacementRegistry.getInstance().getPlacementId(adId, 1) != null;
    }
}
