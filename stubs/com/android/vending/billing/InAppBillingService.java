// Stand-in for the Play Store's in-app billing service (the store is a host these machines lack).
// It answers "unpaid": billing supported, no owned purchase, and a launched purchase flow stays
// open. It knows only the products given to addProduct. Only a test's own call (addPurchase,
// completePurchase) makes it answer paid. Register it with Robolectric as the service of
// ComponentName("com.android.vending", InAppBillingService.class.getName()).
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class InAppBillingService extends Binder implements IInAppBillingService {
    private final Map<String, String> products = new LinkedHashMap<>();
    private final ArrayList<String> purchases = new ArrayList<>();
    private String pendingSku;
    private ResultReceiver pendingReceiver;

    public InAppBillingService() {
        attachInterface(this, DESCRIPTOR);
    }

    /** Makes a one-time product known, with the title and formatted price the store shows. */
    public synchronized void addProduct(String sku, String title, String formattedPrice) throws JSONException {
        JSONObject price = new JSONObject().put("formattedPrice", formattedPrice);
        products.put(sku, new JSONObject().put("productId", sku).put("type", "inapp").put("title", title)
                .put("oneTimePurchaseOfferDetails", price).toString());
    }

    /** Test call: the user owns this product. */
    public synchronized String addPurchase(String sku) throws JSONException {
        String json = new JSONObject().put("productId", sku).put("purchaseState", 0)
                .put("purchaseToken", "token." + sku + "." + purchases.size()).toString();
        purchases.add(json);
        return json;
    }

    /** Test call: the user completes the open purchase flow; false when none is open. */
    public boolean completePurchase() throws JSONException {
        ResultReceiver receiver;
        Bundle result = new Bundle();
        synchronized (this) {
            if (pendingReceiver == null) {
                return false;
            }
            receiver = pendingReceiver;
            result.putString("INAPP_PURCHASE_DATA", addPurchase(pendingSku));
            pendingReceiver = null;
        }
        receiver.send(0, result);
        return true;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return "inapp".equals(type) ? 0 : 3;
    }

    @Override
    public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        ArrayList<String> details = new ArrayList<>();
        for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
            if (products.containsKey(sku)) {
                details.add(products.get(sku));
            }
        }
        Bundle bundle = response(0);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle bundle = response(0);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(purchases));
        return bundle;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, ResultReceiver receiver) {
        // 4 = item unavailable
        if (!products.containsKey(sku)) {
            return response(4);
        }
        pendingSku = sku;
        pendingReceiver = receiver;
        return response(0);
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }
}
