/*
 * After each layout pass, moves layer 1 of the owning popup's background so that it is centered on
 * the anchor text view's on-screen center.
 */
package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class ArrowPositioner implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Popup owner;
    public final TextView anchorView;

    public ArrowPositioner(Popup owner, TextView anchor) {
        this.owner = owner;
        anchorView = anchor;
    }

    @Override
    public final void onGlobalLayout() {
        Rect anchorRect = new Rect();
        Point anchorPoint = new Point();
        // When the anchor has no visible area, nothing changes.
        if (anchorView.getGlobalVisibleRect(anchorRect, anchorPoint)) {
            int center = anchorRect.centerX();
            int leveled = anchorRect.centerY();
            Popup popup = owner;
            popup.backgroundLayers.getDrawable(1).setAlpha(255);
            Rect contentRect = new Rect();
            Point contentPoint = new Point();
            if (popup.contentView.getGlobalVisibleRect(contentRect, contentPoint)) {
                int x = center - contentPoint.x;
                int y = leveled - contentPoint.y;
                int i = com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(300.0f) / 2;
                int inset = contentRect.height() - (y + i);
                int px = contentRect.width() - (x + i);
                // The insets make layer 1 a square of 300 dp centered on the anchor, in content
                // coordinates. With content origin x 100, anchor center x 500, width 1080 and i
                // 150, the left inset is 250 and the right inset 530, so the layer spans 250 to
                // 550.
                popup.backgroundLayers.setLayerInset(1, x - i, y - i, px, inset);
            }
        }
    }
}
