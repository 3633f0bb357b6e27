/*
 * Immutable card data: a title, a message and the banner click listener, plus the source image
 * size and color theme passed to ImageScaleSpec.
 */
package app.ui;

import android.view.View;

public final class ButtonItem extends ImageScaleSpec {
  public final String title;
  public final String message;

  public final View.OnClickListener clickListener;
  public final ColorTheme colors, theme, colorTheme;

  public ButtonItem(String title, String message,
      ColorTheme spec, int srcWidth, int srcHeight, BannerClickListener clickListener) {
    super(srcWidth, srcHeight, spec);
    this.title = title;
    this.message = message;
    this.clickListener = clickListener;
    // One theme object is shared by all three fields.
    this.colors = this.theme = this.colorTheme = spec;
  }
}
