package app.dispatch;

import com.google.android.gms.internal.play_billing.g_2;

/**
 * The products of one product-details query, all of one type.
 */
public final class ProductRequestParams {
    public final g_2 productList;

    public ProductRequestParams(ProductListBuilder builder) {
        this.productList = builder.productList;
    }
}
