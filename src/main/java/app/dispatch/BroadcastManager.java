/*
 * Turns the store's result code and bundle into a BillingResult and a list of at most one
 * Purchase, then passes both to listener.
 */
package app.dispatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.BillingLogger;

import org.json.JSONException;

import java.util.ArrayList;

import relay.CallbackRelay;

/**
 * Receives the outcome of a purchase flow from the store and hands it, with the bought purchase, to
 * the purchases-updated listener.
 */
public final class BroadcastManager extends ResultReceiver {
    public CallbackRelay listener;

    public BroadcastManager(Handler handler) {
        // ResultReceiver runs onReceiveResult on the handler given here.
        super(handler);
    }

    @Override
    protected final void onReceiveResult(int responseCode, Bundle data) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        BillingResult result = new BillingResult(responseCode, data.getString("DEBUG_MESSAGE", ""));
        String json = data.getString("INAPP_PURCHASE_DATA");
        if (json != null) {
            try {
                purchases.add(new Purchase(json));
            } catch (JSONException e) {
                BillingLogger.warn("BillingClient", "Got an exception trying to decode the purchase! " + e);
                // A purchase that fails to parse replaces the store's code with serviceError and
                // leaves the list empty.
                result = BillingResponses.serviceError;
            }
        }
        // listener must be set before a result arrives. With no purchase data, the list is empty
        // and the store's code passes through unchanged.
        listener.onResult(result, purchases);
    }
}
