package app.ui.base;

import app.ui2.PremiumScreen;

/**
 * Runs when a locked option is tapped; tag 2 (premium options): opens the premium screen.
 */
public final class DisabledHint implements Runnable {

	final int tag;

	public DisabledHint(int tag) {
		this.tag = tag;
	}

	@Override
	public void run() {
		new PremiumScreen().refresh();
	}

}
