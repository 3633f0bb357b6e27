package com.callelin.udpdisplay;

import android.content.SharedPreferences;

import app.startup.Counter;
import app.startup.TimingFlags;

import app.settings.SettingsBase;

/**
 * Stores app preferences in the generic holder fields. Counter.count holds the UDP port, and the
 * TimingFlags fields hold the display options.
 */
public class Settings extends SettingsBase {
	
	public Counter udpSettings;
	public TimingFlags displaySettings;

	@Override
	final public void loadPreferences(SharedPreferences prefs) {
		udpSettings = new Counter();
		udpSettings.count = prefs.getInt("port", 8081);
		displaySettings = new TimingFlags();
		displaySettings.enabled = prefs.getBoolean("startInFullscreen", false);
		displaySettings.paused = prefs.getBoolean("displayConnectionDetails", true);
		displaySettings.timestamp = prefs.getLong("noSignalTimeoutMillis", 250);
	}
	
	@Override
	final public void savePreferences(SharedPreferences.Editor editor) {
		editor.putInt("port", udpSettings.count);
		editor.putBoolean("startInFullscreen", displaySettings.enabled);
		editor.putBoolean("displayConnectionDetails", displaySettings.paused);
		editor.putLong("noSignalTimeoutMillis", displaySettings.timestamp);
	}

}
