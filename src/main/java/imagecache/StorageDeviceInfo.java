/*
 * Reports free space on the data partition in kilobytes.
 */
package imagecache;

import android.os.Environment;
import android.os.StatFs;

public abstract class StorageDeviceInfo extends UserAgentInfo {

    @Override
    public final int getFreeStorageKb() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            // Capped at Integer.MAX_VALUE; any failure returns -1.
            return (int) Math.min(statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / 1024, Integer.MAX_VALUE);
        } catch (Throwable th) {
            return -1;
        }
    }
}
