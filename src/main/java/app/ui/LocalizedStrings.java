package app.ui;

/**
 * The SDK's texts by language and number. The texts themselves are not part of the app, so the
 * number stands in for its text (a notification channel needs a non-empty name).
 */
public abstract class LocalizedStrings {
    public static String get(String language, int index) {
        return String.valueOf(index);
    }
}
