/*
 * Snapshot of a builder's id and type; later changes to the builder leave it unchanged.
 */
package app.dispatch;

/**
 * One product of a product-details query.
 */
public final class ProductRequest {
    public final String productId;
    public final String productType;

    public ProductRequest(ProductRequestBuilder builder) {
        this.productId = builder.productId;
        this.productType = builder.productType;
    }
}
