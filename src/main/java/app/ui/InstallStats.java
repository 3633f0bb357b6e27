/*
 * Tallies installed packages passed in one at a time through checkPackage. Packages from the two
 * listed installers are kept and counted overall and within the last 30 and 7 days, and the
 * earliest qualifying install time is tracked.
 */
package app.ui;

import android.content.pm.PackageInfo;

import app.util.AppBrainUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class InstallStats {
  public static final HashSet installerPackages =
      new HashSet(Arrays.asList("com.android.vending", "com.google.android.feedback"));
  public final ArrayList packages = new ArrayList();
  public long lastInstallTime;
  public final int[] counts = new int[2];
  public int installedLast30Days;
  public final long cutoff30Days;
  public int installedLast7Days;
  public int totalCount;
  public final long cutoff7Days;

  public InstallStats(long lastInstallTime) {
    this.lastInstallTime = lastInstallTime;
    // Cutoffs are fixed at construction: 2,592,000,000 ms is 30 days and 604,800,000 ms is 7 days.
    cutoff30Days = System.currentTimeMillis() - 2592000000L;
    cutoff7Days = System.currentTimeMillis() - 604800000L;
  }

  public final void checkPackage(PackageInfo info, String installer) {
    if (installerPackages.contains(installer)) {
      totalCount++;
      long installTime = info.firstInstallTime;
      packages.add(info);
      if (installTime > cutoff30Days) {
        installedLast30Days++;
      }
      if (installTime > cutoff7Days) {
        installedLast7Days++;
      }
      // 1199145600000 ms is 2008-01-01 UTC; earlier install times are ignored.
      if (installTime > 1199145600000L
          && (installTime < this.lastInstallTime || this.lastInstallTime <= 1199145600000L)) {
        final boolean
            isSystemApp =
            (info.applicationInfo == null) ? true : (info.applicationInfo.flags & 1) != 0;
        if (!isSystemApp) {
          this.lastInstallTime = installTime;
        }
      }
    }
    // Runs for every package, whatever its installer.
    int packageHash = (int) AppBrainUtils.hashStringToLong(info.packageName);
    if (KnownHashes.hashes.contains(packageHash)) {
      counts[0]++;
    }
  }
}
