package app.interstitial;

import app.api.AdOptions;

/**
 * The options of the public interstitial builder.
 */
public class InterstitialAdOptions extends AdOptions {
}
