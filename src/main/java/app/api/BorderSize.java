package app.api;

/**
 * Border around an ad screen (AdSettings.borderSize).
 */
public enum BorderSize {
    NONE(0.0f);

    public final float widthDp;

    BorderSize(float widthDp) {
        this.widthDp = widthDp;
    }
}
