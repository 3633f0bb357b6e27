/*
 * Load failures for InterstitialListener.onError; NO_FILL is the only kind.
 */
package app.api;

public enum LoadError {
    NO_FILL
}
