package app.config;

import s.t_2;

/**
 * Builder for Settings2, handed its default instance at construction.
 */
public final class SettingsBuilder extends t_2 {
  public SettingsBuilder() {
    super(Settings2.DEFAULT_INSTANCE);
  }
}
