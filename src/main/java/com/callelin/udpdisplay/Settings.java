package com.callelin.udpdisplay;

import android.content.SharedPreferences;

import app.startup.Counter;
import app.startup.DisplaySettings;

import app.settings.SettingsBase;

/**
 * Stores app preferences in the generic holder fields. Counter.count holds the UDP port, and the
 * DisplaySettings fields hold the display options.
 */
public class Settings extends SettingsBase {
	
	public Counter udpSettings;
	public DisplaySettings displaySettings;

	@Override
	final public void loadPreferences(SharedPreferences prefs) {
		udpSettings = new Counter();
		udpSettings.count = prefs.getInt("port", 8081);
		displaySettings = new DisplaySettings();
		displaySettings.startInFullscreen = prefs.getBoolean("startInFullscreen", false);
		displaySettings.displayConnectionDetails = prefs.getBoolean("displayConnectionDetails", true);
		displaySettings.noSignalTimeoutMillis = prefs.getLong("noSignalTimeoutMillis", 250);
	}
	
	@Override
	final public void savePreferences(SharedPreferences.Editor editor) {
		editor.putInt("port", udpSettings.count);
		editor.putBoolean("startInFullscreen", displaySettings.startInFullscreen);
		editor.putBoolean("displayConnectionDetails", displaySettings.displayConnectionDetails);
		editor.putLong("noSignalTimeoutMillis", displaySettings.noSignalTimeoutMillis);
	}

}
