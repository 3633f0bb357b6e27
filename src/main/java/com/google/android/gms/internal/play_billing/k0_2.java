package com.google.android.gms.internal.play_billing;

/**
 * Density helper of the ad screens: d is the display density, c converts dp to pixels.
 */
public final class k0_2 {
    public static float d = 1.0f;

    public static int c(float dp) {
        return Math.round(dp * d);
    }
}
