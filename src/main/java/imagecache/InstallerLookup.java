package imagecache;

import android.content.pm.PackageInfo;

import app.util.AppBrainUtils;

/**
 * Looks up the Play Store package on the device.
 */
public final class InstallerLookup {
    /** The Play Store's PackageInfo (flags as given), or null when it is not installed. */
    public static PackageInfo find(long flags) {
        try {
            return AppBrainUtils.getAppContext().getPackageManager().getPackageInfo("com.android.vending", (int) flags);
        } catch (Exception e) {
            return null;
        }
    }
}
