/*
 * Animation listener that clears the static SliderManager.animate flag when an animation ends and
 * ignores start and repeat events.
 */
package app.ui;

import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
  @Override
  public final void onAnimationEnd(final Animation animation) {
    SliderManager.animate = false;
  }

  @Override
  public final void onAnimationRepeat(final Animation animation) {}

  @Override
  public final void onAnimationStart(final Animation animation) {}
}
