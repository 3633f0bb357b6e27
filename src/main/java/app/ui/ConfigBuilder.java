/*
 * Mutable holder whose public fields are assigned directly and then read by the AdConfig
 * constructor; both layout modes start as RESPONSIVE.
 */
package app.ui;

import n.AdHandle;
import app.api.AdId;
import n.LayoutType;

public final class ConfigBuilder {
  public volatile AdHandle listener;
  public int styleIndex;
  public int themeIndex;
  public int positionIndex;
  public AdId placement;
  public int pageIndex;
  public int sizeIndex;
  public LayoutType layout;
  public LayoutType displayMode;
  public boolean enabled;
  public String tag;

  public ConfigBuilder() {
    layout = LayoutType.RESPONSIVE;
    displayMode = LayoutType.RESPONSIVE;
  }
}
