// Stand-in: the Play install-referrer client. The Play Store is a host service this machine lacks,
// so a connection attempt always reports "service unavailable".
package androidx.activity.result;

import android.content.Context;

import app.referrer.ReferrerStateListener;

public final class d_2 {
    public static final int SERVICE_UNAVAILABLE = 1;

    /** Connection state: 0 disconnected, 2 connected. */
    public int a;
    public Object b;
    public Object c;
    public Object d_3;

    public d_2(Context context) {
        this.b = context.getApplicationContext();
    }

    public void b(ReferrerStateListener listener) {
        listener.onSetupFinished(SERVICE_UNAVAILABLE);
    }
}
