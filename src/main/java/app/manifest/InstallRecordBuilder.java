package app.manifest;

/**
 * Starts from InstallRecord.DEFAULT_INSTANCE, and case 4 of InstallRecord returns this builder.
 */
public final class InstallRecordBuilder extends s.t_2 {
    public InstallRecordBuilder() {
        super(InstallRecord.DEFAULT_INSTANCE);
    }

}
