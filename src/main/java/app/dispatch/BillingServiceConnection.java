/*
 * Bind callbacks for the billing service. On connect, it asks whether in-app billing is supported,
 * writes service, productDetailsSupported and state into the shared BillingConnection, then
 * reports OK or billingUnavailable to the InitCallback. On disconnect, it clears service and
 * state.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.internal.play_billing.BillingLogger;

/**
 * The connection to the store's billing service: once bound, it checks that in-app billing is
 * supported and finishes the setup.
 */
public final class BillingServiceConnection implements ServiceConnection {
    public final BillingConnection connection;
    public final InitCallback initCallback;

    public BillingServiceConnection(BillingConnection connection, InitCallback initCallback) {
        this.connection = connection;
        this.initCallback = initCallback;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        BillingLogger.debug("BillingClient", "Billing service connected.");
        // Only a local interface that is an IInAppBillingService gets past this check; anything
        // else, such as null, goes straight to the unavailable path below.
        IInterface local = binder.queryLocalInterface(IInAppBillingService.DESCRIPTOR);
        if (local instanceof IInAppBillingService) {
            IInAppBillingService service = (IInAppBillingService) local;
            try {
                if (service.isBillingSupported(3, connection.context.getPackageName(), "inapp") == 0) {
                    connection.service = service;
                    connection.productDetailsSupported = true;
                    connection.state = 2;
                    // The connection is filled in before the callback, so the onSuccess step that
                    // InitCallback runs already finds the service set and state 2.
                    initCallback.onSetupFinished(BillingResponses.OK);
                    return;
                }
            } catch (RemoteException e) {
                BillingLogger.warn("BillingClient", "Exception while checking if billing is supported. " + e);
            }
        }
        connection.state = 0;
        initCallback.onSetupFinished(BillingResponses.billingUnavailable);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        BillingLogger.warn("BillingClient", "Billing service disconnected.");
        // With service null, a ConnectTask run afterwards throws on its call, catches the
        // exception and answers with serviceError.
        connection.service = null;
        connection.state = 0;
    }
}
