/*
 * Opens a link to the platform billing service through a BillingConnection and loads cached in-app
 * purchases, sending every outcome to caller callbacks. The constructor builds the connection with
 * a CallbackRelay for purchase updates. startConnection stores the listener and then either binds
 * the service or reports a result through InitCallback at once. queryInAppPurchases submits a
 * ConnectTask whose result lands in a ResponseHandler, which fills PurchaseChecker's shared list
 * or reports to the stored listener. ResponseHandler reads the listener field, so errors reach no
 * one until startConnection has run.
 */
package billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.RegularImmutableList;
import com.google.android.gms.internal.play_billing.BillingLogger;

import java.util.List;

import app.dispatch.BillingConnection;
import app.dispatch.BillingResponses;
import app.dispatch.BillingResult;
import app.dispatch.BillingResults;
import app.dispatch.ConnectTask;
import app.dispatch.InitCallback;
import app.dispatch.PurchaseOptions;
import app.dispatch.BillingServiceConnection;
import app.dispatch.TaskDispatcher;
import common.ResultListener;
import purchases.PurchaseHandler;
import relay.CallbackRelay;

public final class BillingClient {
    /**
     * Read by ResponseHandler at callback time to report non-zero response codes; null until
     * startConnection sets it, and errors arriving before then are dropped.
     */
    public BillingCallback listener;
    public boolean isReady;
    public final String packageName;
    public final BillingConnection delegate;
    public int connectionState = 3;

    public BillingClient(Context context, ResultListener listener, PurchaseHandler callback) {
        // The relay becomes the connection's purchase-update listener and holds this client, the
        // purchase handler and the result listener.
        CallbackRelay purchasesUpdatedListener = new CallbackRelay(this, callback, listener, 5);
        PurchaseOptions purchaseOptions = new PurchaseOptions(false);
        // Construction fails with IllegalArgumentException before any connection object exists,
        // both for a null context and for options that report pending purchases as unsupported.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (!purchaseOptions.pendingSupported) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        this.delegate = new BillingConnection(purchaseOptions, context, purchasesUpdatedListener);
        this.packageName = context.getPackageName();
    }

    /**
     * On response code 0 the loaded purchases replace PurchaseChecker.purchases and onSuccess
     * runs; otherwise the listener gets the debug message and code.
     */
    public final void queryInAppPurchases(Runnable onSuccess) {
        String productType = "inapp";
        BillingConnection billingConnection = this.delegate;
        // Without a live connection the method returns with no callback at all, so neither
        // onSuccess nor the listener hears about it.
        if (!billingConnection.isConnected()) {
            return;
        }
        ResponseHandler handler = new ResponseHandler(this, onSuccess);
        BillingResult result;
        int responseCode;
        if (!billingConnection.isConnected()) {
            result = BillingResponses.disconnected;
            responseCode = 2;
        } else if (TextUtils.isEmpty(productType)) {
            BillingLogger.warn("BillingClient", "Please provide a valid product type.");
            result = BillingResponses.invalidProductType;
            responseCode = 50;
        } else {
            // The task is submitted with a 30000 ms timeout, a TaskDispatcher built on the same
            // handler and the callback handler; a non-null return means it was queued, and the
            // handler reports later.
            if (billingConnection.submit(new ConnectTask(billingConnection, productType, handler, 1), 30000L, new TaskDispatcher(0, billingConnection, handler), billingConnection.callbackHandler()) != null) {
                return;
            }
            // A null return means the task was not accepted, so the connection's current error
            // result is reported with code 25.
            result = billingConnection.currentErrorResult();
            responseCode = 25;
        }
        // Each failure path logs its own code and then hands the result with an empty immutable
        // list to the handler, so failures arrive through the same callback as a real response.
        billingConnection.logResponse(BillingResults.responseLog(responseCode, 9, result));
        handler.onCachedPurchasesLoaded(result, RegularImmutableList.EMPTY);
    }

