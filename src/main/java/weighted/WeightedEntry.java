package weighted;

import app.config.ProviderSettings;

/**
 * One provider of the mediation draw with its weight.
 */
public final class WeightedEntry {
    public final ProviderSettings item;
    public final float weight;

    public WeightedEntry(ProviderSettings item, float weight) {
        this.item = item;
        this.weight = weight;
    }
}
