/*
 * Holds provider settings with weights and draws them without replacement, each draw chosen with
 * probability proportional to its weight.
 */
package weighted;

import java.util.ArrayList;

import app.config.ProviderSettings;
import app.config.Telemetry;
import weights.WeightTable;

public final class WeightedPool {

    public final ArrayList items = new ArrayList();

    public final ProviderSettings pick() {
        if (items.isEmpty()) {
            return null;
        }
        float total = 0.0f;
        for (int i = 0; i < items.size(); i++) {
            total += ((WeightedEntry) items.get(i)).weight;
        }
        // Example: with weights 1 and 3 the total is 4; a target of 2.5 becomes 1.5 after the
        // first entry and -1.5 after the second, so the second entry is taken.
        float target = (float) (Math.random() * total);
        for (int i = 0; i < items.size(); i++) {
            WeightedEntry entry = (WeightedEntry) items.get(i);
            target -= entry.weight;
            if (target < 0.0f) {
                items.remove(entry);
                return entry.item;
            }
        }
        // Reached only when target stays at or above 0, for example when every weight is zero; the
        // last entry is then taken.
        return ((WeightedEntry) items.remove(items.size() - 1)).item;
    }

    public final void load(Telemetry telemetry) {
        items.clear();
        if (telemetry != null) {
            for (int i = 0; i < telemetry.entries.size(); i += 1) {
                ProviderSettings provider = (ProviderSettings) telemetry.entries.get(i);
                WeightTable weights = (WeightTable) telemetry.weights;
                // Pairs the i-th provider with the WeightTable's b[i], calling setIndex(i) before
                // the read.
                weights.setIndex(i);
                float weight = weights.b[i];
                items.add(new WeightedEntry(provider, weight));
            }
        }
    }
}
