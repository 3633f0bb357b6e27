/*
 * Runs one fixed action chosen by the integer given at construction. Id 0 initializes the app
 * singleton with the application context, 2 and 3 create and refresh a screen from a registered
 * class, and 4 starts an activity from the current host activity. Id 5 and every other id refresh
 * a new PremiumScreen.
 */
package app.ui;

import app.activity.BaseActivity;
import app.ui.base.BaseScreen;
import app.views.ActivityHost;
import app.views.CvRegistry;
import app.ui2.PremiumScreen;
import app.ui2.SettingsScreen;
import app.util.AppBrainUtils;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.callelin.udpdisplay.cv.CvMain;
import v4.ActivityHelper;

public final class ActionRunner implements Runnable {
    public final int actionId;

    public ActionRunner(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                AppInitializer.instance.initialize(AppBrainUtils.getAppContext(), false);
                return;
            case 1: {
                int intervalMs = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 2:
                // The class may fail to instantiate or may not be a BaseScreen. Either failure is
                // printed to stderr and swallowed, so a bad registration never escapes run.
                try {
                    ((BaseScreen) CvRegistry.settingsCvClass.newInstance()).refresh();
                } catch (Exception e) {
                    e.printStackTrace(System.err);
                }
                return;
            case 3:
                try {
                    ((BaseScreen) BaseActivity.mainCvClass.newInstance()).refresh();
                } catch (Exception e) {
                    e.printStackTrace(System.err);
                }
                return;
            case 4:
                ActivityHelper.start(ActivityHost.getActivity());
                return;
            case 5: {
                int flags = CvMain.NO_FLAGS;
                new PremiumScreen().refresh();
                return;
            }
            default: {
                int tag = SettingsScreen.DEFAULT_TAG;
                new PremiumScreen().refresh();
                return;
            }
        }
    }
}
