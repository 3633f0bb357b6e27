/*
 * Holds a target size and a ColorTheme and computes a Density from them; densityFor and scaler
 * both return exactly what getScale does.
 */
package app.ui;

public abstract class ImageScaleSpec {
  public final int width;
  public final int height;
  public final ColorTheme spec;

  public ImageScaleSpec(int width, int height, ColorTheme spec) {
    this.width = width;
    this.height = height;
    this.spec = spec;
  }

  public final Density getScale(int width, int height) {
    float density = com.google.android.gms.internal.play_billing.DisplayDensity.density;
    // Takes the smaller ratio of stored size to requested size in pixels so both dimensions fit.
    // Stored 200x100 with request 100x100 at density 2 gives min(1.0, 0.5) = 0.5; a zero result is
    // replaced by 1.
    float samplingSize = Math.min(
        this.width / (width * density),
        this.height / (height * density));
    if (samplingSize == 0) {
      samplingSize = 1f;
    }
    return new Density(samplingSize);
  }

  public final Density densityFor(int width, int height) {
    return getScale(width, height);
  }

  public final Density scaler(int width, int height) {
    return getScale(width, height);
  }
}
