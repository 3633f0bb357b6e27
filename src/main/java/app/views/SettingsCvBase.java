package app.views;

import com.callelin.appbase.R;

import app.settings.SettingsBase;
import app.ui.base.BaseScreen;

/**
 * The settings screen's base: buildView() builds the whole view (title bar included) and runs
 * again on each refresh, so a theme or language change shows at once.
 */
public abstract class SettingsCvBase extends BaseScreen {

	public SettingsBase baseSettings;

	public abstract void buildView();

	@Override
	public void refreshUi() {
		super.refreshUi();
		buildView();
		setTitle(R.string.title_settings);
		setTitleIcon(R.drawable.ic_settings_1);
	}

}
