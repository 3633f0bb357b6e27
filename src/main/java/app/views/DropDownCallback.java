package app.views;

import app.settings.SettingsBase;
import dropdown.DropDownModel;

/**
 * The settings screen's theme mode (tag 0) and app language (tag 1) lists: a choice is saved,
 * applied at once, and the screen is built again with it.
 */
public final class DropDownCallback implements DropDownModel {

	public static final int THEME_MODE = 0,
			APP_LANGUAGE = 1;

	final SettingsCvBase screen;
	final int tag;

	public DropDownCallback(SettingsCvBase screen, int tag) {
		this.screen = screen;
		this.tag = tag;
	}

	@Override
	public String getSelected() {
		return tag == THEME_MODE ? screen.baseSettings.themeName : screen.baseSettings.appLanguageCode;
	}

	@Override
	public void setSelected(String value) {
		SettingsBase settings = screen.baseSettings;
		if (tag == THEME_MODE) {
			settings.themeName = value;
			ActivityHost.getActivity().applyColorTheme(settings);
		} else {
			settings.appLanguageCode = value;
			ActivityHost.getActivity().applyLanguage(value);
		}
		settings.save();
		screen.refresh();
	}

}
