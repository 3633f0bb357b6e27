package imagecache;

import android.content.pm.PackageManager;

import java.util.List;

import app.util.AppBrainUtils;

/**
 * The app's PackageManager and the installed packages last seen by a package scan.
 */
public final class AndroidUtils {
    /** Installed packages of the last scan; null until the first one. */
    public static List packages;
    public static long updatedAt;
    /** When set, package lookup errors are pinged. */
    public static Object monitor;

    public static PackageManager getPackageManager() {
        return AppBrainUtils.getAppContext().getPackageManager();
    }
}
