/*
 * A full-screen dialog with the translucent no-title theme, owned by an OverlayDialogFragment; the
 * default back handling runs only when that fragment's controller is not waiting.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;

public final class TranslucentDialog extends Dialog {
  public final OverlayDialogFragment dialogHost;

  public TranslucentDialog(OverlayDialogFragment parent, Activity host) {
    super(host, android.R.style.Theme_Translucent_NoTitleBar);
    this.dialogHost = parent;
  }

  @Override
  public final void onBackPressed() {
    // Back is ignored while the controller is waiting.
    if (!this.dialogHost.controller.isWaiting()) { super.onBackPressed(); }
  }
}
