/*
 * Click listener that opens a settings sub-screen for a CvSettings. UDP_SETTINGS opens a
 * SettingsScreen over the UDP settings. Every other action opens one over the display settings.
 * Each click builds a new screen and refreshes it.
 */
package app.ui2;

import android.view.View;

import com.callelin.udpdisplay.Settings;
import com.callelin.udpdisplay.cv.CvSettings;

import app.startup.UdpSettings;
import app.startup.DisplaySettings;

public final class SettingsClickHandler implements View.OnClickListener {

    public static final int UDP_SETTINGS = 0,
        DISPLAY_SETTINGS = 1;


    final int action;
    final CvSettings settings;


    public SettingsClickHandler(CvSettings settings, int action) {
        this.action = action;
        this.settings = settings;
    }


    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case UDP_SETTINGS: {
                CvSettings container = this.settings;
                Settings settings = container.settings;
                UdpSettings udpSettings = settings.udpSettings;
                SettingsScreen view = new SettingsScreen(udpSettings);
                view.refresh();
                break;
            }

            // Any action other than UDP_SETTINGS lands here, not only DISPLAY_SETTINGS.
            default: {
                CvSettings container = this.settings;
                Settings settings = container.settings;
                DisplaySettings flags = settings.displaySettings;
                SettingsScreen view = new SettingsScreen(flags);
                view.refresh();
                break;
            }
        }
    }
}
