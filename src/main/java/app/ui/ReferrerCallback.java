package app.ui;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.RemoteException;

import app.referrer.ReferrerStateListener;
import app.util.AppBrainUtils;

/**
 * Told how the connection to the install-referrer service went: code 0 reads the referrer. The
 * connection is then closed and the waiters on the client are released.
 */
public final class ReferrerCallback implements ReferrerStateListener {
    public final ReferrerClient client;
    public final Context context;
    public final androidx.activity.result.d_2 connection;

    public ReferrerCallback(ReferrerClient client, Context context, androidx.activity.result.d_2 connection) {
        this.client = client;
        this.context = context;
        this.connection = connection;
    }

    @Override
    public final void onSetupFinished(int responseCode) {
        try {
            if (responseCode == 0) {
                ReferrerClient.fetchReferrer(client, connection);
            } else {
                AppBrainUtils.logWarn("Install referrer service unavailable: " + responseCode);
            }
        } catch (RemoteException e) {
            AppBrainUtils.reportWarningException("install referrer", e);
        } finally {
            if (connection.d_3 != null) {
                ((Context) connection.b).unbindService((ServiceConnection) connection.d_3);
                connection.d_3 = null;
            }
            connection.a = 0;
            client.connectedLatch.countDown();
        }
    }
}
