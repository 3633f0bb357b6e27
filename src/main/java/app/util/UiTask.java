package app.util;

import app.ui.base.BaseScreen;

/**
 * UI-thread tasks of a screen; the tag picks the action. 1: set the screen's texts and menu again.
 */
public final class UiTask implements Runnable {

	public static final int REFRESH_UI = 1;

	final BaseScreen screen;
	final int tag;

	public UiTask(BaseScreen screen, int tag) {
		this.screen = screen;
		this.tag = tag;
	}

	@Override
	public void run() {
		switch (tag) {
			case REFRESH_UI: {
				screen.refreshUi();
				break;
			}
		}
	}

}
