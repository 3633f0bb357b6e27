package com.appbrain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.dispatch.TaskDispatcher;
import app.manifest.AppAlert;
import app.ui.AppEventLogHolder;
import app.ui.AppInitializer;
import app.util.AppBrainUtils;
import proto.BytesParser;

/**
 * The alarm target of the SDK's background work (below API 24 or with "forcealm"), which does
 * what the job does, and the target of a tapped app-alert notification ("appalert"), which opens
 * the alert. It stops itself when done.
 */
public class AppBrainService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        AppInitializer.instance.initialize(this, false);
        Runnable stop = new Runnable() {
            @Override
            public void run() {
                stopSelf(startId);
            }
        };
        if (intent != null && "appalert".equals(intent.getAction())) {
            try {
                AppAlert alert = (AppAlert) ((BytesParser) AppAlert.DEFAULT_INSTANCE.parser())
                        .parse(intent.getByteArrayExtra("appbrain.internal.AppAlertNotificationManager.Alert"));
                AppBrainUtils.discardAppAlert(alert, true);
                AppBrainUtils.handleAppAlertAction(null, alert.tagline, 3);
            } catch (Exception e) {
                AppBrainUtils.reportWarningException("appalert", e);
            }
            stop.run();
        } else {
            new TaskDispatcher(13, stop, AppEventLogHolder.eventLog).run();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
