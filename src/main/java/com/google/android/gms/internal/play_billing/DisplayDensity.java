package com.google.android.gms.internal.play_billing;

/**
 * Density helper of the ad screens: density is the display density, dpToPx converts dp to pixels.
 */
public final class DisplayDensity {
    public static float density = 1.0f;

    public static int dpToPx(float dp) {
        return Math.round(dp * density);
    }
}
