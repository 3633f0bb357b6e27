package app.ui;

public final class Density {
    public final float density;

    public Density(float density) {
        this.density = density;
    }

    /**
     * dpToPx also multiplies by DisplayDensity.density, while dpToPxInt passes dp times density to
     * DisplayDensity.dpToPx.
     */
    public final float dpToPx(float dp) {
        return dp * this.density * com.google.android.gms.internal.play_billing.DisplayDensity.density;
    }

    public final int dpToPxInt(float dp) {
        return com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(dp * this.density);
    }
}
