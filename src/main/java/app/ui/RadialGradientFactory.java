/*
 * Builds a centered radial shader whose radius is half the width. It is solid inside and fades to
 * transparent over the last radius pixels; a width of 200 with radius 20 puts the fade start at
 * 0.8.
 */
package app.ui;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class RadialGradientFactory extends ShapeDrawable.ShaderFactory {
    public final int radius;

    public RadialGradientFactory(int radius) {
        this.radius = radius;
    }

    @Override
    public final Shader resize(int width, int width2) {
        return new RadialGradient((float) (width / 2), (float) (width2 / 2), ((float) width) / 2.0f, new int[]{-1879048192, -1879048192, 0}, new float[]{0.0f, 1.0f - (((float) radius) / (((float) width) / 2.0f)), 1.0f}, Shader.TileMode.CLAMP);
    }
}
