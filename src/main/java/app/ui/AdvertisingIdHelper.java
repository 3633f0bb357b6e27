/*
 * Reads the advertising id and the limit-ad-tracking flag through the Play services client and
 * wraps both in an ActivityAdMatcher. The library call blocks, so it must run off the main thread.
 */
package app.ui;

import android.content.Context;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public abstract class AdvertisingIdHelper {
    public static ActivityAdMatcher getAdvertisingInfo(Context context) {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return new ActivityAdMatcher(info.getId(), info.isLimitAdTrackingEnabled());
    }
}
