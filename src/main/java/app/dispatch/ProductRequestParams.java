package app.dispatch;

import com.google.android.gms.internal.play_billing.ImmutableList;

/**
 * The products of one product-details query, all of one type.
 */
public final class ProductRequestParams {
    public final ImmutableList productList;

    public ProductRequestParams(ProductListBuilder builder) {
        this.productList = builder.productList;
    }
}
