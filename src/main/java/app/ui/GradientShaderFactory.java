/*
 * A ShaderFactory that builds a gradient sized to the drawable's current bounds on each resize.
 * Kinds 0 and 1 give vertical linear gradients with fixed color stops, and any other kind gives a
 * radial gradient centered in the bounds.
 */
package app.ui;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
  public final int kind;
  public final Object colors;

  public GradientShaderFactory(int promptKind, Object color) {
    this.kind = promptKind;
    this.colors = color;
  }

  @Override
  public Shader resize(int width, int height) {
    switch (kind) {
      case 0:
        {
          int[] colors = {
              -10908144, -6372760, -8343745, -8343745, -10908144
          };
          // The first and last colors match, and so do the third and fourth, giving a narrow band
          // in the top 4%, a flat color from 4% to 80%, then a blend back. For height 100 the flat
          // part runs from y=4 to y=80.
          float[] positions = {
              0.0f, 0.02f, 0.04f, 0.8f, 1.0f,
          };
          LinearGradient gradient =
              new LinearGradient(0, 0, 0, height, colors, positions, Shader.TileMode.CLAMP);
          return gradient;
        }

      case 1 :
        {
          int[] colors = {
              -14408668, -10000280, -12763586, -12763586, -14408668
          };
          float[] positions = {
              0.0f, 0.02f, 0.04f, 0.8f, 1.0f,
          };
          LinearGradient gradient =
              new LinearGradient(0, 0, 0, height, colors, positions, Shader.TileMode.CLAMP);
          return gradient;
        }



      default:
        {
          int[] colors = {
              -1593835521, 1358954495, 687865855, 150994943, 16777215
          };
          float[] positions = {
              0.0f, 0.3f, 0.56f, 0.82f, 1.0f
          };
          // The radius is half the width, so on a wide drawable the circle reaches the side edges
          // but is cut off at the top and bottom. CLAMP holds the last color beyond the radius.
          RadialGradient gradient = new RadialGradient(width / 2, height / 2, width / 2.0f, colors, positions, Shader.TileMode.CLAMP);
          return gradient;
        }
    }
  }
}
