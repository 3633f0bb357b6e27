/*
 * Makes one blocking call on the billing service held by BillingConnection and turns the reply
 * bundle into a BillingResult plus a list of ProductInfo or Purchase. It then posts the matching
 * ResponseHandler callback to the connection's callback handler. Any exception becomes
 * serviceError, including a missing service, a missing list or bad JSON. A thread that is
 * interrupted before delivery posts nothing.
 */
package app.dispatch;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.BillingLogger;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import billing.ResponseHandler;

/**
 * A query on the store's billing service, run on the executor: 0 = product details of the
 * requested products, 1 = owned purchases of a product type. The answer is handed to the handler on
 * the connection's handler thread, unless the task was cancelled.
 */
public final class ConnectTask implements Callable {
    public final BillingConnection connection;
    public final Object request;
    public final ResponseHandler handler;
    public final int selector;

    public ConnectTask(BillingConnection connection, Object request, ResponseHandler handler, int selector) {
        this.connection = connection;
        this.request = request;
        this.handler = handler;
        this.selector = selector;
    }

    @Override
    public final Object call() {
        String packageName = connection.context.getPackageName();
        BillingResult result;
        if (selector == 0) {
            ProductRequestParams params = (ProductRequestParams) request;
            ArrayList<String> ids = new ArrayList<>();
            for (Object product : params.productList) {
                ids.add(((ProductRequest) product).productId);
            }
            Bundle skus = new Bundle();
            skus.putStringArrayList("ITEM_ID_LIST", ids);
            ArrayList<ProductInfo> products = new ArrayList<>();
            try {
                // The product type is read from the first entry only. An empty productList makes
                // get(0) throw, and the catch below turns that into serviceError.
                Bundle bundle = connection.service.getSkuDetails(3, packageName, ((ProductRequest) params.productList.get(0)).productType, skus);
                result = result(bundle);
                // Details are read only on code 0; on any other code, the handler gets that code
                // with an empty list.
                if (result.responseCode == 0) {
                    for (String json : bundle.getStringArrayList("DETAILS_LIST")) {
                        products.add(new ProductInfo(json));
                    }
                }
            } catch (Exception e) {
                BillingLogger.warn("BillingClient", "queryProductDetails got an exception. " + e);
                result = BillingResponses.serviceError;
            }
            // result is assigned more than once, so the lambda needs this effectively final copy.
            BillingResult productsResult = result;
            deliver(() -> handler.onPurchasesLoaded(productsResult, products));
        } else {
            ArrayList<Purchase> purchases = new ArrayList<>();
            try {
                // In this branch, request is the product type string.
                Bundle bundle = connection.service.getPurchases(3, packageName, (String) request, null);
                result = result(bundle);
                if (result.responseCode == 0) {
                    for (String json : bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
                        purchases.add(new Purchase(json));
                    }
                }
            } catch (Exception e) {
                BillingLogger.warn("BillingClient", "Got an exception trying to get purchases. " + e);
                result = BillingResponses.serviceError;
            }
            BillingResult purchasesResult = result;
            deliver(() -> handler.onCachedPurchasesLoaded(purchasesResult, purchases));
        }
        return null;
    }

    /**
     * A bundle without RESPONSE_CODE reads as 0, because Bundle.getInt defaults to 0, so it counts
     * as success.
     */
    private static BillingResult result(Bundle bundle) {
        return new BillingResult(bundle.getInt("RESPONSE_CODE"), bundle.getString("DEBUG_MESSAGE", ""));
    }

    private void deliver(Runnable answer) {
        // A task cancelled by its timeout is interrupted; its fallback has answered instead.
        if (!Thread.currentThread().isInterrupted()) {
            // Posting moves the callback off the executor thread and onto the connection's handler
            // thread.
            connection.callbackHandler().post(answer);
        }
    }
}
