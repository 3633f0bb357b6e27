/*
 * Makes sure background work is scheduled. It uses an alarm on API levels below 24 or when the
 * stored forcealm setting is 1, and a JobScheduler job otherwise.
 */
package app.ui;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.appbrain.AppBrainJobService;

import app.util.AppBrainUtils;

public final class JobRescheduler implements Runnable {
  @Override
  public void run() {
    boolean useAlarm = Build.VERSION.SDK_INT < 24 || SettingsHolder.settings.getInt("forcealm", 0) == 1;
    if (useAlarm) {
      AppBrainUtils.scheduleAlarm(0);
      return;
    }
    JobScheduler scheduler =
        (JobScheduler) AppBrainUtils.getAppContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    // Scans pending jobs for one whose service is AppBrainJobService, so a new job is scheduled
    // only when none is already pending.
    boolean isSet = false;
    for (JobInfo jobInfo : scheduler.getAllPendingJobs()) {
      if (TextUtils.equals(jobInfo.getService().getClassName(), AppBrainJobService.class.getName())) {
        isSet = true;
        break;
      }
    }

    if (!isSet) {
      AppBrainUtils.scheduleJob(0);
    }
  }
}
