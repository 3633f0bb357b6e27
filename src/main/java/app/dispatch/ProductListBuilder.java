package app.dispatch;

import com.google.android.gms.internal.play_billing.ImmutableList;

/**
 * Builder of the product-details query parameters.
 */
public final class ProductListBuilder {
    public ImmutableList productList;
}
