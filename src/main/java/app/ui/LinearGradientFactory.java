/*
 * Supplies a ShapeDrawable with a top-to-bottom gradient sized to the shape's height. The colors
 * are spaced evenly because positions are null, and the edges are clamped.
 */
package app.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class LinearGradientFactory extends ShapeDrawable.ShaderFactory {
  public final int[] colors;

  public LinearGradientFactory(int[] colors) {
    this.colors = colors;
  }

  @Override
  public final Shader resize(int width, int height) {
    return new LinearGradient(0, 0, 0, height, colors, null, Shader.TileMode.CLAMP);
  }
}
