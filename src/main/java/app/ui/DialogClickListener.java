/*
 * Dialog click handler that discards an app alert. Both branches of the switch call
 * AppBrainUtils.discardAppAlert with the stored alert and false, so neither which nor the clicked
 * button changes the outcome.
 */
package app.ui;

import android.content.DialogInterface;

import app.manifest.AppAlert;
import app.util.AppBrainUtils;

/**
 * Dialog click listener that passes its options to AppBrainUtils.discardAppAlert.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

	public final int which;

	public final AppAlert resources;

	public DialogClickListener(final AppAlert resources, int which) {
		this.which = which;
		this.resources = resources;

	}

	@Override
	public final void onClick(DialogInterface dialog, int button) {
		switch (which) {
		case 0:
			AppBrainUtils.discardAppAlert(resources, false);
			return;
		default:
			AppBrainUtils.discardAppAlert(resources, false);
			return;
		}
	}
	
}
