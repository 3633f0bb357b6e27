package imagecache;

import app.ui.ConfigStore;

/**
 * Remote settings read through a holder; bannerSetting is the "banner" setting, -1 switching the
 * banner off.
 */
public final class RemoteConfig {
    public static final RemoteConfig bannerSetting = new RemoteConfig("banner", 0);
    public final String key;
    public final int fallback;

    public RemoteConfig(String key, int fallback) {
        this.key = key;
        this.fallback = fallback;
    }

    public Object getValue() {
        return ConfigStore.getInt(this.key, this.fallback);
    }
}
