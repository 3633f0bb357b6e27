/*
 * Scans the purchases stored by ResponseHandler after a query and reports whether any lists a
 * fixed premium product id with a purchase state other than 4.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PurchaseChecker {
    public static final Vector purchases = new Vector();

    /**
     * Static synchronized locks PurchaseChecker.class, the lock ResponseHandler holds while it
     * replaces the list, so a scan never sees it half filled.
     */
    public static synchronized boolean hasPremiumPurchase() {
        for (Purchase purchase : (Vector<Purchase>) purchases) {
            purchase.getClass();
            ArrayList arrayList = new ArrayList();
            JSONObject jSONObject = purchase.c;
            // Ids come from the productIds array when present, otherwise from the single productId
            // field; a purchase with neither yields an empty list and never matches.
            if (jSONObject.has("productIds")) {
                JSONArray optJSONArray = jSONObject.optJSONArray("productIds");
                if (optJSONArray != null) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        arrayList.add(optJSONArray.optString(i));
                    }
                }
            } else if (jSONObject.has("productId")) {
                arrayList.add(jSONObject.optString("productId"));
            }
            // A missing purchaseState defaults to 1, which maps to 1 and counts; only a state of 4
            // maps to 2 and is rejected.
            int optInt = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
            if (arrayList.contains("com.callelin.udpdisplay.premium") && optInt == 1) {
                return true;
            }
        }
        return false;
    }
}
