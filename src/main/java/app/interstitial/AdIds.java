package app.interstitial;

import app.api.AdId;

/**
 * Ad ids of the public builder. DEFAULT is no specific ad unit.
 */
public final class AdIds {
    public static final AdId DEFAULT = null;
}
