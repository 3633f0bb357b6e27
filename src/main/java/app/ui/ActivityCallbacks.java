package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.dispatch.TaskDispatcher;

/**
 * Follows the app's activities for the SDK: ads matched to an activity when it is created (type
 * 0) or resumed (type 1), the started activities (the app alert shown over each, last-activity
 * time) and the time spent with a resumed activity.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final androidx.fragment.app.BannerContent startedActivities = new androidx.fragment.app.BannerContent();
    public final ActiveTimeTracker activeTime = new ActiveTimeTracker();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        new ActivityInterstitialCheck(activity, 0).run();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        new AppAlertTask(startedActivities, activity, false).run();
        new AppAlertTask(AppInitializer.instance, false, activity).run();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        new ActivityTracker(activeTime, activity, 0).run();
        new ActivityInterstitialCheck(activity, 1).run();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        new ActivityTracker(activeTime, activity, 1).run();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        new TaskDispatcher(14, activity, startedActivities).run();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
