/*
 * Adds bits for the primary display's state to the screen flags from the parent class.
 */
package imagecache;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import app.util.AppBrainUtils;

public class ScreenDeviceInfo extends StorageDeviceInfo {

    @Override
    public final int getScreenFlags(Context context) {
        int screenflags = 0;
        try {
            DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            Display[] displays = manager.getDisplays();
            if (displays != null && displays.length > 0) {
                Display display = displays[0];
                // Starts from the first display, takes the first valid display with id 0 when one
                // exists, and otherwise swaps an invalid pick for a later valid display.
                for (int i = 1; i < displays.length; i++) {
                    if (displays[i].isValid()) {
                        if (displays[i].getDisplayId() == 0) {
                            display = displays[i];
                            break;
                        }
                        if (!display.isValid()) {
                            display = displays[i];
                        }
                    }
                }
                // For Display.STATE_ON, which is 2, this gives (2*2+1) << 2 = 20.
                screenflags = ((display.getState() * 2) + 1) << 2;
            }
        } catch (Throwable t) {
            // On any failure this part stays 0, and the parent's flags are still added.
            AppBrainUtils.reportErrorException("Problem getting screenflags", t);
        }
        screenflags += super.getScreenFlags(context);
        return screenflags;
    }
}
