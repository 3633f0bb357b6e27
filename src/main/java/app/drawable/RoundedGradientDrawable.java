package app.drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * A gradient with a stroke and rounded corners (set by AppBrainUtils.createRoundedGradient).
 */
public final class RoundedGradientDrawable extends GradientDrawable {
    public RoundedGradientDrawable(GradientDrawable.Orientation orientation, int[] colors) {
        super(orientation, colors);
    }
}
