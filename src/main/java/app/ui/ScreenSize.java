/*
 * Holds a width, a height and a density in dpi. fromDisplay fills them from the application's
 * display metrics, turning pixels into density-independent units.
 */
package app.ui;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import app.util.AppBrainUtils;

public final class ScreenSize {

    public int width;
    public int height;
    public int densityDpi;

    public ScreenSize(int width, int height, int densityDpi) {
        this.width = width;
        this.height = height;
        this.densityDpi = densityDpi;
    }

    /** Returns ScreenSize for the current device. */
    public static ScreenSize fromDisplay() {
        Resources res = AppBrainUtils.getAppContext().getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Dividing by density and truncating gives dp. For example, 1080 px at density 2.625 is
        // 411.43, stored as 411.
        return new ScreenSize(
                (int) (widthPixels / density),
                (int) (displayMetrics.heightPixels / density),
                displayMetrics.densityDpi);
    }
}
