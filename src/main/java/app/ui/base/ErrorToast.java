package app.ui.base;

import android.widget.Toast;

import app.views.ActivityHost;

/**
 * Shows a message; tag 0: as a long toast.
 */
public final class ErrorToast implements Runnable {

	final String message;
	final int tag;

	public ErrorToast(String message, int tag) {
		this.message = message;
		this.tag = tag;
	}

	@Override
	public void run() {
		Toast.makeText(ActivityHost.getActivity(), message, Toast.LENGTH_LONG).show();
	}

}
