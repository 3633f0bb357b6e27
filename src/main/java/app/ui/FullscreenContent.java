/*
 * Builds a black full-screen frame whose only child is a round close button in the top-right
 * corner, which hands its click to a ClickListener of kind 0 bound to this screen.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.play_billing.DisplayDensity;

/**
 * Screen "app_popup": a full-screen page with a close button.
 */
public final class FullscreenContent extends DialogContent {
    public FullscreenContent(ScreenHost host) {
        super(host);
    }

    @Override
    public View createView(Bundle args, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(this.themedContext);
        content.setBackgroundColor(Color.BLACK);
        Paint crossPaint = new Paint();
        crossPaint.setColor(Color.BLACK);
        // The stroke width is 2 dp, converted to pixels so that it looks the same at every screen
        // density.
        crossPaint.setStrokeWidth(DisplayDensity.dpToPx(2.0f));
        CrossOvalDrawable cross = new CrossOvalDrawable(new OvalShape(), crossPaint);
        cross.getPaint().setColor(Color.WHITE);
        View close = new View(this.themedContext);
        close.setBackground(cross);
        close.setOnClickListener(new ClickListener(0, this));
        // The button is a square 28 dp on each side, converted to pixels, and top-right gravity
        // pins it to the frame's corner.
        int size = DisplayDensity.dpToPx(28.0f);
        content.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
        return content;
    }

    @Override
    public String getTrackingName() {
        // This is the fixed name under which this screen is reported in tracking.
        return "app_popup";
    }
}
