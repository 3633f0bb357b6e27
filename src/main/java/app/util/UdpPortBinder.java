package app.util;

import app.startup.UdpSettings;
import app.ui.callbacks.ValueSource;
import app.ui2.SettingsScreen;

/**
 * Binds a setting of a settings screen as text; the tag picks which. 18: the UDP port.
 */
public final class UdpPortBinder implements ValueSource {

	final int tag;
	final SettingsScreen screen;

	public UdpPortBinder(int tag, SettingsScreen screen) {
		this.tag = tag;
		this.screen = screen;
	}

	@Override
	public String getValue() {
		return ((UdpSettings) screen.config).port + "";
	}

	/** Text that is not a number stores -1, on which no socket opens. */
	@Override
	public void setValue(String value) {
		try {
			((UdpSettings) screen.config).port = Integer.parseInt(value);
		} catch (NumberFormatException e) {
			((UdpSettings) screen.config).port = -1;
		}
	}

}
