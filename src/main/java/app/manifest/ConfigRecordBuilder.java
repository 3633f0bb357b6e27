package app.manifest;

/**
 * Starts from ConfigRecord.DEFAULT_INSTANCE. Ping and Profile cast the result of r() on a
 * ConfigRecord to this type.
 */
public final class ConfigRecordBuilder extends s.t_2 {
    public ConfigRecordBuilder() {
        super(ConfigRecord.DEFAULT_INSTANCE);
    }
}
