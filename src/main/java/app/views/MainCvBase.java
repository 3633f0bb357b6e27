package app.views;

import app.ui.base.BaseScreen;

/**
 * The main screen's base: back from here leaves the app.
 */
public class MainCvBase extends BaseScreen {

	@Override
	public void onBack() {
		ActivityHost.getActivity().finish();
	}

}
