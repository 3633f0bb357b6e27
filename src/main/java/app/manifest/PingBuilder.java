package app.manifest;

/**
 * Builder bound to Ping's default instance.
 */
public final class PingBuilder extends s.t_2 {
   public PingBuilder() {
      super(Ping.DEFAULT_INSTANCE);
   }
}
