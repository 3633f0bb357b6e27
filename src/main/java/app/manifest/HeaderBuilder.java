package app.manifest;

/**
 * Starts from Header.DEFAULT_INSTANCE, and case 4 of Header returns this builder.
 */
public final class HeaderBuilder extends s.t_2 {
    public HeaderBuilder() {
        super(Header.DEFAULT_INSTANCE);
    }

}
