// Stand-in: Play services' advertising-id client. Play services are a host service this machine
// lacks, so asking for the id always fails as "unavailable".
package com.google.android.gms.ads.identifier;

import android.content.Context;

public final class AdvertisingIdClient {

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }

    public static Info getAdvertisingIdInfo(Context context) {
        throw new IllegalStateException("Google Play services not available");
    }
}
