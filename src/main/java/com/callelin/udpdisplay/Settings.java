/*
 * Maps the UDP and display options to shared-preferences keys. Loading builds fresh settings
 * objects with defaults of port 8081, windowed start, connection details shown and a 250 ms
 * no-signal timeout. Saving writes the same four keys back.
 */
package com.callelin.udpdisplay;

import android.content.SharedPreferences;

import app.startup.UdpSettings;
import app.startup.DisplaySettings;

import app.settings.SettingsBase;

/**
 * Stores app preferences: UdpSettings.port holds the UDP port, and the DisplaySettings fields hold
 * the display options.
 */
public class Settings extends SettingsBase {
	
	public UdpSettings udpSettings;
	public DisplaySettings displaySettings;

	@Override
	final public void loadPreferences(SharedPreferences prefs) {
		udpSettings = new UdpSettings();
		udpSettings.port = prefs.getInt("port", 8081);
		displaySettings = new DisplaySettings();
		displaySettings.startInFullscreen = prefs.getBoolean("startInFullscreen", false);
		displaySettings.displayConnectionDetails = prefs.getBoolean("displayConnectionDetails", true);
		displaySettings.noSignalTimeoutMillis = prefs.getLong("noSignalTimeoutMillis", 250);
	}
	
	/**
	 * Needs loadPreferences to have run first, because it reads the two objects that method
	 * creates.
	 */
	@Override
	final public void savePreferences(SharedPreferences.Editor editor) {
		editor.putInt("port", udpSettings.port);
		editor.putBoolean("startInFullscreen", displaySettings.startInFullscreen);
		editor.putBoolean("displayConnectionDetails", displaySettings.displayConnectionDetails);
		editor.putLong("noSignalTimeoutMillis", displaySettings.noSignalTimeoutMillis);
	}

}
