/*
 * The fragment's lifecycle drives a ScreenController's screen: the controller builds the dialog's
 * content, resume is passed on, each pause hides the screen and reports it dismissed, and
 * destruction destroys it.
 */
package app.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Dialog host of an AppBrain screen, shown over the calling activity.
 */
public class OverlayDialogFragment extends DialogFragment implements ScreenHost {
    public final ScreenController controller = new ScreenController();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TranslucentDialog dialog = new TranslucentDialog(this, getActivity());
        dialog.setContentView(this.controller.create(this, savedInstanceState));
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.controller.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The controller's screen may be null, so both pause and destroy act on it only when it is
        // set.
        DialogContent screen = this.controller.screen;
        if (screen != null) {
            screen.onHide();
            DialogContent.reportDismissed(screen);
        }
    }

    @Override
    public void onDestroy() {
        DialogContent screen = this.controller.screen;
        if (screen != null) {
            screen.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The start time goes into the same state bundle that onCreateDialog later hands to the
        // controller.
        outState.putLong("StartTime", this.controller.startTime);
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    /** True while the fragment is being removed or its activity finishes. */
    @Override
    public boolean isRunning() {
        // A fragment with no activity, because it is detached, also returns true.
        return isRemoving() || getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void close() {
        // Allowing state loss lets close still work after the activity has saved its state, where
        // a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
