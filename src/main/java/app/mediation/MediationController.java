package app.mediation;

import app.config.ProviderSettings;

/**
 * Told how one mediated provider's request ended.
 */
public interface MediationController {
    void onResult(ProviderSettings provider, MediationResult result);
}
