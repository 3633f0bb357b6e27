package app.ui;

import android.app.Application;
import android.content.Context;

import app.manifest.Profile;
import app.util.AppBrainUtils;
import imagecache.BackgroundExecutor;
import imagecache.MainThread;

/**
 * Starts the SDK with the app, and again after each settings update: holds the app context,
 * follows the app's activities, reads the install referrer, keeps the background job scheduled, runs the start-up check
 * (pings when checkPing is set, app alerts) and asks the server for settings once a day.
 */
public final class AppInitializer {
    public static final AppInitializer instance = new AppInitializer();
    public static final long SETTINGS_MAX_AGE = 24 * 60 * 60 * 1000L;

    public volatile boolean initialized;
    public boolean testMode;
    public long lastSettingsRequest;
    public Application application;
    public ActivityCallbacks activityCallbacks;

    public synchronized void initialize(Context context, boolean checkPing) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppBrainUtils.globalContext = appContext;
        initialized = true;
        if (application != appContext && appContext instanceof Application) {
            application = (Application) appContext;
            activityCallbacks = new ActivityCallbacks();
            application.registerActivityLifecycleCallbacks(activityCallbacks);
        }
        ReferrerClient.getInstance(appContext);
        BackgroundExecutor.execute(new JobRescheduler());
        MainThread.post(new AppAlertTask(this, checkPing, context));
        // Settings are asked for when the last ones (or the last request) are a day old.
        long now = System.currentTimeMillis();
        long lastSettings = Math.max(SettingsHolder.settings.lastRemoteSettingsTime, lastSettingsRequest);
        if (now - lastSettings > SETTINGS_MAX_AGE || now < lastSettings) {
            lastSettingsRequest = now;
            new ConfigLoader(Profile.DEFAULT_INSTANCE).execute();
        }
    }

    public final boolean isTestMode() {
        return testMode;
    }

    public final boolean isActive() {
        return initialized;
    }

    public final boolean isEnabled() {
        return initialized;
    }
}
