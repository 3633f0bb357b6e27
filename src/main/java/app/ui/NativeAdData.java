/*
 * Holds one offer's display data, set once; text fills both text and description, so those two
 * fields always hold the same string.
 */
package app.ui;

/**
 * Texts, icon and click listener of a server-supplied offer.
 */
public final class NativeAdData {
    public final String title;
    public final String text;
    public final String description;
    public final String iconUrl;
    public final Object clickListener;

    public NativeAdData(String title, String text, String iconUrl, Object clickListener) {
        this.title = title;
        this.text = this.description = text;
        this.iconUrl = iconUrl;
        this.clickListener = clickListener;
    }
}
