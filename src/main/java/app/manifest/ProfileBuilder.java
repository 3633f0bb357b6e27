/*
 * Passes Profile.DEFAULT_INSTANCE to the s.t_2 constructor each time one is created.
 */
package app.manifest;

public final class ProfileBuilder extends s.t_2 {
   public ProfileBuilder() {
      super(Profile.DEFAULT_INSTANCE);
   }
}
