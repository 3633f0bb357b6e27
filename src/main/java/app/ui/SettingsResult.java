/*
 * Pairs a fetched Manifest with the ConfigCache that requested it; SettingsFetchTask creates one
 * for each non-null reply.
 */
package app.ui;

import app.manifest.Manifest;

public final class SettingsResult {
    public final ConfigCache settingsCache;
    public final Manifest response;

    public SettingsResult(ConfigCache settingsCache, Manifest settingsProto) {
        this.response = settingsProto;
        this.settingsCache = settingsCache;
    }
}
