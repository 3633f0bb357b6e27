package app.ui;

public final class Density {
    public final float density;

    public Density(float density) {
        this.density = density;
    }

    /**
     * dpToPx also multiplies by k0_2.d, while dpToPxInt passes dp times density to c.
     */
    public final float dpToPx(float dp) {
        return dp * this.density * com.google.android.gms.internal.play_billing.k0_2.d;
    }

    public final int dpToPxInt(float dp) {
        return com.google.android.gms.internal.play_billing.k0_2.c(dp * this.density);
    }
}
