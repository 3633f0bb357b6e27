package app.ui;

/**
 * The SDK's texts by language and number. The texts themselves are not part of the app, so every
 * number gives a neutral placeholder.
 */
public abstract class LocalizedStrings {
    public static String get(String language, int index) {
        return "text_" + index;
    }
}
