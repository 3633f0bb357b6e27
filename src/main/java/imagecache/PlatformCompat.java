/*
 * Picks one DeviceInfoBase subclass by API level on first use and caches it. Because get is
 * synchronized, only one instance is made.
 */
package imagecache;

import android.os.Build;

/**
 * The DeviceInfoBase for this device's API level.
 */
public final class PlatformCompat {
    public static DeviceInfoBase instance;

    public static synchronized DeviceInfoBase get() {
        if (instance == null) {
            int sdk = Build.VERSION.SDK_INT;
            // API 28 and up gets AsyncDeviceInfo, 26 and 27 get ChannelDeviceInfo, and anything
            // lower gets ScreenDeviceInfo.
            instance = sdk >= 28 ? new AsyncDeviceInfo() : sdk >= 26 ? new ChannelDeviceInfo() : new ScreenDeviceInfo();
        }
        return instance;
    }
}
