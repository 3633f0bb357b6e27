/*
 * Starts each new builder from Wrapper.DEFAULT_INSTANCE by passing it to the s.t_2 constructor.
 */
package app.manifest;

public final class WrapperBuilder extends s.t_2 {
    public WrapperBuilder() {
        super(Wrapper.DEFAULT_INSTANCE);
    }
}
