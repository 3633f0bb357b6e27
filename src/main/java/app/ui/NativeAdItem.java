package app.ui;

public final class NativeAdItem extends ThemedItem {
    public final NativeAdData ad;

    /**
     * Keeps the native ad data; position, view type and theme go to ThemedItem.
     */
    public NativeAdItem(NativeAdData nativeAdData, String label, ColorTheme colorTheme, int position, int viewType) {
        super(position, viewType, colorTheme);
        this.ad = nativeAdData;
    }
}
