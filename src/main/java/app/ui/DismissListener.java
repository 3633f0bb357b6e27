/*
 * A cancel listener that only sets the dialog's cancelled flag, which AlertDialogFragment.onResume
 * reads when deciding to dismiss.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnCancelListener {
  public final AlertWebDialog dialog;

  public DismissListener(AlertWebDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    this.dialog.cancelled = true;
  }
}
