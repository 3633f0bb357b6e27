/*
 * CrossOvalDrawable is a ShapeDrawable that draws its oval and then a cross over it, using a
 * second paint kept apart from the oval's own paint.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

public final class CrossOvalDrawable extends ShapeDrawable {
    /**
     * Paint for the two diagonal lines only.
     */
    public final Paint crossPaint;

    public CrossOvalDrawable(OvalShape ovalShape, Paint paint) {
        super(ovalShape);
        this.crossPaint = paint;
    }

    // Draws the oval, then a cross inset by 30% on each side.
    @Override
    public final void onDraw(Shape shape, Canvas canvas, Paint paint) {
        super.onDraw(shape, canvas, paint);
        // Example: a 100 by 60 shape gives lines between (30,18) and (70,42); each fraction is
        // truncated to an int before the far edge is subtracted.
        int left = (int) (shape.getWidth() * 0.3f);
        int right = ((int) shape.getWidth()) - left;
        int top = (int) (shape.getHeight() * 0.3f);
        int bottom = ((int) shape.getHeight()) - top;
        canvas.drawLine(left, top, right, bottom, this.crossPaint);
        canvas.drawLine(left, bottom, right, top, this.crossPaint);
    }
}
