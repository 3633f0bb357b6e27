/*
 * Sets a view's layout width from an Animation's interpolated time and requests a layout on every
 * frame, so the parent lays the view out again as its width changes.
 */
package app.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's width: mode 0 grows it from 0 to targetWidth, mode 1 shrinks it from
 * targetWidth to 0 and then hides it.
 */
public final class WidthAnimation extends Animation {
    public final View view;
    public final int targetWidth;
    public final int mode;

    public WidthAnimation(View view, int targetWidth, int mode) {
        this.view = view;
        this.targetWidth = targetWidth;
        this.mode = mode;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Every mode other than 0 shrinks. For example, targetWidth 200 at time 0.25 gives 50 in
        // mode 0 and 150 otherwise.
        float fraction = this.mode == 0 ? interpolatedTime : 1.0f - interpolatedTime;
        this.view.getLayoutParams().width = (int) (this.targetWidth * fraction);
        if (this.mode != 0 && interpolatedTime >= 1.0f) {
            this.view.setVisibility(View.GONE);
            // -2 is WRAP_CONTENT, so a hidden view that is shown again sizes to its content
            // instead of keeping width 0.
            this.view.getLayoutParams().width = -2;
        }
        this.view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
