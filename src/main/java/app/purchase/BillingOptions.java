package app.purchase;

import app.api.AdOptions;

/**
 * The options of the public interstitial builder.
 */
public class BillingOptions extends AdOptions {
}
