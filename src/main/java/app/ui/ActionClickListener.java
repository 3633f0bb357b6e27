/*
 * Routes a click to the popup it was built with: mode 0 runs Popup.handleAction on it, and any
 * other mode closes it.
 */
package app.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Popup target;

    public ActionClickListener(Popup popup, int mode) {
        this.mode = mode;
        this.target = popup;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Popup target = this.target;
        // Mode is fixed at construction, so each instance always takes the same branch.
        switch (mode) {
            case 0:
                Popup.handleAction(target);
                return;
            default:
                target.close();
                return;
        }
    }
}
