/*
 * A Runnable whose kind selects a job over three untyped arguments. Kind 1 refreshes the cached
 * installed-package list in AndroidUtils at most once a minute and feeds each package and its
 * installer into an InstallStats seeded from the given UsageVector. It then adds bit flags from a
 * preferences file and two class lookups, and hands the rebuilt vector, or the original after
 * repeated failure, to a ResultCallback. Kind 2 reports a timeout to a MediationController only
 * while the request is still in state 1.
 */
package app.ui;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Collections;
import java.util.List;

import app.manifest.Record;
import app.manifest.RecordBuilder;
import app.mediation.MediationController;
import app.mediation.MediationRequest;
import app.mediation.MediationResult;
import app.config.ProviderSettings;
import app.util.AppBrainUtils;
import imagecache.AndroidUtils;
import imagecache.ResultCallback;
import app.view.ViewState;

/** Runs one of several background tasks, chosen by {@code kind}. */
public final class PackageScanTask implements Runnable {

  public final int kind;
  /**
   * Meaning depends on kind: for kind 1 arg2 is the ResultCallback and arg3 the UsageVector; for
   * kind 2 arg1 is the controller, arg2 the request and arg3 the provider settings.
   */
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;

  public PackageScanTask(Object callbackUrl, Object callbackId, Object listener, int kind) {
    this.kind = kind;
    this.arg1 = callbackUrl;
    this.arg2 = callbackId;
    this.arg3 = listener;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        if ((Bundle) arg3 == null) {
          androidx.fragment.app.BannerContent.noop();
        }
        break;


      case 1:
        List featureVector = AndroidUtils.packages;
        long elapsedTime = SystemClock.elapsedRealtime();
        List<PackageInfo> packages;
        // The lock on AndroidUtils.class keeps concurrent runs from refreshing the shared list and
        // timestamp at once. The list is reloaded when absent or older than 60 s on the elapsed
        // clock: updatedAt 10000 ms at now 75000 ms gives 10000 < 15000, so it reloads.
        synchronized (AndroidUtils.class) {
          packages = AndroidUtils.packages;
          if (packages == null || AndroidUtils.updatedAt < elapsedTime - 60 * 1000L) {
            try {
              PackageManager pm =
                  AppBrainUtils.getAppContext().getPackageManager();
              packages = pm.getInstalledPackages(0);
              AndroidUtils.packages = packages;
              if (AndroidUtils.monitor != null) {
                if (packages != null) {
                  packages.size();
                }
              }
              AndroidUtils.updatedAt = elapsedTime;
            } catch (Throwable t) {
              t.printStackTrace();
              if (AndroidUtils.monitor != null) {
                PingManager manager = PingManager.getInstance();
                RecordBuilder ping = PingManager.createPing(4);
                String error = String.valueOf(t.getMessage());
                ping.d();
                Record record = (Record) ping.instance;
                record.bits |= 0x10;
                record.title = error;
                manager.sendPing(ping);
              }
            }
          }
        }

        // Reads the shared list again after the lock, falling back to an empty list so the loop
        // below simply runs zero times.
        packages = AndroidUtils.packages;
        if (packages == null) {
          packages = Collections.emptyList();
        }
        ResultCallback runnable = (ResultCallback) arg2;
        UsageVector builder = (UsageVector) arg3;
        VectorPrefStore instance = VectorPrefStore.INSTANCE;
        InstallStats vectorBuilder = new InstallStats(builder.installTime);

        PackageManager pm = AndroidUtils.getPackageManager();
        int errorCount = 0;
        boolean completed = true;

        // Each failing package is counted, and at the third failure the error is reported under
        // vectorfeed and the loop stops.
        for (PackageInfo pkg : packages) {
          try {
            vectorBuilder.checkPackage(pkg, pm.getInstallerPackageName(pkg.packageName));
          } catch (Throwable t) {
            errorCount++;
            if (errorCount == 3) {
              AppBrainUtils.reportErrorException("vectorfeed", t);
              completed = false;
              break;
            }
          }
        }

        // After the third failure the original vector is passed on unchanged.
        if (completed) {
          SharedPreferences preferences = AppBrainUtils.getAppContext()
                  .getSharedPreferences(StringDecoder.decode(StringDecoder.PREFS_NAME), 0);
          // Bit 1 marks a non-empty preferences file; bits 2 and 4 mark that each of two decoded
          // class names loads.
          int install = preferences.getAll().size() > 0 ? 1 : 0;

          String firstClass = StringDecoder.decode(StringDecoder.FIRST_CLASS);
          List probes = ClassProbe.entries;
          boolean found = false;
          try {
            Class.forName(firstClass);
            found = true;
          } catch (Throwable t) {
          }
          if (found) {
            install |= 2;
          }

          String secondClass = StringDecoder.decode(StringDecoder.SECOND_CLASS);
          found = false;
          try {
            Class.forName(secondClass);
            found = true;
          } catch (Throwable t) {
          }
          if (found) {
            install |= 4;
          }

          // Slot 1 of the counts array is overwritten with these bits before the new UsageVector
          // is built from the InstallStats totals.
          int[] flags = vectorBuilder.counts;
          flags[1] = install;
          builder = new UsageVector(
              vectorBuilder.lastInstallTime,
              vectorBuilder.totalCount,
              vectorBuilder.installedLast7Days,
              vectorBuilder.installedLast30Days,
              flags);
        }
        runnable.onResult(builder);
        break;

      case 2:
        MediationRequest callback = (MediationRequest) arg2;
        // Moving state 1 to 2 before the callback means a request that already left state 1 is not
        // reported as timed out, and running this task twice reports only once.
        if (callback.state == 1) {
          callback.state = 2;
          ((MediationController) arg1).onResult((ProviderSettings) arg3, MediationResult.TIMEOUT);
        }
        break;

      case 3:
        ViewState mediator = (ViewState) arg1;
        break;

      default:
        // Any other kind is treated as unreachable; if that call returns, throw null ends the
        // method with a NullPointerException.
        androidx.fragment.app.IntEnums.unreachable(arg1);
        throw null;
    }
  }
}
