package app.manifest;

/**
 * Builder bound to Settings2's default instance.
 */
public final class ItemBatchBuilder extends s.t_2 {
   public ItemBatchBuilder() {
      super(Settings2.DEFAULT_INSTANCE);
   }
}
