/*
 * Holds an immutable snapshot of ad settings copied from a ConfigBuilder, and forwards callbacks
 * to its optional AdHandle listener. Both forwarding methods do nothing when no listener was set.
 * They catch any Throwable the listener throws and print its stack trace, so a failing callback
 * never reaches the caller.
 */
package app.ui;

import n.AdHandle;
import app.api.AdId;
import n.LayoutType;

public final class AdConfig {
  public final LayoutType layout;
  public final LayoutType displayMode;
  public final AdHandle listener;
  public final int styleIndex;
  public final int themeIndex;
  public final int positionIndex;
  public final AdId placement;
  public final int pageIndex;
  public final int sizeIndex;
  public final boolean enabled;
  public final String tag;

  /**
   * Copies each builder field once, so later assignments to the builder's fields don't change this
   * object.
   */
  public AdConfig(ConfigBuilder builder) {
    listener = builder.listener;
    styleIndex = builder.styleIndex;
    themeIndex = builder.themeIndex;
    positionIndex = builder.positionIndex;
    placement = builder.placement;
    pageIndex = builder.pageIndex;
    sizeIndex = builder.sizeIndex;
    layout = builder.layout;
    displayMode = builder.displayMode;
    enabled = builder.enabled;
    tag = builder.tag;
  }

  public void notifyCallback() {
    AdHandle handle = listener;
    if (handle != null) {
      try {
        handle.notifyListener();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  public void dispatchState(boolean loaded) {
    AdHandle handle = listener;
    if (handle != null) {
      try {
        handle.setState(loaded);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }
}
