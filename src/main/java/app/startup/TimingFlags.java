package app.startup;

/**
 * Plain mutable holder: starts false, false and 0, with no synchronization.
 */
public final class TimingFlags {
  public boolean enabled;

  public boolean paused;

  public long timestamp;
}
