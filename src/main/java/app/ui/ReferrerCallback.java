/*
 * Handles the setup result of an install-referrer connection: code 0 fetches through the client,
 * any other code is logged as a warning. In every case, including a RemoteException, the finally
 * block unbinds the service and releases the client's latch.
 */
package app.ui;

import android.content.Context;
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
    public final androidx.activity.result.InstallReferrerClient connection;

    public ReferrerCallback(ReferrerClient client, Context context, androidx.activity.result.InstallReferrerClient connection) {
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
            // Unbinding only while a connection is held, then clearing it, keeps a repeated call
            // from unbinding twice.
            if (connection.serviceConnection != null) {
                connection.context.unbindService(connection.serviceConnection);
                connection.serviceConnection = null;
            }
            connection.clientState = 0;
            // Counting down last means waiters on connectedLatch wake only after the connection is
            // closed and its state reset.
            client.connectedLatch.countDown();
        }
    }
}
