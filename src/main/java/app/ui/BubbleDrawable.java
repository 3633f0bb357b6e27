/*
 * Paints its whole canvas with a repeating diagonal-stripe tile, then fills a curved region in the
 * spec's accent color. The tile is built once in the constructor. The path is rebuilt on each
 * setBounds, which must therefore run before draw.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class BubbleDrawable extends Drawable {
    public final Paint fillPaint;
    public Path path;
    public final Density metrics;
    public final Paint strokePaint;

    public BubbleDrawable(int fillColor, int borderColor, ButtonItem spec, Density metrics) {
        super();
        this.metrics = metrics;
        int size = com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(4.0f);
        Bitmap tile = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint stripe = new Paint();
        stripe.setColor(borderColor);
        stripe.setStrokeWidth((float) size / 5.0f);
        Canvas sketch = new Canvas(tile);
        sketch.drawColor(fillColor);
        sketch.drawLine(0.0f, (float) size, (float) size, 0.0f, stripe);
        // Lines through the top-left and bottom-right corners finish the stripes cut at the tile
        // edges, so repeated tiles join without seams.
        sketch.drawLine((float) (-size), (float) size, (float) size, (float) (-size), stripe);
        sketch.drawLine(0.0f, (float) (size * 2), (float) (size * 2), 0.0f, stripe);
        fillPaint = new Paint();
        fillPaint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        // The default FILL style makes drawPath fill the arch rather than outline it.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(spec.spec.accentColor);
    }

    @Override
    public final void draw(Canvas canvas) {
        // drawPaint ignores the bounds and covers the whole clip.
        canvas.drawPaint(fillPaint);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public final int getOpacity() {
        // -1 is PixelFormat.OPAQUE.
        return -1;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
    path = new Path();
    path.moveTo(left, bottom);
    Path arcPath = path;
        Density scale = metrics;
    // arcTo first draws a line from the bottom-left corner to the oval's left point, then sweeps
    // 180 degrees counterclockwise over the oval's lower half. For bounds 0,0,300,300 with both
    // densities 1, the oval is -30,-50,330,200.
    arcPath.arcTo(new RectF((float) left - scale.dpToPx(30.0F), (float) top - scale.dpToPx(50.0F), (float) right + scale.dpToPx(30.0F), top + (bottom - top) * 2 / 3), 180.0F, -180.0F);
    path.lineTo(right, bottom);
    path.lineTo(left, bottom);
  }

  @Override
  public final void setColorFilter(ColorFilter colorFilter) {
  }
}
