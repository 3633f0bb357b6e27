package app.manifest;

/**
 * Callback handed to InterstitialBuilder.show; no member of it is called.
 */
public interface ShowListener {
}
