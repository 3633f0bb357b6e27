/*
 * Runnable that performs one main-display menu action, chosen by the code given at construction.
 * Each run switches on that code. It can post a UI task, hide the title and go fullscreen, or
 * rebuild the UDP receiver on the port from the current settings. It can also open the about,
 * settings or premium screens, leave or enter fullscreen, or show an interstitial ad. Entering
 * fullscreen requires a premium purchase. Every code that opens another screen or shows the ad
 * first takes the display out of fullscreen.
 */
package app.ui2;

import android.view.View;

import com.callelin.udpdisplay.Settings;
import com.callelin.udpdisplay.cv.CvAbout;
import com.callelin.udpdisplay.cv.CvMain;
import com.callelin.udpdisplay.cv.CvSettings;

import app.concurrent.LoopThread;
import app.concurrent.NoSignalWatchdog;
import app.startup.UdpReceiver;
import app.ui.ActionRunner;
import app.ui.AppState;
import app.ui.ConfigStore;
import app.ui.InterstitialBuilder;
import app.views.ActivityHost;
import app.util.UiTask;
import app.activity.BaseActivity;
import app.callback.TaskCallback;
import app.interstitial.InterstitialAd;
import app.settings.SettingsBase;
import billing.PurchaseChecker;

import java.net.DatagramSocket;

public final class MenuActionTask implements Runnable {

    /**
     * Action codes for the constructor; any value not listed here, including negatives, falls to
     * the default branch and shows an interstitial.
     */
    public static final int POST_UI_TASK = 0,
        
        HIDE_TITLE = 1,
        RESTART_RECEIVER = 2,
            ABOUT = 3,
            SETTINGS = 4,
            EXIT_FULLSCREEN = 5,
            START_FULLSCREEN = 6,
        PREMIUM_SCREEN = 7;


    final CvMain cvMain;

    final int action;


    public MenuActionTask(CvMain cvMain, int action) {
        this.action = action;
        this.cvMain = cvMain;
    }

    @Override
    public final void run() {
        switch (this.action) {

            case POST_UI_TASK: {
                // The UiTask is posted to the UI thread, not run here.
                ActivityHost.runOnUiThread(new UiTask(cvMain, 1));
                break;
            }
            case HIDE_TITLE: {
                cvMain.titleParent.setVisibility(View.GONE);
                // The title bar is hidden before fullscreen is requested, so the title does not
                // show while the display is fullscreen.
                ActivityHost.setFullscreen(true);
                break;
            }
            // Teardown comes first, then rebind: the old handler thread is interrupted and given
            // 100 ms before the socket is closed, so the port is released before a new socket
            // binds to it.
            case RESTART_RECEIVER: {
                UdpReceiver udp = cvMain.udpReceiver;
                if (udp.handler != null) {
                    udp.handler.interrupt();
                    udp.handler = null;
                    try {
                        Thread.sleep(100);
                    } catch (Exception ignored) {}
                }
                if (udp.socket != null) {
                    udp.socket.close();
                    udp.socket = null;
                }
                NoSignalWatchdog watchdog = cvMain.noSignalWatchdog;
                if (watchdog != null) {
                    // The watchdog thread is read and interrupted while holding the watchdog's own
                    // monitor.
                    synchronized (watchdog) {
                        if (watchdog.thread != null) {
                            watchdog.thread.interrupt();
                        }
                    }
                }
                // The port is read from the current settings on every restart, so a port changed
                // in settings takes effect here.
                Settings settings = (Settings) SettingsBase.get();
                int port = settings.udpSettings.port;
                udp = cvMain.udpReceiver;
                udp.port = port;
                udp.callback = new TaskCallback(9, cvMain);
                // Any failure opening or configuring the socket is swallowed, leaving the receiver
                // without a running handler thread; the watchdog is still restarted below.
                try {
                    udp.socket = new DatagramSocket(udp.port);
                    udp.socket.setReuseAddress(true);
                    // A 35 ms SO_TIMEOUT makes each blocking receive on this socket give up with a
                    // timeout after at most 35 ms.
                    udp.socket.setSoTimeout(35);
                    Thread thread = new LoopThread(1, udp);
                    udp.handler = thread;
                    thread.start();
                } catch (Exception ignored) {
                }
                watchdog = cvMain.noSignalWatchdog;
                if (watchdog != null) {
                    watchdog.start();
                }
                break;
            }
            case ABOUT: {
                cvMain.exitFullscreen();
                CvAbout cvAbout = new CvAbout();
                cvAbout.refresh();
                break;
            }
            case SETTINGS: {
                cvMain.exitFullscreen();
                CvSettings cvSettings = new CvSettings();
                cvSettings.refresh();
                break;
            }
            case EXIT_FULLSCREEN: {
                cvMain.exitFullscreen();
                // The flag is cleared only after leaving fullscreen, and refresh then redraws with
                // it false.
                cvMain.inFullscreen = false;
                cvMain.refresh();
                break;
            }
            case START_FULLSCREEN: {
                // Without a premium purchase, ActionRunner(5) is posted instead and the display
                // stays as it is.
                if (!PurchaseChecker.hasPremiumPurchase()) {
                    ActivityHost.post(new ActionRunner(5));
                } else {
                    cvMain.enterFullscreen();
                    cvMain.inFullscreen = true;
                    cvMain.refresh();
                }
                break;
            }
            case PREMIUM_SCREEN: {
                cvMain.exitFullscreen();
                PremiumScreen cvPremium = new PremiumScreen();
                cvPremium.refresh();
                break;
            }
            default: {
                cvMain.exitFullscreen();
                InterstitialAd adsMgr = AppState.interstitialAd;
                BaseActivity activity = ActivityHost.getActivity();
                // The "iskip" value defaults to 0.0 when the config store has none, and it is
                // passed as the third argument of show.
                double skip = ConfigStore.getDouble("iskip", 0.0);
                ((InterstitialBuilder) adsMgr.interstitialLoader.get()).show(activity, null, skip, null);
                break;
            }

        }
    }
}
