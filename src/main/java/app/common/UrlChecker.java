package app.common;

import android.webkit.URLUtil;

/**
 * Whether a string is a loadable URL.
 */
public final class UrlChecker {
    public static boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }
}
