package app.ui;

import android.view.ContextThemeWrapper;

import app.manifest.Manifest;
import imagecache.SettingsListener;

/**
 * Turns the server's banner reply into banner content: the first offer of the reply, drawn in the
 * first look with the banner's colour theme. No reply or no offer gives null, and the callback then
 * falls back to the house-ad banner.
 */
public final class BannerLoadCallback implements SettingsListener {
    public final ContextThemeWrapper context;
    public final AdConfig config;
    public final TaskRunner callback;

    public BannerLoadCallback(ContextThemeWrapper context, AdConfig config, TaskRunner callback) {
        this.context = context;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void onSettings(SettingsResult result) {
        Manifest offers = result == null ? null : result.response;
        if (offers == null || offers.titles.isEmpty()) {
            this.callback.onResult(null);
            return;
        }
        this.callback.onResult(new ViewFactory(this.context, 0, this.config.positionIndex, new DefaultTheme(0, null), this.config, new ListItem(offers, 0)));
    }
}
