/*
 * A NoSignalWatchdog for CvMain that, when its timeout passes with no signal, reveals the screen's
 * no-signal view.
 */
package app.ui2;

import android.view.View;

import app.concurrent.NoSignalWatchdog;
import app.views.ActivityHost;

import com.callelin.udpdisplay.cv.CvMain;

public final class MainNoSignalWatchdog extends NoSignalWatchdog {

    public final CvMain main;


    public MainNoSignalWatchdog(CvMain main, long timeout) {
        super(timeout);
        this.main = main;
    }

    /** Shows "no signal", and the connection details when the settings ask for them. */
    @Override
    protected void onNoSignal() {
        // Posts through the main looper because view visibility must be changed on the UI thread.
        ActivityHost.post(new Runnable() {
            @Override
            public void run() {
                main.noSignalView.setVisibility(View.VISIBLE);
                main.connectionDetailsView.setVisibility(main.settings.displaySettings.displayConnectionDetails ? View.VISIBLE : View.GONE);
            }
        });
    }

}
