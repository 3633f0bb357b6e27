package app.manifest;

/**
 * Envelope's parse casts an ItemBatch body's r result to this type.
 */
public final class BodyBuilder extends s.t_2 {
    public BodyBuilder() {
        super(ItemBatch.defaultInstance);
    }
}
