package app.api;

/**
 * Names of the type and theme numbers of InterstitialOptions (text only).
 */
public final class OptionNames {
    public static String typeName(int type) {
        return String.valueOf(type);
    }

    public static String themeName(int theme) {
        return String.valueOf(theme);
    }
}
