package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.views.ActivityHost;

/**
 * The app's settings singleton (an instance of settingsClass). The base keeps the theme mode, the
 * light and dark colour themes and the app language; the subclass adds its own values.
 */
public abstract class SettingsBase {

	public static Class<?> settingsClass;

	private static SettingsBase instance;

	/** Theme mode: themeModeDefault, themeModeLight or themeModeDark. */
	public String themeName;
	public String lightThemeName;
	public String darkThemeName;
	/** A language code, or appLanguageCodeDefault for the system's language. */
	public String appLanguageCode;

	public abstract void loadPreferences(SharedPreferences prefs);

	public abstract void savePreferences(SharedPreferences.Editor editor);

	public static SettingsBase get() {
		if (instance == null) {
			load();
		}
		return instance;
	}

	/** Reads the settings anew from the preferences. */
	public static SettingsBase load() {
		try {
			instance = (SettingsBase) settingsClass.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		SharedPreferences prefs = preferences();
		instance.themeName = prefs.getString("themeName", "themeModeDefault");
		instance.lightThemeName = prefs.getString("lightThemeName", "SeaSaltEmerald");
		instance.darkThemeName = prefs.getString("darkThemeName", "JetFire");
		instance.appLanguageCode = prefs.getString("appLanguageCode", "appLanguageCodeDefault");
		instance.loadPreferences(prefs);
		return instance;
	}

	public void save() {
		SharedPreferences.Editor editor = preferences().edit();
		editor.putString("themeName", themeName);
		editor.putString("lightThemeName", lightThemeName);
		editor.putString("darkThemeName", darkThemeName);
		editor.putString("appLanguageCode", appLanguageCode);
		savePreferences(editor);
		editor.apply();
	}

	private static SharedPreferences preferences() {
		return ActivityHost.getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

}
