/*
 * Abstract base carrying a constructor-fixed enabled flag and a mutable variant number.
 */
package app.ui;

public abstract class BooleanConfig {

    public final boolean enabled;

    /** The banner look (DefaultTheme). */
    public int variant;

    public BooleanConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
