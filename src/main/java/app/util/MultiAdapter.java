package app.util;

import app.startup.Counter;
import app.ui.callbacks.ValueSource;
import app.ui2.SettingsScreen;

/**
 * Binds a setting of a settings screen as text; the tag picks which. 18: the UDP port.
 */
public final class MultiAdapter implements ValueSource {

	final int tag;
	final SettingsScreen screen;

	public MultiAdapter(int tag, SettingsScreen screen) {
		this.tag = tag;
		this.screen = screen;
	}

	@Override
	public String getValue() {
		return ((Counter) screen.config).count + "";
	}

	/** Text that is not a number stores -1, on which no socket opens. */
	@Override
	public void setValue(String value) {
		try {
			((Counter) screen.config).count = Integer.parseInt(value);
		} catch (NumberFormatException e) {
			((Counter) screen.config).count = -1;
		}
	}

}
