package app.dispatch;

import com.google.android.gms.internal.play_billing.g_2;

/**
 * Builder of the product-details query parameters.
 */
public final class ProductListBuilder {
    public g_2 productList;
}
