/*
 * Adapts one field of the DisplaySettings held by a SettingsScreen to string reads and writes,
 * chosen by kind. The two boolean fields round-trip as "true"/"false". The no-signal timeout is a
 * long: -1 reads as an empty string, and text that does not parse is stored as -1. The owner's
 * config must be a DisplaySettings, or every call fails its cast.
 */
package app.ui2;

import app.startup.DisplaySettings;
import app.ui.callbacks.ValueSource;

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
                DisplaySettings config = (DisplaySettings) owner.config;
                boolean value = config.startInFullscreen;
                // Concatenating with "" turns the boolean into "true" or "false".
                result = value + result;
                break;
            }
            case SHOW_CONNECTION_DETAILS: {
                DisplaySettings config = (DisplaySettings) owner.config;
                boolean value = config.displayConnectionDetails;
                result = value + result;
                break;
            }
            // Handles NO_SIGNAL_TIMEOUT and any other kind value.
            default: {
                DisplaySettings config = (DisplaySettings) owner.config;
                long value = config.noSignalTimeoutMillis;
                // The -1 marker reads as an empty string; for example 5000 reads as "5000".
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
                DisplaySettings config = (DisplaySettings) owner.config;
                // parseBoolean gives true only for "true" in any letter case; anything else,
                // including null, gives false.
                boolean val = Boolean.parseBoolean(value);
                config.startInFullscreen = val;
                break;
            }
            case SHOW_CONNECTION_DETAILS: {
                DisplaySettings config = (DisplaySettings) owner.config;
                boolean val = Boolean.parseBoolean(value);
                config.displayConnectionDetails = val;
                break;
            }
            default: {
                DisplaySettings config = (DisplaySettings) owner.config;
                try {
                    // Empty text, null, "abc" or a number beyond the long range throws
                    // NumberFormatException and stores -1; a negative such as "-5" is stored as
                    // given.
                    config.noSignalTimeoutMillis = Long.parseLong(value);
                } catch (NumberFormatException ignored) {
                    config.noSignalTimeoutMillis = -1;
                }
                break;
            }
        }
    }
}
