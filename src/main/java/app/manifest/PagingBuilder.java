/*
 * Passes Paging.DEFAULT_INSTANCE to s.t_2; Paging.f case 4 creates one.
 */
package app.manifest;

public final class PagingBuilder
        extends s.t_2 {
    public PagingBuilder() {
        super(Paging.DEFAULT_INSTANCE);
    }

}
