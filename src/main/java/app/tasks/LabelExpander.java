package app.tasks;

import android.view.View;
import android.view.animation.Animation;

import app.anim.WidthAnimation;

/**
 * Kind 14: expands a hidden label inside its container, growing it to its natural width.
 */
public final class LabelExpander {
    public final View container;

    public LabelExpander(int kind, View container) {
        this.container = container;
    }

    public void expand(View label) {
        label.setVisibility(View.VISIBLE);
        label.measure(0, 0);
        Animation animation = new WidthAnimation(label, label.getMeasuredWidth(), 0);
        animation.setDuration(200L);
        label.startAnimation(animation);
        this.container.requestLayout();
    }
}
