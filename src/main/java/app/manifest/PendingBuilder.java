package app.manifest;

/**
 * Builder bound to Profile's default instance.
 */
public final class PendingBuilder extends s.t_2 {
   public PendingBuilder() {
      super(Profile.DEFAULT_INSTANCE);
   }
}
