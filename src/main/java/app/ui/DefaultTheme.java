package app.ui;

/**
 * Style of a server banner; variant 4 is the vertical card.
 */
public final class DefaultTheme extends BooleanConfig {
    public DefaultTheme(int variant, Object unused) {
        super(false);
        this.variant = variant;
    }
}
