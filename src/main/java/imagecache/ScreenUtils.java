package imagecache;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen size class of the device.
 */
public final class ScreenUtils {
    /** True for a large or extra-large screen. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
