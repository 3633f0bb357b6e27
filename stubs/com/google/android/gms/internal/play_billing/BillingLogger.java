// Stand-in for the Play Billing library's internal logger (outside code): writes to android.util.Log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class BillingLogger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
