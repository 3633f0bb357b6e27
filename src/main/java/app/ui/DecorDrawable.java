package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The decoration at the top of the vertical house-ad banner: an oval size wide and height high in
 * the accent colour, centred on centerX, its top at offset and clear of the sides by inset.
 */
public final class DecorDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int size;
    public final int height;
    public final int centerX;
    public final int offset;
    public final int width;
    public final int inset;

    public DecorDrawable(ColorTheme theme, int size, int height, int centerX, int offset, int width, int inset) {
        this.paint.setColor(theme.accentColor);
        this.size = size;
        this.height = height;
        this.centerX = centerX;
        this.offset = offset;
        this.width = width;
        this.inset = inset;
    }

    @Override
    public void draw(Canvas canvas) {
        float half = Math.min(this.size / 2.0f, Math.max(0, this.width / 2.0f - this.inset));
        canvas.drawOval(new RectF(this.centerX - half, this.offset, this.centerX + half, this.offset + this.height), this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
