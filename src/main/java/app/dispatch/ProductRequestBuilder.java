/*
 * Holds a mutable id and type that build() copies; the constructor's int is ignored.
 */
package app.dispatch;

public final class ProductRequestBuilder {
    public String productId;
    public String productType;

    public ProductRequestBuilder(int unused) {
    }

    public final ProductRequest build() {
        return new ProductRequest(this);
    }
}
