package com.appbrain;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.dispatch.TaskDispatcher;
import app.ui.AppEventLogHolder;
import app.ui.AppInitializer;

/**
 * The SDK's background job: checks the installs tracked after ad clicks and sends the queued
 * events; the job ends when they are sent, unless it was stopped first.
 */
public class AppBrainJobService extends JobService {
    public boolean stopped;

    @Override
    public boolean onStartJob(JobParameters params) {
        stopped = false;
        AppInitializer.instance.initialize(this, false);
        new TaskDispatcher(13, new TaskDispatcher(5, params, this), AppEventLogHolder.eventLog).run();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        stopped = true;
        return false;
    }
}
