/*
 * Maps a banner size to a class: 1 for a width of at least 200dp, 2 for at least 50dp each way,
 * otherwise 3, including zero sizes. Subclasses create the fragment.
 */
package app.ui;

import androidx.fragment.app.BannerContent;

import com.google.android.gms.internal.play_billing.DisplayDensity;

public abstract class AdSizing {
    public static int sizeClass(int width, int height) {
        if (width != 0 && height != 0) {
            if (width >= DisplayDensity.dpToPx(200.0f)) {
                return 1;
            }
            if (width >= DisplayDensity.dpToPx(50.0f) && height >= DisplayDensity.dpToPx(50.0f)) {
                return 2;
            }
        }
        return 3;
    }

    public abstract BannerContent createFragment(int width, int height);
}
