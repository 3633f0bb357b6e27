/*
 * Report builder seeded with Report.DEFAULT_INSTANCE; getTimestamp reads the held instance's
 * timestamp directly.
 */
package app.config;

import s.t_2;

public final class ReportBuilder extends t_2 {
  public ReportBuilder() {
    super(Report.DEFAULT_INSTANCE);
  }

  public final long getTimestamp() {
    return ((Report) this.instance).timestamp;
  }
}
