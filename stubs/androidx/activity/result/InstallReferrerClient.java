// Stand-in: the Play install-referrer client. The Play Store is a host service this machine lacks,
// so a connection attempt always reports "service unavailable".
package androidx.activity.result;

import android.content.Context;
import android.content.ServiceConnection;

import app.referrer.ReferrerService;
import app.referrer.ReferrerStateListener;

public final class InstallReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;

    /** Connection state: 0 disconnected, 2 connected. */
    public int clientState;
    public Context context;
    public ReferrerService service;
    public ServiceConnection serviceConnection;

    public InstallReferrerClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startConnection(ReferrerStateListener listener) {
        listener.onSetupFinished(SERVICE_UNAVAILABLE);
    }
}
