package app.ui;

public final class NativeAdItem extends ImageScaleSpec {
    public final NativeAdData ad;

    /**
     * Keeps the native ad data; position, view type and theme go to ImageScaleSpec.
     */
    public NativeAdItem(NativeAdData nativeAdData, String label, ColorTheme colorTheme, int position, int viewType) {
        super(position, viewType, colorTheme);
        this.ad = nativeAdData;
    }
}
