package app.dispatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product details as the store sends them (JSON).
 */
public final class ProductInfo {
    public final JSONObject json;
    public final String productId;
    public final String title;

    public ProductInfo(String json) throws JSONException {
        this.json = new JSONObject(json);
        this.productId = this.json.optString("productId");
        this.title = this.json.optString("title");
    }

    /** The one-time purchase offer, or null for a product without one. */
    public final PriceInfo getPriceInfo() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new PriceInfo(offer);
    }
}
