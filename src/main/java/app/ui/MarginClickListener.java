/*
 * Toggles a view's four margins on each click: the view's current left margin decides whether the
 * stored margins are put back or all four are cleared to zero.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cache.LruCache;

/**
 * Toggles the margins of a view between zero and the given values.
 */
public final class MarginClickListener implements View.OnClickListener {

    public final View view;
    public final LruCache marginHelper;
    public final int leftMargin, topMargin, rightMargin, bottomMargin;

    public MarginClickListener(ImageView view, LruCache marginHelper,
                               int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        this.view = view;
        this.marginHelper = marginHelper;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public final void onClick(View v) {
        // The view must already have MarginLayoutParams from its parent; other params make this
        // cast throw, and missing params make the next line throw.
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // A nonzero left margin is read as the stored margins being in place.
        if (params.leftMargin != 0) {
            LruCache.applyMargins(view, 0, 0, 0, 0, null);
        } else {
            LruCache.applyMargins(view, leftMargin, topMargin, rightMargin, bottomMargin, null);
        }
    }
}
