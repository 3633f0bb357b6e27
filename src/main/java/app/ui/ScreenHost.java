/*
 * Contract ScreenController uses to reach the activity, arguments, load state and close action of
 * whatever shows a screen.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Host of an AppBrain screen.
 */
public interface ScreenHost {
          public abstract Activity getActivity();

  public abstract Bundle getArguments();

  public abstract boolean isFullscreen();

  public abstract boolean isLoaded();

  public abstract boolean isRunning();

  public abstract void close();
}
