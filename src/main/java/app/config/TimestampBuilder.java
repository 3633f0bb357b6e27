package app.config;

import s.t_2;

/**
 * Builder for Report; the only accessor it adds reads the timestamp.
 */
public final class TimestampBuilder extends t_2 {
  public TimestampBuilder() {
    super(Report.DEFAULT_INSTANCE);
  }

  /**
   * Yields 0 while the held Report has no timestamp set.
   */
  public final long getTimestamp() {
    return ((Report) this.instance).timestamp;
  }
}
