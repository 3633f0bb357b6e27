package app.purchase;

import app.api.AdId;

/**
 * Ad ids of the public builder. DEFAULT is no specific ad unit.
 */
public final class ProductType {
    public static final AdId DEFAULT = null;
}
