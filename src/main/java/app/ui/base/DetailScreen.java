package app.ui.base;

import app.ui.ActionRunner;

/**
 * A sub-screen of the settings: back goes to the settings screen.
 */
public class DetailScreen extends BaseScreen {

	@Override
	public void onBack() {
		new ActionRunner(2).run();
	}

}
