package app.config;

import s.t_2;

/**
 * Builder for TitledEntry, handed its default instance at construction.
 */
public final class TitledEntryBuilder extends t_2 {
  public TitledEntryBuilder() {
    super(TitledEntry.DEFAULT_INSTANCE);
  }
}
