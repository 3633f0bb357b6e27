package imagecache;

import java.util.Locale;

/**
 * The device's current language, for the SDK's localized texts.
 */
public final class LocaleInfo {
    public final String language;

    public LocaleInfo(String language) {
        this.language = language;
    }

    public static LocaleInfo current() {
        return new LocaleInfo(Locale.getDefault().getLanguage());
    }
}
