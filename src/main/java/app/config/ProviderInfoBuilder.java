/*
 * Builder for ProviderInfo, started from ProviderInfo.DEFAULT_INSTANCE.
 */
package app.config;

import s.t_2;

public final class ProviderInfoBuilder extends t_2 {
  public ProviderInfoBuilder() {
    super(ProviderInfo.DEFAULT_INSTANCE);
  }
}
