package imagecache;

import app.util.AppBrainUtils;

/**
 * Version code of an installed package.
 */
public final class PlayStoreVersion {
    /** The version code, or -1 when the package is not installed. */
    public static Integer versionOf(String packageName) {
        try {
            return AppBrainUtils.getAppContext().getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }
}
