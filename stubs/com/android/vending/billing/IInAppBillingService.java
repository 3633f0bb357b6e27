// Stand-in for the Play Store's in-app billing binder interface (outside code): the calls the
// billing client makes on the bound service. Answers are Bundles with "RESPONSE_CODE".
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.ResultReceiver;

public interface IInAppBillingService extends IInterface {
    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    /** 0 when billing of this product type is supported. */
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    /** "DETAILS_LIST": one JSON per known product of "ITEM_ID_LIST". */
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) throws RemoteException;

    /** "INAPP_PURCHASE_DATA_LIST": the JSON of each owned purchase. */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    /**
     * Starts the purchase flow of one product. Its outcome is sent later to the receiver, with
     * "INAPP_PURCHASE_DATA" when bought.
     */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, ResultReceiver receiver) throws RemoteException;
}
