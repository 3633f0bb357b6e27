package imagecache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * URL helpers of the ad screens.
 */
public final class ImageUtils {
    public static final ImageUtils instance = new ImageUtils();

    public static ImageUtils getInstance() {
        return instance;
    }

    /** The image loader serving the context. */
    public ImageLoader loadFor(Context context) {
        return ImageLoader.getInstance();
    }

    /** A timed-out redirect shows its page only while that page is still the current one. */
    public static boolean shouldShow(String currentUrl, String timedOutUrl, String clickUrl) {
        return TextUtils.equals(currentUrl, timedOutUrl);
    }

    /** The value of key in a "k=v&k2=v2" string, or null. */
    public static String getParam(String query, String key) {
        if (query == null) {
            return null;
        }
        return Uri.parse("?" + query).getQueryParameter(key);
    }
}
