/*
 * Holds display options as plain public fields, with no defaults or checks.
 */
package app.startup;

public final class DisplaySettings {
  public boolean startInFullscreen;

  public boolean displayConnectionDetails;

  public long noSignalTimeoutMillis;
}
