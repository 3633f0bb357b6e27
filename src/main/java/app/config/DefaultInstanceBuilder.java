/*
 * Builder whose starting message is picked by a numeric kind: 1 to 7 select the listed message
 * types, and 0 or any other number falls back to ProviderSettings.DEFAULT_INSTANCE.
 */
package app.config;

import app.manifest.Envelope;
import app.manifest.Label;
import app.manifest.LabelEntry;
import app.manifest.Manifest;
import app.manifest.RecordList;
import app.manifest.AppAlert;

import s.b0_2;
import s.t_2;

public final class DefaultInstanceBuilder extends t_2 {
  public DefaultInstanceBuilder(int kind) {
    super(defaultInstanceFor(kind));
  }

  /**
   * The second argument is ignored; ProviderSettings creates its builder through this form with
   * (0, 0).
   */
  public DefaultInstanceBuilder(int kind, int unused) {
    this(kind);
  }

  // picks the message type this builder works on
  private static b0_2 defaultInstanceFor(int kind) {
    return switch (kind) {
      case 1 -> Telemetry.DEFAULT_INSTANCE;
      case 2 -> Envelope.DEFAULT_INSTANCE;
      case 3 -> LabelEntry.DEFAULT_INSTANCE;
      case 4 -> Manifest.DEFAULT_INSTANCE;
      case 5 -> Label.DEFAULT_INSTANCE;
      case 6 -> RecordList.DEFAULT_INSTANCE;
      case 7 -> AppAlert.DEFAULT_INSTANCE;
      default -> ProviderSettings.DEFAULT_INSTANCE;
    };
  }
}
