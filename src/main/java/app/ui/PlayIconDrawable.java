/*
 * Draws a play-icon shape from AdLayouts.createPlayIcon inside a larger drawable. It places the
 * shape again on every draw, and passes alpha and colour filter on to it.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

/**
 * The play icon at the left of the horizontal house-ad banner: iconSize square, iconMargin from the
 * left edge, vertically centred (halfHeight), in the button text colour.
 */
public final class PlayIconDrawable extends Drawable {
    public final ShapeDrawable icon;
    public final int iconSize;
    public final int iconMargin;
    public final int iconWidth;
    public final int halfHeight;

    public PlayIconDrawable(ButtonItem item, int iconSize, int iconMargin, int iconWidth, int halfHeight) {
        this.icon = AdLayouts.createPlayIcon(item.colors.buttonTextColor, item.densityFor(320, 50));
        this.iconSize = iconSize;
        this.iconMargin = iconMargin;
        this.iconWidth = iconWidth;
        this.halfHeight = halfHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        // Centres the icon on a line halfHeight below the bounds' top: with top 0, halfHeight 25
        // and iconSize 20 the icon spans y 15 to 35.
        int top = getBounds().top + this.halfHeight - this.iconSize / 2;
        // The x position comes from iconMargin alone, not from the bounds' left edge.
        this.icon.setBounds(this.iconMargin, top, this.iconMargin + this.iconSize, top + this.iconSize);
        this.icon.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        this.icon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
