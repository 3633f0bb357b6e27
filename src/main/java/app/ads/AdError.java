/*
 * Error kinds for AdEventListener.onError; ERROR is the only one.
 */
package app.ads;

public enum AdError {
    ERROR
}
