package app.ui;

import app.manifest.AdSource;

/**
 * What ScreenHelper.show opens: the options, the source, and the optional "bt" / "bo" values.
 */
public final class ShowState {
    public final InterstitialOptions options;
    public final AdSource source;
    public int requestCode = -1;
    public boolean consumed;

    public ShowState(InterstitialOptions options, AdSource source) {
        this.options = options;
        this.source = source;
    }
}
