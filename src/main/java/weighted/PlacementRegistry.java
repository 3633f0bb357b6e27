package weighted;

import java.util.HashMap;

import app.api.AdId;

/**
 * Mediation placement ids by ad id and kind. The app bundles no mediation network, so no placement
 * is registered.
 */
public final class PlacementRegistry {
    public static final PlacementRegistry instance = new PlacementRegistry();
    public final HashMap placements = new HashMap();

    public static PlacementRegistry getInstance() {
        return instance;
    }

    public synchronized String getPlacementId(AdId adId, int kind) {
        return (String) this.placements.get(adId + "/" + kind);
    }
}
