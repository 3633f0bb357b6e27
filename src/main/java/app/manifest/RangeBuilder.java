/*
 * Builder handed Range.defaultInstance, as PingBuilder is handed Ping's default.
 */
package app.manifest;

public final class RangeBuilder extends s.t_2 {
    public RangeBuilder() {
        super(Range.defaultInstance);
    }
}
