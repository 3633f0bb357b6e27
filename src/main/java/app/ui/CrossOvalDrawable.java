package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

/**
 * The oval uses the drawable's own paint and the cross uses crossPaint, so the two can differ.
 */
public final class CrossOvalDrawable extends ShapeDrawable {
    public final Paint crossPaint;

    public CrossOvalDrawable(OvalShape ovalShape, Paint paint) {
        super(ovalShape);
        this.crossPaint = paint;
    }

    // Draws the oval, then a cross inset by 30% on each side.
    @Override
    public final void onDraw(Shape shape, Canvas canvas, Paint paint) {
        super.onDraw(shape, canvas, paint);
        // For a shape 100 wide, the cross spans x 30 to 70. The casts truncate, so fractional
        // insets are dropped.
        int shapeWidth = (int) (((float) shape.getWidth()) * 0.3f);
        int shapeWidth2 = ((int) shape.getWidth()) - shapeWidth;
        int shapeHeight = (int) (((float) shape.getHeight()) * 0.3f);
        int shapeHeight2 = ((int) shape.getHeight()) - shapeHeight;
        canvas.drawLine((float) shapeWidth, (float) shapeHeight, (float) shapeWidth2, (float) shapeHeight2, this.crossPaint);
        canvas.drawLine((float) shapeWidth, (float) shapeHeight2, (float) shapeWidth2, (float) shapeHeight, this.crossPaint);
    }
}
