/*
 * Callback contract whose only method is handed a SettingsResult.
 */
package imagecache;

import app.ui.SettingsResult;

public interface SettingsListener {
    void onSettings(SettingsResult result);
}