    /**
     * The listener is stored first so every error below can reach it. All paths except a
     * successful bind end in onSetupFinished; after a bind the result comes later through
     * BillingServiceConnection.
     */
    public final void startConnection(Runnable onSuccess, BillingCallback listener) {
        this.listener = listener;
        BillingConnection connection = this.delegate;
        BillingResult result;
        // The same InitCallback is handed to the service connection and to the early-return paths,
        // so a deferred bind result and an immediate one reach one place.
        InitCallback initCallback = new InitCallback(this, onSuccess, listener);
        // Already connected: event 6 is logged and OK is reported without binding again.
        if (connection.isConnected()) {
            BillingLogger.debug("BillingClient", "Service connection is valid. No need to re-initialize.");
            connection.logResponse(BillingResults.eventLog(6));
            result = BillingResponses.OK;
        } else {
            int responseCode;
            // State 1 marks a bind in progress; a second call gets alreadyConnecting with code 37
            // and starts nothing.
            if (connection.state == 1) {
                BillingLogger.warn("BillingClient", "Client is already in the process of connecting to billing service.");
                result = BillingResponses.alreadyConnecting;
                responseCode = 37;
            } else {
                // State 3 leads to the disconnected result with code 38, so such a client never
                // binds again; any other state starts a bind.
                if (connection.state != 3) {
                    // State is set to 1 before binding so other calls see the attempt; every
                    // failed bind below resets it to 0.
                    connection.state = 1;
                    BillingLogger.debug("BillingClient", "Starting in-app billing setup.");
                    connection.serviceConnection = new BillingServiceConnection(connection, initCallback);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Resolves the bind intent restricted to the com.android.vending package; only
                    // the first match is used.
                    List queryIntentServices = connection.context.getPackageManager().queryIntentServices(intent, 0);
                    if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                        ServiceInfo serviceInfo = ((ResolveInfo) queryIntentServices.get(0)).serviceInfo;
                        if (serviceInfo != null) {
                            String servicePackage = serviceInfo.packageName;
                            String serviceClass = serviceInfo.name;
                            // The resolved service must belong to com.android.vending and have a
                            // class name, otherwise code 40 is reported.
                            if (!"com.android.vending".equals(servicePackage) || serviceClass == null) {
                                BillingLogger.warn("BillingClient", "The device doesn't have valid Play Store.");
                                responseCode = 40;
                            } else {
                                ComponentName componentName = new ComponentName(servicePackage, serviceClass);
                                Intent explicitIntent = new Intent(intent);
                                explicitIntent.setComponent(componentName);
                                explicitIntent.putExtra("playBillingLibraryVersion", connection.libraryVersion);
                                // Binds an explicit copy of the intent with the library version.
                                if (connection.context.bindService(explicitIntent, connection.serviceConnection, Context.BIND_AUTO_CREATE)) {
                                    // State stays at 1; the setup result arrives later through
                                    // BillingServiceConnection.
                                    BillingLogger.debug("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                BillingLogger.warn("BillingClient", "Connection to Billing service is blocked.");
                                // bindService returned false, reported with code 39.
                                responseCode = 39;
                            }
                        } else {
                            // A match without serviceInfo is reported with code 1.
                            responseCode = 1;
                        }
                    } else {
                        // No service matched the intent, reported with code 41.
                        responseCode = 41;
                    }
                    // Every bind failure shares this tail: state goes back to 0 so a later call
                    // can retry, and billingUnavailable is logged with the path's specific code.
                    connection.state = 0;
                    BillingLogger.debug("BillingClient", "Billing service unavailable on device.");
                    result = BillingResponses.billingUnavailable;
                    connection.logResponse(BillingResults.responseLog(responseCode, 6, result));
                    initCallback.onSetupFinished(result);
                    return;
                }
                BillingLogger.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                result = BillingResponses.disconnected;
                responseCode = 38;
            }
            connection.logResponse(BillingResults.responseLog(responseCode, 6, result));
            initCallback.onSetupFinished(result);
            return;
        }
        initCallback.onSetupFinished(result);
    }
}
