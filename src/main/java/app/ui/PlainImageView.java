/*
 * An ImageView whose onMeasure only calls the superclass, so it measures exactly like a plain
 * ImageView; it is created from a ContextThemeWrapper.
 */
package app.ui;

import android.view.ContextThemeWrapper;
import android.widget.ImageView;

public final class PlainImageView extends ImageView {
    public PlainImageView(ContextThemeWrapper context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
