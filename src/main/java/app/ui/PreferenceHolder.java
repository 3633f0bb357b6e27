/*
 * Holds the single static AdViewFactory that InterstitialBuilder reads through prefs.
 */
package app.ui;

public abstract class PreferenceHolder {
    public static final AdViewFactory prefs = new AdViewFactory(13, 0);
}
