package app.startup;

/**
 * The app's UDP settings; port starts at 0, with no synchronization.
 */
public final class UdpSettings {
  public int port;

}
