package app.dispatch;

import app.settings.SettingsBase;
import app.views.ActivityHost;
import app.views.SettingsCvBase;
import dropdown.DropDownModel;

/**
 * The settings screen's colour theme list, for the light or the dark themes: a choice is saved,
 * applied at once, and the screen is built again with it.
 */
public final class ThemeChoice implements DropDownModel {

	final SettingsCvBase screen;
	final boolean isLight;

	public ThemeChoice(SettingsCvBase screen, boolean isLight) {
		this.screen = screen;
		this.isLight = isLight;
	}

	@Override
	public String getSelected() {
		return isLight ? screen.baseSettings.lightThemeName : screen.baseSettings.darkThemeName;
	}

	@Override
	public void setSelected(String value) {
		SettingsBase settings = screen.baseSettings;
		if (isLight) {
			settings.lightThemeName = value;
		} else {
			settings.darkThemeName = value;
		}
		settings.save();
		ActivityHost.getActivity().applyColorTheme(settings);
		screen.refresh();
	}

}
