package app.dispatch;

import org.json.JSONObject;

/**
 * The one-time purchase offer of a product.
 */
public final class PriceInfo {
    public final String formattedPrice;

    public PriceInfo(JSONObject json) {
        this.formattedPrice = json.optString("formattedPrice");
    }
}
