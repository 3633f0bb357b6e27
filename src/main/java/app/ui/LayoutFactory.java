/*
 * A contract for building a RelativeLayout from a context and a ButtonItem.
 */
package app.ui;

import android.content.Context;
import android.widget.RelativeLayout;

public interface LayoutFactory {
    RelativeLayout createLayout(Context context, ButtonItem params);
}
