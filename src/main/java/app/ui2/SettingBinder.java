package app.ui2;

import app.startup.TimingFlags;
import app.ui.callbacks.ValueSource;

/**
 * Exposes one DisplaySettings field as a string for binding; kind picks the field, and any unknown
 * kind maps to noSignalTimeout.
 */
public final class SettingBinder implements ValueSource {

    public static final int START_IN_FULLSCREEN = 0,
        SHOW_CONNECTION_DETAILS = 1,
        NO_SIGNAL_TIMEOUT = 2;

    final SettingsScreen owner;
    final int kind;


    public SettingBinder(SettingsScreen owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final String getValue() {
        int kind = this.kind;
        SettingsScreen owner = this.owner;
        String result = "";

        switch (kind) {
            case START_IN_FULLSCREEN: {
                // owner.config must be a DisplaySettings, otherwise a ClassCastException is
                // thrown.
                TimingFlags config = (TimingFlags) owner.config;
                boolean value = config.enabled;
                result = value + result;
                break;
            }
            case SHOW_CONNECTION_DETAILS: {
                TimingFlags config = (TimingFlags) owner.config;
                boolean value = config.paused;
                result = value + result;
                break;
            }
            default: {
                TimingFlags config = (TimingFlags) owner.config;
                long value = config.timestamp;
                // -1 means unset and is shown as an empty string; 5000 is shown as "5000".
                if (value != -1) {
                    result = value + result;
                }
                break;
            }
        }

        return result;
    }


    @Override
    public final void setValue(String value) {
        int kind = this.kind;
        SettingsScreen owner = this.owner;

        switch (kind) {
            case START_IN_FULLSCREEN: {
                TimingFlags config = (TimingFlags) owner.config;
                // parseBoolean gives true only for "true" in any case; anything else, null
                // included, gives false.
                boolean val = Boolean.parseBoolean(value);
                config.enabled = val;
                break;
            }
            case SHOW_CONNECTION_DETAILS: {
                TimingFlags config = (TimingFlags) owner.config;
                boolean val = Boolean.parseBoolean(value);
                config.paused = val;
                break;
            }
            default: {
                TimingFlags config = (TimingFlags) owner.config;
                try {
                    // Empty or unparsable text stores -1, which getValue then shows as an empty
                    // string.
                    config.timestamp = Long.parseLong(value);
                } catch (NumberFormatException ignored) {
                    config.timestamp = -1;
                }
                break;
            }
        }
    }
}
